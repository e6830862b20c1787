/*
 * Holds the static settings and helpers shared by the game: screen size and offsets, frame timing,
 * shop and care constants, help and credits text, coordinate tables, drawing helpers, number and
 * date formatting, random numbers and RecordStore saving. Every drawing helper shifts its
 * coordinates by LEFT_X and LEFT_Y, which BaseCanvas fills in on startup, and the first two
 * helpers take -100 as a request to center on the display area. DateDeff, NOtoS and getNowDate
 * turn millisecond timestamps into elapsed units and fixed-width date strings. SaveRec and OpenRec
 * keep one UTF string per named record store.
 */
package GAPI;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

public class BaseDefine {

    public static boolean FULLSCREEN = true;

    /**
     * BaseCanvas.keyPressed maps these key codes to m_KeyState indices 13 and 12.
     */
    public static int RIGHT_KEY = -7;
    public static int LEFT_KEY = -6;

    // 螢幕大小
    public static int DISPLAY_SCREEN_W = 240;
    public static int DISPLAY_SCREEN_H = 320;
    public static int SCREEN_W = 240;
    public static int SCREEN_H = 320;

    // 貼圖初始位置，置中
    public static int LEFT_X = -1;
    public static int LEFT_Y = -1;
    /**
     * BaseCanvas divides 1000 by FPS to get its per-frame sleep, so FPS must not be 0; RUNTIMES is
     * incremented there once per frame and wraps to 0 after passing 65535.
     */
    public static int FPS = 20;    // 屏幕更新頻率
    public static int RUNTIMES = 0;// 放映次數
    public static int BUG_SHOW_DELEY = 5;
    public static int FIRE_DELEY = 6;// 火箭飛行命中飛機的延遲
    public static int FONT_W = -1;// Font.getDefaultFont().charWidth('我')

    // 商店項目及零售價
    public static int[] SHOP_MONEY = {100,100,500,1000,5000,2000,5000};
    /**
     * SHOP_UNIT runs parallel to SHOP_MONEY with one entry per shop item, seven in each, which
     * matches the length of BugData.THINGS.
     */
    public static int[] SHOP_UNIT =  {5,1,1,1,1,1,1};
    // 食物一盤可維持之天數
    public static int[] FOOD_DAY = {1,3};
 
    // 最大飲水量
    public static int MAX_WATER = 200;
    // 最小飲水量
    public static int WATER_LINE = 2;
    // 每個小時飲水間隔時間
    public static int WATER_TIME = 5;
    // 滿足的飲水量可恢復體力值之體力下限值
    public static int HP_LINE = 2;
    // 時間單位值
    public static int TIME_UNIT = 1440;    // 1==秒 60=分 1440=小時
    public static int AUTOWATER_LIVE = 7;// 自動飲水機之儲水一管，可延長飲水、食物之天數
	
    public static String[] memo = new String[]{
            "玩家將獲得一隻獨角仙",
            "來飼養，一開始玩家需",
            "要每日噴水保持溼潤，",
            "同時要放置食物來餵食",
            "獨角仙，食物要三天更",
            "換一次，在無論何時都",
            "可以令獨角仙來參加戰",
            "鬥任務，戰鬥的對象當",
            "然是宿敵鍬形蟲，玩家",
            "將以猜拳的方式來決定",
            "誰發動攻擊，體力值先",
            "降為０的一方即會戰敗",
            "方，打贏了可以獲得一",
            "點經驗值及金幣，但無",
            "論勝負體力值都會下降",
            "，玩家得回到飼養箱來",
            "補充營養，助其回復體",
            "力值，食物及營養補充",
            "品需要用錢買，所以也",
            "要常利用戰鬥來賺取金",
            "幣購買，獨角仙的生命",
            "週期為三個月，時間一",
            "到即死亡，遊戲將永遠",
            "無法重新遊戲，進去只",
            "會看到獨角仙的屍體，",
            "飼養不當也會造成獨角",
            "仙死亡，例如超過三天",
            "沒有餵食或沒有每天噴",
            "水保持溼潤，遊戲可以",
            "隨時將上傳成績到",
            "www.ranking.example網站",
            "上做一個排行，看誰才",
            "是真正的甲蟲霸王。",
            "數字鍵[1]=猜拳出石頭",
            "數字鍵[2]=猜拳出剪刀",
            "數字鍵[3]=猜拳出布",
            "右軟鍵=離開視窗"};
    public static int MEMO_LINE = 13;
    public static String[] abount = new String[]{
            "開發單位：",
            "範例軟體工作室。",
            "客服電話：",
            "02-12345678",
            "客服信箱：",
            "support@mail.example"};
    /**
     * Equals the number of entries in abount.
     */
    public static int ABOUNT_LINE = 6;
    
    // 重要座標參數
    public static int[] TITLE_POINT = 
        new int[] {84,276, 117,266, 117,301, 12,7, 75,22, 
                   2,89, 0,62, 20,0, 298,204, 298,36, 
                   22,22, 22,82, 22,22, 39,62, 56,22,
                   73,22, 91,20, 25,113, 301,113,294,64,
                   120,144, 120,21, 21,0, 0,21, 0,21,
                   21,0, 21,92,55
                  }; //55
    public static int[] MAIN_POINT =
        new int[] {183,0, 35,304, 24,16, 21,18, 29,0,
                   21,16, 27,0, 0,39, 21,34,
                   37,17, 14,34, 26,9, 11,39, 0,8,
                   26,5, 5
                  };//31
    /**
     * Six rows, each holding fourteen values.
     */
    public static int[][] BUG_POINT =
        new int[][] {new int[] {54,44, 49,131, 51,115, 28,96, 100,117, 96,103, 93,75},
                     new int[] {54,42, 49,131, 50,113, 28,95, 99,116, 96,102, 92,73},
                     new int[] {53,42, 49,131, 50,114, 27,94, 99,115, 96,101, 92,73},
                     new int[] {53,41, 48,128, 50,114, 27,93, 99,116, 95,100, 92,73},
                     new int[] {53,42, 49,131, 50,114, 27,94, 99,116, 96,101, 92,72},
                     new int[] {54,42, 49,131, 50,113, 28,95, 100,115, 96,102, 92,73},
        }; // bug 的六個按格
    public static int[] STATUS_POINT = 
        new int[] {60,80, 107,109, 107,125, 106,135, 106,151,
                   106,167, 10,5, 10,17,1,5, 0,5
        };  // 狀態 5個格子
    public static int[] SHOP_POINT =
    	new int[] {60,80, 106,152,118,168, 97,103, 0,0,
        	       87,102, 118,134, 16,32, 48,64,66,47
        };
    public static int[] THING_POINT =
    	new int[] {60,80, 97,103, 0,31,47,79,95,66,15,
    			   87,102, 16,15, 60,94,
    			   77,107, 77,127, 77,147
        };

    public static int[] FOOD_POINT =
    	new int[] {60,80, 97,103, 0,15, 66,15, 87,102,
    	           16,15, 139,151, 88,96, 104,112, 120,128,
    	           136,144, 171,102, 110,118, 126,134,
    	           183,7, 11,70, 0,78, 0
    	};
    public static int[] WATER_POINT =
    	new int[] {60,80, 88,96, 104,112, 120,128, 136,
    			   144, 169,102, 110,118, 126,134, 181,
    			   70, 105,125,7, 11,70, 0,
    			   78,0
    	};
    public static int[] FIRE_POINT =
    	new int[] {0,15, 0,0, 0,305, 240,15, 42,72,
    			   104,153, 190,30, 190,54, 173,30,
    			   173,53, 173,76, 60,80, 87,93,
    			   108,126, 0,0, 21,26, 21,0, 
                   23,26, 44,0, 21,26, 65,0,
    			   21,26, 87,0, 16,26, 86,126,
    			   105,0, 61,26, 68,125, 120,125,
    			   0,0, 52,32, 0,32, 52,32, 0,64, 52,49,
    			   90,120, 79,105, 79,124,
    			   79,143, 24,5, 0,0,
    			   24,310, 0,5, 1,5, 77,90,
                   77,107, 77,124, 77,141
    	};
    public static int[] BUGFIRE_POINT1 = 
    	new int[] {77,104, 96,133, 6,33, 77,104,
         		   82,114, 90,127, 98,140, 77,98,
         		   75,108, 63,97
        };  // bug飛機 
    public static int[] BUGFIRE_POINT3 = 
    	new int[] {77,104, 96,133, 6,33, 77,98,
         		   40,55, 90,127,
         		   40,55, 98,140,
         		   40,55, 101,147,
         		   77,104, 96,133,
         		   77,98, 82,114
         		   
        };  // 火砲
    public static int[] BADBUG_POINT =
    	new int[] {71,134, 82,113, 31,86, 68,130, 65,125, 59,111, 50,91,
    			   105,164, 95,155, 71,134, 82,113, 109,167, 68,130, 104,153,
    			   68,130, 104,153, 68,130, 104,153, 68,130, 
                   106,155, 29,84, 66,128, 104,153, 53,114, 118,150,
                   48,92, 126,166, 47,82
    	};  // 怪蟲 
    
/**
 將圖片切割成等大的格子，繪出第 nImage 格
 **/    
    public static void drawClipImage(Graphics g, 
                                     Image image, 
                                     int x, 
                                     int y, 
                                     int nImage, 
                                     int width, 
                                     int height) {
      int spileH, spileW, spileNum;
      int x1=0, y1=0;
      
      // The sheet is split into cells of width by height pixels, and frame nImage sits at column
      // nImage % spileW and row nImage / spileW. For a 100-pixel-wide sheet of 10-pixel frames,
      // frame 13 is column 3, row 1, so the image is drawn 30 pixels left and one height up, and
      // the clip shows only that cell.
      spileH = image.getHeight() / height;
      spileW = image.getWidth() / width;
      // 取得切割後之所有圖案數
      spileNum = (spileH > 0)?spileH * spileW:spileW;

      x1 = x;
      y1 = y;
      // 水平置中
      if (x == -100)
          x1 = (DISPLAY_SCREEN_W - width) / 2;
      // 垂直置中
      if (y == -100)
          y1 = (DISPLAY_SCREEN_H - height) / 2;
      // The clip window is the target cell on screen; resetting it to the full screen afterwards
      // leaves later drawing unclipped.
      g.setClip(x1 + LEFT_X, y1 + LEFT_Y, width, height);
      // 繪之
      g.drawImage(image,
                  x1 + LEFT_X - width * (nImage % spileW), 
                  y1 + LEFT_Y - height * (nImage / spileW),
                  Graphics.TOP | Graphics.LEFT);          
      g.setClip(0,0, SCREEN_W, SCREEN_H);
  }
  
    // 以 (mx, my) 為圖片內的起點，繪出 width x height 的區域
    public static void drawClipImage(Graphics g, 
                                     Image image, 
                                     int x, 
                                     int y, 
                                     int mx, 
                                     int my, 
                                     int width, 
                                     int height) {
      // Uses the same clip-and-shift method, but the source cell is given directly in image pixels
      // by (mx, my) rather than by frame number, and -100 gets no centering here.
      g.setClip(x + LEFT_X, y + LEFT_Y, width, height);
      // 繪之
      g.drawImage(image,
                  x + LEFT_X - mx, 
                  y + LEFT_Y - my,
                  Graphics.TOP | Graphics.LEFT);          
      g.setClip(0,0, SCREEN_W, SCREEN_H);
  }  
    
    /**
     繪出圖片，座標為 -100 時置中
     **/
    public static void drawImage(Graphics g, Image img, int x, int y)
    {
        int x1=0, y1=0;
        x1 = x;
        y1 = y;
        // Centering uses the image's own size, so a 100-pixel-wide image on the 240-wide display
        // gets x1 = 70.
        if (x == -100)
            x1 = (DISPLAY_SCREEN_W - img.getWidth()) / 2;
        if (y == -100)
            y1 = (DISPLAY_SCREEN_H - img.getHeight()) / 2;
        g.drawImage(img, x1 + LEFT_X, y1 + LEFT_Y, Graphics.TOP | Graphics.LEFT);
    }
 
    public static void drawString(Graphics g,String str,int x,int y)
    {
        // There is no -100 centering here, and the text is anchored by its top-left corner.
        g.drawString(str,x+LEFT_X,y+LEFT_Y,Graphics.TOP | Graphics.LEFT);
    }
    
    public static void drawNumber(Graphics g,
                                  Image number_img, 
                                  int score, 
                                  int x, 
                                  int y,
                                  int space,
                                  int num,
                                  int w,
                                  int h)
    {
        // Draws exactly num digits from a zero-padded absolute value, taking frames from a digit
        // strip where digit d uses frame d-1 and 0 uses frame 9. Score 42 with num 4 becomes
        // "0042", drawn as frames 9, 9, 3, 1, each space pixels right of the last. A value with
        // more digits than num shows only its first num digits.
        if(num < 0)
            return;

        String s = "" + Math.abs(score);
        String snum = "";
        int frame;
        int nimage;
        
        int number = s.length();
        for (int i = number; i < num; i ++) {
            snum += '0';
        }
        s =snum + Math.abs(score);
        for(int i = 0; i < num; i ++)
        {
            nimage = Integer.parseInt(""+s.charAt(i));

            if(nimage == 0)
                frame = 9;
            else 
                frame = nimage - 1;
            drawClipImage(g,number_img,x + i*space,y,frame,w,h);
        }
    }
    
    public static int DateDeff(long d1,long d2)
    {
        // 不可交換輸入順序
        int ri = 0;
        // Gives the elapsed time from d1 to d2, or 0 when d1 is later. With TIME_UNIT 1 or 60 the
        // result is in seconds, otherwise in minutes, so under the default 1440 a gap of 120000 ms
        // gives 2.
        if(d1 > d2)
            return 0;
        
        if (TIME_UNIT == 1 || TIME_UNIT == 60)
            ri = (int)((d2-d1)/1000);
        else        
            ri = (int)((d2-d1)/1000)/60;
        return ri;
    }

    // 數字產生字串小於位數則在左邊補0
    public static String NOtoS(int num, int n)
    {
        // Padding counts the digits of the absolute value and drops any minus sign, so a shorter
        // number keeps width n. For example, NOtoS(7,2) gives "07" and NOtoS(-999,5) "00999".
        int numl = String.valueOf(Math.abs(num)).length();
        if (numl >= n)
            return String.valueOf(num);

        String snum = "";
        String s = "";
        for (int i = numl; i < n; i ++) {
            snum += '0';
        }
        s =snum + Math.abs(num);            
	    return s;
    }
    
    public static String NOtoS(long num, int n)
    {
        // Pads with zeros to width n, so NOtoS(5L, 3) gives "005"; a value that already has n or
        // more characters is returned unchanged.
        int numl = String.valueOf(num).length();
        if (numl >= n)
            return String.valueOf(num);

        String snum = "";
        String s = "";
        for (int i = numl; i < n; i ++) {
            snum += '0';
        }
        s =snum + Math.abs(num);            
	    return s;
    }
    
    // 取日期、時間
    public static String getNowDate()
    {
        String rs = "";
        TimeZone tz =  TimeZone.getTimeZone("GMT");//JVM所在的時區
        Calendar cal = Calendar. getInstance(tz);

        // Adds eight hours to the current time before reading its fields in GMT, so the fields
        // show GMT+8 wall time. The result is twelve digits: four for the year, then two each for
        // month, day, hour and minute, with month raised by 1 because Calendar counts months from
        // 0.
        Date now =  new Date(new Date().getTime() + 1000*60*60*8);//手機所在的時區
        cal.setTime(now);

        rs = NOtoS(cal.get(Calendar.YEAR), 4) + 
             NOtoS(cal.get(Calendar.MONTH) + 1, 2) +
             NOtoS(cal.get(Calendar.DAY_OF_MONTH), 2) + 
             NOtoS(cal.get(Calendar.HOUR_OF_DAY), 2) +
             NOtoS(cal.get(Calendar.MINUTE), 2);
        return rs;
    }

    // 取日期、時間
    public static String getNowDate(long day)
    {
        String rs = "";
        // Formats the given millisecond timestamp in the same twelve-digit layout, but reads the
        // fields in the zone with ID "CCT" instead of shifting the time by hand.
        TimeZone tz =  TimeZone.getTimeZone("CCT");
        Calendar cal = Calendar. getInstance(tz);

        Date now =  new Date(day);
        cal.setTime(now);
        rs = NOtoS(cal.get(Calendar.YEAR), 4) + 
             NOtoS(cal.get(Calendar.MONTH) + 1, 2) +
             NOtoS(cal.get(Calendar.DAY_OF_MONTH), 2) + 
             NOtoS(cal.get(Calendar.HOUR_OF_DAY), 2) +
             NOtoS(cal.get(Calendar.MINUTE), 2);
        return rs;
    }
    
    // 取亂數
    public static int getRand(int bound)
    {
        // Creates a fresh Random on each call; the absolute remainder lies in 0 to bound-1 for a
        // positive bound, and bound 0 throws ArithmeticException.
        Random rnd = new Random();
        return Math.abs(rnd.nextInt() % bound);
    }
    
    /**
        rec 字串
        rname 檔案名稱
    **/
    public static void SaveRec(String rec, String rname)
    {
        byte[]				    data						= null;
        RecordStore				recStoreScore				= null;

        try {
            //打开记录
            recStoreScore = RecordStore.openRecordStore(rname, true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(baos);
            dos.writeUTF(rec);
            data = baos.toByteArray();
            // The store holds one record: the first save adds it and later saves overwrite record
            // 1, which is the ID the first addRecord gets in a new store.
            if (recStoreScore.getNumRecords() == 0) {
                recStoreScore.addRecord(data,0,data.length);                          
            } else {
                recStoreScore.setRecord(1, data, 0, data.length);        
            }
            baos.close();
            dos.close();
            //关闭记录
            recStoreScore.closeRecordStore();
            // Nulling the reference after a successful close keeps the catch block from closing
            // the store a second time.
            recStoreScore = null;
        } catch (Exception ex) {
            // 出錯時仍關閉記錄
            try {
                if (recStoreScore != null)
                    recStoreScore.closeRecordStore();
            } catch (Exception e) {}
        }
    }

    public static String OpenRec(String rname)
    {
        String rs = "";
        RecordStore   recStoreScore  = null;
        try { 
            recStoreScore = RecordStore.openRecordStore(rname, true);
            // Opening with create set to true means a first read leaves behind an empty store
            // named rname. An empty store returns "", and so does any exception.
            if (recStoreScore.getNumRecords() != 0) {
                rs = read(recStoreScore, 1);
            }
            recStoreScore.closeRecordStore();
            recStoreScore = null;
        } catch (Exception ex) {
           return "";
        }
        return rs;
    }

    private static String read(RecordStore recS, int rID)
    {
        byte[] data = null;
        String rs = "";
        
        try {
            // Reads one record written by SaveRec's writeUTF; any failure, such as a missing
            // record ID, returns "".
            data = recS.getRecord(rID);
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            DataInputStream dis = new DataInputStream(bais);
            rs = dis.readUTF();
            bais.close();
            dis.close();
        } catch (Exception ex) {
        }
        return rs;
    }



    
}
