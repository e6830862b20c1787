/*
 * Runs a pet-raising game with an attached battle mini-game as two state machines: GAME_CONTROL
 * picks between the care and menu flow (GAME_STEP, driven by gameMain and inputMain) and the
 * battle flow (FIRE_STEP, driven by fireMain and inputFire). input() and render() dispatch into
 * whichever machine is active. Input handlers only move step fields and raise UPDATE, and the
 * render side repaints static screens when UPDATE is set and animated ones every pass. The pet's
 * stats live in one BugData object, stored as two fixed-width digit records through BaseDefine and
 * re-derived from elapsed time by chkLoadData and chkTime. Pictures share a pool of img_tmp slots
 * filled by loadImage, so each screen depends on the loadImage calls made before its step is
 * entered.
 */
package king;

import GAPI.BadBugData;
import GAPI.BaseCanvas;
import GAPI.BaseDefine;
import GAPI.BugData;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

import unnamed.XConnection;

/**
 * input() and render() are the two hooks into this class, and keyIndex, m_KeyState, key_code,
 * getGraphics, getImageBuffer and runend come from BaseCanvas.
 */
public class GameScreen extends BaseCanvas{

	/**
	 * Set to 1 only by menuControl when a battle is started, and back to 0 by battle step 9.
	 */
	private int GAME_CONTROL;//0:遊戲主程,1:戰鬥
	
	/**
	 * Shared image slots reused by every screen. What a slot holds depends on the last loadImage
	 * case that wrote it: img_tmp14, for example, holds msg.png after case 3 but firemsg.png after
	 * case 61, so a draw method is only correct after its matching loadImage calls.
	 */
	private Image img_tmp1;
	private Image img_tmp2;
	private Image img_tmp3;
	private Image img_tmp4;
	private Image img_tmp5;
	private Image img_tmp6;
	private Image img_tmp7;
	private Image img_tmp8;
	private Image img_tmp9;
	private Image img_tmp10;
	private Image img_tmp11;
	private Image img_tmp12;
	private Image img_tmp13;
    private Image img_tmp14;
	
	/**
	 * inputMain wraps this over 0..4, and menuControl also handles 3 (settings) and 4 (exit),
	 * which the note above does not list.
	 */
	private int CONTROL_SEL = 0;//選單位置 0:遊戲開始 1:遊戲說明 2:關於遊戲
	/**
	 * First visible line of the help or about text, kept between 0 and the text length minus the
	 * visible line count so that drawBase never indexes past the array.
	 */
	private int MEMO_SEL = 0;//說明文字起使行數
	private int MAIN_SEL = 0;//主選單箭頭位置
	/**
	 * Starts at -1 (logo). Other values in use: 0 title loading, 1 title menu, 2
	 * help/about/settings, 3 in-game menu, 13 in-game loading, 22 name entry, 24 score, 30 to 34
	 * sub-screens, 45 to 52 message boxes, 99 and 999 game over.
	 */
	private int GAME_STEP = -1;//遊戲進度
	/**
	 * Battle state: 0 loading, 1 menu, 2 countdown, 3 and 31 hand choice, 4 and 5 hand result, 6
	 * and 61 the player's move, 62 to 64 player animations, 7 and 72 to 74 enemy animations, 8 and
	 * 81 outcome, 9 exit.
	 */
	private int FIRE_STEP = 0;//戰鬥進度
	private int SHOP_SEL = 0;//商店選取第幾個
	/**
	 * Counts visible rows on the item screen, not item indices. It is reset to 0 each time that
	 * screen opens, so the initial 2 is not used there.
	 */
	private int THING_SEL = 2;//道具描述選取第幾個道具
	private int FOOD_SEL = 0;//選取第幾個食物
	/**
	 * Held at 1 while an automatic sprinkler is running (AUTOWATERDAY_L > 0); the up key on the
	 * sprinkler screen can only return it to 0 when no sprinkler is active.
	 */
	private int WATER_SEL = 0;//0:手動澆水 1:自動澆水
	/**
	 * Mirrors BUG.THINGS[2], [3], [5] and [6] in that order. loadData copies it from the saved
	 * counts, shop purchases raise it, and using an item lowers it, so it must be kept in step
	 * with BUG.THINGS by hand.
	 */
	private int[] THING_HAVE = {0,0,0,0};//各種道具持有數量
	/**
	 * Number of non-empty rows on the item or food screen; menuControl recounts it each time one
	 * of those screens opens, and the down key clamps the cursor to it.
	 */
	private int THING_TOTAL;//目前有大少種道具
	/**
	 * Purchase count per shop entry for the current visit only; menuControl recreates it as seven
	 * zeros whenever the shop opens, and drawShop shows the entry under the cursor.
	 */
	private int[] SHOP_BUY;//商店各項購買次數
	
	/**
	 * On the battle menu only 0 (fight) and 2 (retreat) are reachable; in the move list it runs
	 * 0..2.
	 */
	private int FIRE_SEL;//戰鬥選單
	private boolean 	FIRE_GO;
	/**
	 * Animation frame counter: counts down from 5 to -1 during the countdown and up from 0 during
	 * attack animations, where each draw method picks its frame by it.
	 */
	private int GO_BACK;//蟲子戰鬥動作進度
	/**
	 * 1, 2 or 3 from the player's key, with 0 meaning no choice yet; BADBUG_MORA uses the same
	 * values.
	 */
	private int BUG_MORA;//自己石頭拳
	private int BADBUG_MORA;//對方石頭拳
	/**
	 * Set to true when the move list opens; selControl may clear it by a random roll, which picks
	 * the miss animation and a failed result.
	 */
	private boolean FIRE_GET;//戰鬥命中不中
	/**
	 * True when the player won the hand, which decides how step 8 reads the outcome.
	 */
	private boolean FIRE_WHO;//戰鬥誰攻擊誰
	/**
	 * Fixed battle costs and bonuses: FIRE1..3_CON are the player's CON costs per move,
	 * BADFIRE1..2_CON the enemy's, WIN_CON the CON lost at the end of every battle, ELSE_ADD1..2
	 * the extra damage of stronger moves, EXP_CON the MAXCON gained per experience point.
	 */
	private static int FIRE1_CON = 5;
	private static int FIRE2_CON = 10;
	private static int FIRE3_CON = 30;
	private static int BADFIRE1_CON = 5;
	private static int BADFIRE2_CON = 40;
	private static int WIN_CON = 60;
	private static int ELSE_ADD1 = 20;
	private static int ELSE_ADD2 = 50;
	private static int EXP_CON = 5;
	/**
	 * Index 0..5 into BaseDefine.BUG_POINT; drawGameMain cycles it to animate the pet, and
	 * drawGameOver draws at the current position.
	 */
	private int BUG_TYPE;
	
	/**
	 * Obtained once in the constructor. loadToBuffer paints backgrounds through it, and drawing
	 * methods later copy getImageBuffer() as their backdrop.
	 */
	private Graphics bufG;
	
	private BugData BUG = null;
	private BadBugData BADBUG = null;
	
	/**
	 * Dirty flag: input handlers and step changes raise it, and static screens repaint once and
	 * clear it, so a handler that changes visible state without raising it leaves the old picture
	 * on screen.
	 */
	private boolean UPDATE;
	
	/**
	 * Loading screens advance one LOAD_COUNT per render and each count does one piece of work.
	 * They finish when LOAD_COUNT equals LOAD_TIMES, so callers must reset LOAD_COUNT to 0 before
	 * entering a loading step.
	 */
	private int LOAD_TIMES = 6;
	private int LOAD_COUNT = 0;
	
	/**
	 * False until the first pass of the title loader, which then calls newData; later passes
	 * through that loader call saveData instead.
	 */
	private boolean START_GAME = false;
	private boolean SOUND = true;
	/**
	 * Toggled on the exit prompt (step 52); the title loader sends the game to name entry (step
	 * 22) instead of the menu when it is set.
	 */
	private boolean WILLUPLOAD = false;//是否會上傳成績
	
	/**
	 * Current time in milliseconds, refreshed by loadData and chkTime and used as the end point of
	 * every DateDeff in the aging code.
	 */
	private long NOWTIMES;
	private long TIME_1;
	
	/**
	 * True while the name field is being edited and false for the phone field; the star key flips
	 * it.
	 */
	private boolean nameedit = true;
	/**
	 * Frames left in the multi-tap window: inputName sets it to 30 and gameMain counts it down;
	 * while it is above 0 another press of the same key changes the last letter instead of adding
	 * one.
	 */
	private byte editTime;
	private int editBack;
	/**
	 * Which letter of the current key's group is showing; it grows with each repeat press and is
	 * taken modulo the group size.
	 */
	private short editCharIndex;
	private String playerName = "";
	private String playerTel = "";
	/**
	 * Multi-tap letter groups for keys 2 to 9, indexed by keyCode - KEY_NUM2; the groups for keys
	 * 7 and 9 have four letters, the rest three.
	 */
	private static char[][] key = {{'A','B','C'},{'D','E','F'},
									{'G','H','I'},{'J','K','L'},
									{'M','N','O'},{'P','Q','R','S'},
									{'T','U','V'},{'W','X','Y','Z'}};
	/**
	 * Base address of the score service; upload appends name, phone and score as query parameters.
	 */
	private static String url = "http://scores.example/mainpage/point/BeetleKing/add_BeetleKing.php";
	/**
	 * Rank returned by the score service: drawScore shows it when above 0 and an error text
	 * otherwise, and upload sets it to 0 on any failure.
	 */
	private int SCORE = 0;
	/**
	 * Current music player; each playsound closes the previous one first, so at most one player is
	 * started at a time.
	 */
	private Player player;
	
	/**
	 * BUG must exist before any loader runs, so init comes first; the buffer graphics are captured
	 * once and reused by every loadToBuffer call.
	 */
	public GameScreen(){
		init();
		bufG = getGraphics();
	}
	
	/**
	 * Plays /melody/<id> as MIDI when sound is on. An I/O or media error is swallowed, which
	 * leaves the game silent but still running.
	 */
	private void playsound(String id,int count){
		if(!SOUND) return;
		try {
			// Closes the previous track before opening the next, so switching screens never layers
			// two melodies.
			stopsound();
			InputStream is = this.getClass().getResourceAsStream("/melody/" + id);
			player = Manager.createPlayer(is, "audio/midi");
			// A loop count of -1 repeats the melody until the player is closed.
			player.setLoopCount(-1);
			player.start();			
		} catch (IOException ioe) {
		} catch (MediaException me) {}
	}
	
	/**
	 * Closing releases the player; the field keeps its reference, so a later call closes the same
	 * object again.
	 */
	private void stopsound(){
		if(player!=null){
			player.close();
		}
	}
	
	/**
	 * Starts with a fresh BugData whose values are replaced by newData or loadData during the
	 * title loading sequence.
	 */
	private void init(){
		UPDATE = true;
		
        BUG = new BugData();
        
        START_GAME = false;
	}
	
	/**
	 * A keyIndex of -1 means no key is pressed this pass, so neither state machine sees input.
	 */
	public void input(){
		if (keyIndex == -1){
            return;
        }
		
		if(GAME_CONTROL==0){
			inputMain();
		}else if(GAME_CONTROL==1){
			inputFire();
		}
	}
	
	/**
	 * Only one machine draws per pass. Aging via chkTime runs for in-game steps, meaning GAME_STEP
	 * above 2 except in-game loading (13) and the score screen (24), so the pet keeps changing
	 * while sub-screens and message boxes are open.
	 */
	public void render(Graphics g)
	{
		if(GAME_CONTROL==0){
			gameMain(g);
			if(GAME_STEP>2&&GAME_STEP!=13&&GAME_STEP!=24){
				chkTime();
			}
		}else if(GAME_CONTROL==1){
			fireMain(g);
		}
	}
	
	/**
	 * Called once, on the first title loading pass. It starts both tick clocks at now and, only
	 * when no "maindata" record exists, creates a starting pet with one food of type 1 and saves
	 * it so that loadData finds a record.
	 */
	private void newData(){
		String rs = BaseDefine.OpenRec("maindata");
		
		NOWTIMES = TIME_1 = System.currentTimeMillis();
		if(rs.equals("")){
			BUG.BIRTHDAY_L = BUG.FOODDAY_L = BUG.WATERDAY_L = System.currentTimeMillis();
			BUG.FOOD = 1;
			BUG.FOOD_TYPE = 1;
			
			saveData();
		}
	}
	
	/**
	 * Rebuilds the pet from the two saved records by fixed character offsets. "maindata" holds
	 * four 15-digit timestamps (0 to 60), eight 5-digit stats (60 to 100) and a 15-digit logout
	 * time (100 to 115); "thingdata" holds food amount and type as one digit each, then seven
	 * 2-digit item counts. When "maindata" is empty it starts a new pet as newData does.
	 */
	private void loadData(){
		String rs = BaseDefine.OpenRec("maindata");
		NOWTIMES = System.currentTimeMillis();
		if(rs.equals("")){
			BUG.BIRTHDAY_L = BUG.FOODDAY_L = BUG.WATERDAY_L = System.currentTimeMillis();
			BUG.FOOD = 1;
			BUG.FOOD_TYPE = 1;
			
			saveData();
		}else{
			
			// Offsets must match the widths used in saveData exactly; shifting one field moves
			// every later field and parseInt or parseLong would then read the wrong digits or
			// throw.
			BUG.BIRTHDAY_L = Long.parseLong(rs.substring(0, 15));

			BUG.WATERDAY_L = Long.parseLong(rs.substring(15, 30));

			BUG.FOODDAY_L = Long.parseLong(rs.substring(30, 45));
			
			// A non-zero sprinkler start time means one was running when the game was saved, so
			// the sprinkler option stays selected.
			BUG.AUTOWATERDAY_L = Long.parseLong(rs.substring(45, 60));
			if(BUG.AUTOWATERDAY_L>0)	WATER_SEL = 1;
			
			BUG.MAXHP = Integer.parseInt(rs.substring(60, 65));
			
			BUG.HP = Integer.parseInt(rs.substring(65, 70));
			
			BUG.MAXCON = Integer.parseInt(rs.substring(70, 75));
			
			BUG.CON = Integer.parseInt(rs.substring(75, 80));
			
			BUG.STR = Integer.parseInt(rs.substring(80, 85));
			
			BUG.EXP = Integer.parseInt(rs.substring(85, 90));
			
			BUG.MONEY = Integer.parseInt(rs.substring(90, 95));
			
			BUG.WATER = Integer.parseInt(rs.substring(95, 100));
			
			// The logout time is the moment of the last save; chkLogoutCON measures recovery from
			// it.
			BUG.LOGOUTDAY_L = Long.parseLong(rs.substring(100, 115));
			
			// Item data is read only when the main record exists, since both are written together
			// by saveData.
			rs = BaseDefine.OpenRec("thingdata");
			
			BUG.FOOD = Integer.parseInt(rs.substring(0, 1));
			
			BUG.FOOD_TYPE = Integer.parseInt(rs.substring(1, 2));
			// A stored type of 0 is read as 1 because chkLogoutCON and chkLoadData index FOOD_DAY
			// with FOOD_TYPE - 1.
			BUG.FOOD_TYPE = BUG.FOOD_TYPE==0?1:BUG.FOOD_TYPE;
			
			BUG.THINGS[0] = Integer.parseInt(rs.substring(2, 4));
			BUG.THINGS[1] = Integer.parseInt(rs.substring(4, 6));
			BUG.THINGS[2] = Integer.parseInt(rs.substring(6, 8));
			// THING_HAVE is rebuilt from the saved counts so the item screen matches the loaded
			// stock.
			THING_HAVE[0] = BUG.THINGS[2];
			BUG.THINGS[3] = Integer.parseInt(rs.substring(8, 10));
			THING_HAVE[1] = BUG.THINGS[3];
			BUG.THINGS[4] = Integer.parseInt(rs.substring(10, 12));
			BUG.THINGS[5] = Integer.parseInt(rs.substring(12, 14));
			THING_HAVE[2] = BUG.THINGS[5];
			BUG.THINGS[6] = Integer.parseInt(rs.substring(14, 16));
			THING_HAVE[3] = BUG.THINGS[6];
			
			//檢查登出期間消耗
			chkLogoutCON();
			// Logout recovery is applied first from the saved CON; chkLoadData then recomputes
			// food, water and HP from the timestamps as of NOWTIMES.
			chkLoadData();
		}
	}
	
	/**
	 * Writes the pet as two fixed-width digit records that loadData reads back by offset. The
	 * widths here are the layout: 15 digits per timestamp, 5 per stat, 1 for food amount and type,
	 * 2 per item count.
	 */
	public void saveData(){
		String rs = "";
		rs += BaseDefine.NOtoS(BUG.BIRTHDAY_L, 15);
		rs += BaseDefine.NOtoS(BUG.WATERDAY_L, 15);
		rs += BaseDefine.NOtoS(BUG.FOODDAY_L, 15);
		rs += BaseDefine.NOtoS(BUG.AUTOWATERDAY_L, 15);
		rs += BaseDefine.NOtoS(BUG.MAXHP, 5);
		rs += BaseDefine.NOtoS(BUG.HP, 5);
		rs += BaseDefine.NOtoS(BUG.MAXCON, 5);
		rs += BaseDefine.NOtoS(BUG.CON, 5);
		rs += BaseDefine.NOtoS(BUG.STR, 5);
		rs += BaseDefine.NOtoS(BUG.EXP, 5);
		rs += BaseDefine.NOtoS(BUG.MONEY, 5);
		rs += BaseDefine.NOtoS(BUG.WATER, 5);
		// The logout slot takes the current time rather than a stored field, so every save also
		// marks the start of the next offline period.
		rs += BaseDefine.NOtoS(System.currentTimeMillis(), 15);
		
		BaseDefine.SaveRec(rs, "maindata");
		
		rs = "";
		// Seven two-digit item counts follow food amount and type, matching the offsets 2 to 16
		// read by loadData.
		rs += BaseDefine.NOtoS(BUG.FOOD, 1);
		rs += BaseDefine.NOtoS(BUG.FOOD_TYPE, 1);
		rs += BaseDefine.NOtoS(BUG.THINGS[0], 2);
		rs += BaseDefine.NOtoS(BUG.THINGS[1], 2);
		rs += BaseDefine.NOtoS(BUG.THINGS[2], 2);
		rs += BaseDefine.NOtoS(BUG.THINGS[3], 2);
		rs += BaseDefine.NOtoS(BUG.THINGS[4], 2);
		rs += BaseDefine.NOtoS(BUG.THINGS[5], 2);
		rs += BaseDefine.NOtoS(BUG.THINGS[6], 2);
		
		BaseDefine.SaveRec(rs, "thingdata");
	}
	
	/**
	 * Restores CON for the time the game was closed, but only while the last food has not yet run
	 * out. The food lifetime is TIME_UNIT times FOOD_DAY for the current type, in DateDeff units.
	 * Example: type 1, CON 40, MAXCON 100, 7 units since logout gives 40 + 5*7 = 75; with 20 units
	 * it caps at 100.
	 */
	private void chkLogoutCON(){
		int lastt = BaseDefine.TIME_UNIT * BaseDefine.FOOD_DAY[BUG.FOOD_TYPE-1];
		int dt = BaseDefine.DateDeff(BUG.FOODDAY_L, NOWTIMES);
		if(dt<lastt){
			// Recovery is counted from the logout time, not from feeding, so time already played
			// while fed is not counted twice.
			dt = BaseDefine.DateDeff(BUG.LOGOUTDAY_L, NOWTIMES);
			if(BUG.FOOD_TYPE==1){
				BUG.CON = BUG.CON + 5*dt>=BUG.MAXCON?BUG.MAXCON:BUG.CON + 5*dt;
			}else if(BUG.FOOD_TYPE==2){
				BUG.CON = BUG.CON + 10*dt>=BUG.MAXCON?BUG.MAXCON:BUG.CON + 10*dt;
			}
			// HP also grows by one per elapsed unit while there is water, capped at MAXHP.
			if(BUG.WATER>0){
				BUG.HP = BUG.HP + dt >=BUG.MAXHP ? BUG.MAXHP : BUG.HP + dt;
			}
		}
	}
	
	/**
	 * Derives food, water and HP from the saved timestamps instead of accumulating them, so it can
	 * run on load and again on every tick with the same result for the same time. HP is rebuilt as
	 * MAXHP minus losses from spoiled food and dry water.
	 */
	private void chkLoadData(){
		int lastt = BaseDefine.TIME_UNIT * BaseDefine.FOOD_DAY[BUG.FOOD_TYPE-1];
		int dt = BaseDefine.DateDeff(BUG.FOODDAY_L, NOWTIMES);
		int losthp = 0;
		// Once the food lifetime has passed, the food is gone and HP is lost at one point per 15
		// units beyond it. Example: lifetime 100, 145 units since feeding gives (145 - 100) / 15 =
		// 3 HP lost.
		if(dt>=lastt){
			losthp = (dt-lastt) / 15;
			BUG.FOOD = 0;
		}
		// While a sprinkler is active, water is not drained at all until its lifetime of
		// AUTOWATER_LIVE * TIME_UNIT units has passed.
		if(BUG.AUTOWATERDAY_L>0){//自動灑水器
			dt = BaseDefine.DateDeff(BUG.AUTOWATERDAY_L, NOWTIMES);
			if(dt >= BaseDefine.AUTOWATER_LIVE*BaseDefine.TIME_UNIT){
				// When the sprinkler expires, the last watering time becomes its expiry instant:
				// the start time plus the lifetime converted back to milliseconds with a per-unit
				// factor of 1000 or 60000 chosen by TIME_UNIT. Water then drains from MAX_WATER
				// for the units after expiry.
				BUG.WATERDAY_L = BUG.AUTOWATERDAY_L+(long)BaseDefine.AUTOWATER_LIVE*BaseDefine.TIME_UNIT*(BaseDefine.TIME_UNIT==1||BaseDefine.TIME_UNIT==60?1000:60000);
				BUG.AUTOWATERDAY_L = 0;
				WATER_SEL = 0;
				// One water point is lost per WATER_TIME units after expiry, counted from
				// MAX_WATER.
				BUG.WATER = BaseDefine.MAX_WATER - ((dt-BaseDefine.AUTOWATER_LIVE*BaseDefine.TIME_UNIT)/BaseDefine.WATER_TIME);
				if(BUG.WATER<0){
					// A negative level is turned back into overdue time and charged at one HP per
					// 5 units. Example: WATER_TIME 10 and water -3 give 30 / 5 = 6 HP lost, and
					// water is clamped to 0.
					losthp += -(BUG.WATER*BaseDefine.WATER_TIME)/5;
					BUG.WATER = 0;
				}
			}
		}else{
			// Without a sprinkler, water drains from MAX_WATER by one point per WATER_TIME units
			// since the last watering.
			dt = BaseDefine.DateDeff(BUG.WATERDAY_L, NOWTIMES);
			BUG.WATER = BaseDefine.MAX_WATER - (dt/BaseDefine.WATER_TIME);
			if(BUG.WATER<0){
				losthp += -(BUG.WATER*BaseDefine.WATER_TIME)/5;
				BUG.WATER = 0;
			}
		}
		// HP is floored at 0, which chkTime treats as death.
		BUG.HP = (BUG.MAXHP - losthp)<=0 ? 0:BUG.MAXHP - losthp;
		
		dt = BaseDefine.DateDeff(BUG.BIRTHDAY_L, NOWTIMES);
		// At 131040 DateDeff units since birth HP is forced to -999, a marker chkTime turns into
		// the separate ending step 999.
		if(dt >= 131040){
			BUG.HP = -999;
		}
	}
	
	/**
	 * Fills the shared image slots for one screen, keyed by the same numbers as the screens or
	 * battle steps that draw them. Any failure is swallowed, leaving the failed slot and every
	 * slot after it in that case holding whatever it had before.
	 */
	private void loadImage(int control){
		try {
            // Cases reuse slots: entering the game (3) overwrites img_tmp2 and img_tmp3 from the
            // title menu, and the battle cases overwrite nearly every slot, which is why returning
            // from a battle goes back through in-game loading (step 13).
            switch (control) {
            case 0:			//主選單
            	img_tmp1 = Image.createImage("/image/title.png");
            	img_tmp2 = Image.createImage("/image/mainmenu.png");
            	img_tmp3 = Image.createImage("/image/mainpointer.png");
            	break;
            case 2:			//遊戲說明-關於遊戲
            	img_tmp4 = Image.createImage("/image/baseback.png");
            	img_tmp5 = Image.createImage("/image/basestring.png");
            	img_tmp6 = Image.createImage("/image/basemenu.png");
            	img_tmp7 = Image.createImage("/image/sound.png");
            	break;
            case 3:			//遊戲內主選單
            	img_tmp2 = Image.createImage("/image/mainsel.png");
            	img_tmp3 = Image.createImage("/image/mainwater.png");
            	img_tmp4 = Image.createImage("/image/mainbug.png");
            	img_tmp5 = Image.createImage("/image/mainbugfoot.png");
            	img_tmp6 = Image.createImage("/image/food1.png");
            	img_tmp7 = Image.createImage("/image/food2.png");
            	img_tmp14 = Image.createImage("/fireimage/msg.png");
            	break;
            case 5:			//戰鬥背景
            	// The battle backdrop is only painted into the buffer by loadToBuffer(5), which
            	// also needs the bar and label images from case 51.
            	img_tmp1 = Image.createImage("/fireimage/back.png");
            	break;
            case 6:			//戰鬥基本
            	img_tmp14 = Image.createImage("/fireimage/msg.png");
            	img_tmp9 = Image.createImage("/fireimage/msgstring.png");
            	img_tmp10 = Image.createImage("/fireimage/number.png");
            	img_tmp11 = Image.createImage("/fireimage/leftgo.png");
            	img_tmp12 = Image.createImage("/fireimage/rightgo.png");
            	break;
            case 8:			//戰鬥結束
            	img_tmp14 = Image.createImage("/fireimage/msg.png");
            	break;
            case 13:		//進入遊戲內圖
            	img_tmp1 = Image.createImage("/image/mainback.png");
            	break;
            case 30:		//遊戲狀態
            	img_tmp8 = Image.createImage("/image/statusback.png");
            	img_tmp10 = Image.createImage("/image/statushp.png");
            	img_tmp11 = Image.createImage("/image/bignumber.png");
            	break;
            case 31:		//商店
            	img_tmp8 = Image.createImage("/image/shopback.png");
            	img_tmp10 = Image.createImage("/image/shopsel.png");
            	img_tmp9 = Image.createImage("/image/shoppointer.png");
            	img_tmp11 = Image.createImage("/image/bignumber.png");
            	break;
            case 32:		//道具
            	img_tmp8 = Image.createImage("/image/thingback.png");
            	img_tmp10 = Image.createImage("/image/shopsel.png");
            	img_tmp9 = Image.createImage("/image/shoppointer.png");
            	img_tmp11 = Image.createImage("/image/smallnumber.png");
            	break;
            case 33:		//食物
            	img_tmp8 = Image.createImage("/image/foodback.png");
            	img_tmp10 = Image.createImage("/image/shopsel.png");
            	img_tmp9 = Image.createImage("/image/shoppointer.png");
            	img_tmp12 = Image.createImage("/image/bignumber.png");
            	img_tmp11 = Image.createImage("/image/smallnumber.png");
            	break;
            case 34:		//灑水器
            	img_tmp8 = Image.createImage("/image/waterback.png");
            	img_tmp10 = Image.createImage("/image/watersel.png");
            	img_tmp11 = Image.createImage("/image/smallnumber.png");
            	break;
            case 51:		//戰鬥主選單
            	img_tmp2 = Image.createImage("/fireimage/hpbar.png");
            	img_tmp3 = Image.createImage("/fireimage/sel.png");
            	img_tmp4 = Image.createImage("/fireimage/selstring.png");
            	img_tmp5 = Image.createImage("/fireimage/hp.png");
            	img_tmp6 = Image.createImage("/fireimage/firemark.png");
            	break;
            case 52:		//戰鬥角色圖形
            	img_tmp7 = Image.createImage("/fireimage/bug.png");
            	img_tmp8 = Image.createImage("/fireimage/badbug.png");
            	break;
            case 61:		//招式選單
            	img_tmp14 = Image.createImage("/fireimage/firemsg.png");
            	img_tmp9 = Image.createImage("/fireimage/firesel.png");
            	break;
            case 62:		//招式1
            	img_tmp14 = Image.createImage("/fireimage/bugspurt.png");
            	img_tmp9 = Image.createImage("/fireimage/fireget.png");
            	break;
            case 63:		//招式2
            	img_tmp14 = Image.createImage("/fireimage/bugspurt.png");
            	img_tmp9 = Image.createImage("/fireimage/fireget.png");
            	img_tmp10 = Image.createImage("/fireimage/bugfire.png");
            	img_tmp11 = Image.createImage("/fireimage/firelost1.png");
            	img_tmp12 = Image.createImage("/fireimage/firelost2.png");
            	break;
            case 64:		//招式3
            	img_tmp14 = Image.createImage("/fireimage/bugspurt.png");
            	img_tmp9 = Image.createImage("/fireimage/fireget.png");
            	img_tmp10 = Image.createImage("/fireimage/bugfire.png");
            	img_tmp11 = Image.createImage("/fireimage/firelost1.png");
            	img_tmp12 = Image.createImage("/fireimage/firelost2.png");
            	// The flipped enemy sprite used in the third move's hit animation.
            	img_tmp13 = Image.createImage("/fireimage/badbug2.png");
            	break;
            case 72:		//怪蟲1
            	img_tmp14 = Image.createImage("/fireimage/badbugspurt.png");
            	img_tmp9 = Image.createImage("/fireimage/fireget.png");
            	img_tmp10 = Image.createImage("/fireimage/badbugfire.png");
            	break;
            case 73:		//怪蟲2
            	img_tmp14 = Image.createImage("/fireimage/badbugspurt.png");
            	img_tmp9 = Image.createImage("/fireimage/fireget.png");
            	img_tmp10 = Image.createImage("/fireimage/badbugfire.png");
            	img_tmp11 = Image.createImage("/fireimage/firelost1.png");
            	img_tmp12 = Image.createImage("/fireimage/firelost2.png");
            	img_tmp13 = Image.createImage("/fireimage/bugover.png");
            	break;
            case 99:		//GAME OVER
            	// Replaces img_tmp4, the in-game pet picture, with the game-over picture, which
            	// drawGameOver draws where the pet stood.
            	img_tmp4 = Image.createImage("/fireimage/bugover.png");
            	break;
            }
        }
        catch (Exception ex) {
        }
	}
	
	/**
	 * Repaints the off-screen background used as the backdrop by many screens. The buffer is
	 * cleared to black first so areas outside the image do not keep the previous screen.
	 */
	private void loadToBuffer(int control){
		//清除緩衝
		bufG.setColor(0);
		bufG.fillRect(0, 0, BaseDefine.SCREEN_W, BaseDefine.SCREEN_H);
		switch(control){
		case 0:
			BaseDefine.drawImage(bufG, img_tmp1, 0, 0);
			break;
		case 3:
			BaseDefine.drawImage(bufG, img_tmp1, 0, 0);
			break;
		case 5:
			// Battle backdrop with both energy bars. Each bar draws one one-pixel clip per
			// nextstep points of CON, so the bar length stays near 101 pixels whatever MAXCON is.
			int nextstep = 1;
			BaseDefine.drawImage(bufG, img_tmp1, BaseDefine.FIRE_POINT[0], BaseDefine.FIRE_POINT[1]);//戰鬥背景
			BaseDefine.drawClipImage(bufG, img_tmp2, 
					BaseDefine.FIRE_POINT[2], BaseDefine.FIRE_POINT[3], 0, 
					BaseDefine.FIRE_POINT[6], BaseDefine.FIRE_POINT[7]);//自己體力背景
			BaseDefine.drawClipImage(bufG, img_tmp2, 
					BaseDefine.FIRE_POINT[4], BaseDefine.FIRE_POINT[5], 1, 
					BaseDefine.FIRE_POINT[6], BaseDefine.FIRE_POINT[7]);//敵蟲體力背景
			BaseDefine.drawImage(bufG, img_tmp4, 
					BaseDefine.FIRE_POINT[12], BaseDefine.FIRE_POINT[13]);//戰鬥字
			// Step size scales with MAXCON. Example: MAXCON 250 gives 250 / 101 = 2, so nextstep
			// is 3 and CON 250 draws clips at offsets 0 to 83; any MAXCON up to 100 gives a step
			// of 1.
			nextstep = BUG.MAXCON/101<=0?1:BUG.MAXCON/101+1;
			for(int i=0;i<BUG.CON;i+=nextstep){
				BaseDefine.drawClipImage(bufG, img_tmp5, 
						BaseDefine.FIRE_POINT[82]+i/nextstep, BaseDefine.FIRE_POINT[83], BaseDefine.FIRE_POINT[80], 
						BaseDefine.FIRE_POINT[81], BaseDefine.FIRE_POINT[86], BaseDefine.FIRE_POINT[87]);//自己體力
			}
			// The enemy bar is scaled by its own MAXCON, so the two bars are not on the same
			// scale.
			nextstep = BADBUG.MAXCON/101<=0?1:BADBUG.MAXCON/101+1;
			for(int i=0;i<BADBUG.CON;i+=nextstep){
				BaseDefine.drawClipImage(bufG, img_tmp5, 
						BaseDefine.FIRE_POINT[78]+i/nextstep, BaseDefine.FIRE_POINT[79], BaseDefine.FIRE_POINT[84], 
						BaseDefine.FIRE_POINT[85], BaseDefine.FIRE_POINT[86], BaseDefine.FIRE_POINT[87]);//敵蟲體力
			}
			break;
		}
	}
	
	/**
	 * Applies one item by its index into BUG.THINGS (0 to 6); index 7 is manual watering and
	 * consumes nothing. Stock is not checked here, so callers must only pass an index they have
	 * verified is in stock.
	 */
	private void useThing(int usetype){
		switch(usetype){
		case 0:
			// Feeding restarts the food clock from now, so chkLoadData measures the food lifetime
			// from this moment.
			BUG.THINGS[0]--;
			BUG.FOODDAY_L = System.currentTimeMillis();
        	BUG.FOOD = 1;
    		BUG.FOOD_TYPE = 1;
			break;
		case 1:
			BUG.THINGS[1]--;
			BUG.FOODDAY_L = System.currentTimeMillis();
        	// The second food sets amount 3 and type 2, which gives +10 CON per tick instead of
        	// +5.
        	BUG.FOOD = 3;
    		BUG.FOOD_TYPE = 2;
			break;
		case 2:
			BUG.THINGS[2]--;
			// Energy items add to CON and cap at MAXCON.
			BUG.CON += 50;
			BUG.CON = BUG.CON>=BUG.MAXCON ? BUG.MAXCON : BUG.CON;
			break;
		case 3:
			BUG.THINGS[3]--;
			BUG.CON += 100;
			BUG.CON = BUG.CON>=BUG.MAXCON ? BUG.MAXCON : BUG.CON;
			break;
		// The sprinkler fills water and starts its own lifetime, during which chkLoadData does not
		// drain water.
		case 4:
			BUG.THINGS[4]--;
			BUG.WATERDAY_L = System.currentTimeMillis();
        	BUG.WATER = BaseDefine.MAX_WATER;
        	BUG.AUTOWATERDAY_L = BUG.WATERDAY_L;
        	WATER_SEL = 1;
			break;
		case 5:
			BUG.THINGS[5]--;
			BUG.STR += 10;
			break;
		// This item trades 80 CON for 30 strength; if CON falls to 0 or below the game ends at
		// once with step 99.
		case 6:
			BUG.THINGS[6]--;
			BUG.STR += 30;
			BUG.CON -= 80;
        	if(BUG.CON<=0){
        		GAME_STEP = 99;
        		UPDATE = true;
        	}
			break;
		case 7:
			// Manual watering only refills and restarts the drain clock; it does not touch the
			// sprinkler state.
			BUG.WATERDAY_L = System.currentTimeMillis();
        	BUG.WATER = BaseDefine.MAX_WATER;
			break;
		}
	}
	
	/**
	 * Runs on every in-game render. Once at least one DateDeff unit has passed since TIME_1, a fed
	 * and watered pet gains CON (5 or 10 by food type) and 1 HP, both capped, and the derived
	 * values are recomputed. TIME_1 jumps to now, so a long pause between renders earns a single
	 * tick.
	 */
	private void chkTime(){
		NOWTIMES = System.currentTimeMillis();
		if(BaseDefine.DateDeff(TIME_1, NOWTIMES)>=1){//檢查時間
			TIME_1 = NOWTIMES;
			if(BUG.FOOD>0&&BUG.WATER>0){
				if(BUG.FOOD_TYPE==1){
					BUG.CON = BUG.CON + 5>=BUG.MAXCON ? BUG.MAXCON : BUG.CON + 5;
					BUG.HP = BUG.HP + 1 >=BUG.MAXHP ? BUG.MAXHP : BUG.HP + 1;
				}else if(BUG.FOOD_TYPE==2){
					BUG.CON = BUG.CON + 10>=BUG.MAXCON ? BUG.MAXCON : BUG.CON + 10;
					BUG.HP = BUG.HP + 1 >=BUG.MAXHP ? BUG.MAXHP : BUG.HP + 1;
				}
			}
			// The recomputation rebuilds water, food and HP from the timestamps after the per-tick
			// gains.
			chkLoadData();
		}
		// HP 0 leads to the normal game over and -999 to the age ending; both force a repaint.
		if(BUG.HP==0){
			GAME_STEP = 99;
    		UPDATE = true;
		}else if(BUG.HP==-999){
			GAME_STEP = 999;
    		UPDATE = true;
		}
	}
	
	/**
	 * Picks the screen for GAME_STEP. Static screens draw only when UPDATE is set; the title menu
	 * (1) and in-game menu (3) draw every pass to animate.
	 */
	private void gameMain(Graphics g){
		switch(GAME_STEP){
		// The logo stays until BaseDefine.RUNTIMES exceeds eight times BUG_SHOW_DELEY, then
		// RUNTIMES is reset for the next screen.
		case -1:
			if(UPDATE){//圖
				drawLogo(g);
				UPDATE = false;
			}
			if(BaseDefine.RUNTIMES>BaseDefine.BUG_SHOW_DELEY*8){
				GAME_STEP = 0;
				BaseDefine.RUNTIMES = 0;
				UPDATE = true;
			}
			break;
		case 0:
			drawLoadTitle(g);
			// LOAD_COUNT is raised after drawing, so the loader sees counts 0 to 5 and the step
			// changes when it reaches 6.
			LOAD_COUNT++;
			if(LOAD_COUNT==LOAD_TIMES){
				// When an upload was requested at the exit prompt, the title loader leads to name
				// entry instead of the menu.
				if(WILLUPLOAD){
					GAME_STEP = 22;
				}else{
					GAME_STEP = 1;
				}
				BaseDefine.RUNTIMES = 0;
			}
			break;
		case 1://開始選單
			drawMenu(g);
			break;
		case 2:
			if(UPDATE){
				drawBase(g);
				UPDATE = false;
			}
			break;
		case 3:
			drawGameMain(g);
			break;
		// In-game loading rebuilds the game screen images and background, then switches to the
		// main game screen.
		case 13:
			drawLoading(g);
			LOAD_COUNT++;
			if(LOAD_COUNT==LOAD_TIMES){
				GAME_STEP = 3;
				BaseDefine.RUNTIMES = 0;
			}
			break;
		case 22:
			if(editTime > 0) editTime--;
			if(UPDATE){
				drawUpload(g);
				UPDATE = false;
			}
			break;
		case 24:
			if(UPDATE){
				drawScore(g);
				UPDATE = false;
			}
			break;
		case 30:
			if(UPDATE){
				drawStatus(g);
				UPDATE = false;
			}
			break;
		case 31:
			if(UPDATE){
				drawShop(g);
				UPDATE = false;
			}
			break;
		case 32:
			if(UPDATE){
				drawThing(g);
				UPDATE = false;
			}
			break;
		case 33:
			if(UPDATE){
				drawFood(g);
				UPDATE = false;
			}
			break;
		case 34:
			if(UPDATE){
				drawWater(g);
				UPDATE = false;
			}
			break;
		// Every message box uses the same drawer, which picks its text by GAME_STEP.
		case 45:
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
		case 52:
			if(UPDATE){
				drawMsg(g);
				UPDATE = false;
			}
			break;
		case 99:
		case 999:
			if(UPDATE){
				// The game-over image is loaded here rather than by the handler that set step 99
				// or 999, since those steps are reached from several places.
				loadImage(99);
				drawGameOver(g);
				UPDATE = false;
			}
			break;
		}
	}
	
	/**
	 * Handles keys for the current GAME_STEP; m_KeyState 8 and 2 move down and up, 5 confirms, and
	 * 12 and 13 leave or open screens as each case shows.
	 */
	private void inputMain(){
		switch(GAME_STEP){
		case 1://開始選單
			// Five title entries wrap around: 0 start, 1 help, 2 about, 3 settings, 4 exit.
			if(m_KeyState[8]){//按下鍵
    			CONTROL_SEL = CONTROL_SEL==4?0:CONTROL_SEL+1;
    		} 
    		else if(m_KeyState[2]){//按上鍵
    			CONTROL_SEL = CONTROL_SEL==0?4:CONTROL_SEL-1;
    		}else if(m_KeyState[5]){//按開始滑鼠
    			menuControl();
    		}
			break;
		case 2:
			if(CONTROL_SEL==2){
				if(m_KeyState[8]){//按下鍵
	    			// Scrolling stops at the last full page, keeping MEMO_SEL + ABOUNT_LINE within
	    			// the text array.
	    			MEMO_SEL = MEMO_SEL==BaseDefine.abount.length - BaseDefine.ABOUNT_LINE ? BaseDefine.abount.length - BaseDefine.ABOUNT_LINE : MEMO_SEL + 1;
	    			UPDATE = true;
	    		} 
	    		else if(m_KeyState[2]){//按上鍵
	    			MEMO_SEL = MEMO_SEL==0 ? 0 : MEMO_SEL - 1;
	    			UPDATE = true;
	    		}else if(m_KeyState[12]){//回到主選單
	    			GAME_STEP = 1;
	    			UPDATE = true;
	    		}
			}else if(CONTROL_SEL==1){
				if(m_KeyState[8]){//按下鍵
	    			MEMO_SEL = MEMO_SEL==BaseDefine.memo.length - BaseDefine.MEMO_LINE ? BaseDefine.memo.length - BaseDefine.MEMO_LINE : MEMO_SEL + 1;
	    			UPDATE = true;
	    		} 
	    		else if(m_KeyState[2]){//按上鍵
	    			MEMO_SEL = MEMO_SEL==0 ? 0 : MEMO_SEL - 1;
	    			UPDATE = true;
	    		}else if(m_KeyState[12]){//回到主選單
	    			GAME_STEP = 1;
	    			UPDATE = true;
	    		}
			}else if(CONTROL_SEL==3){//設定
				// The sound choice takes effect on leaving the settings page: music is stopped or
				// restarted with the title melody.
				if(m_KeyState[12]){//回到主選單
	    			GAME_STEP = 1;
	    			if(!SOUND) stopsound(); else playsound("menu.mid", 0);
	    		}else if(m_KeyState[6]){
	    			SOUND = false;
	    		}else if(m_KeyState[4]){
	    			SOUND = true;
	    		}
				// Any key here repaints, so the toggle shows the new setting at once.
				UPDATE = true;
			}
			break;
		case 3:
			if(m_KeyState[8]){//按下鍵
    			// Six in-game entries wrap around and match the six cases of menuControl.
    			MAIN_SEL = MAIN_SEL==5?0:MAIN_SEL+1;
    			
    		} 
    		else if(m_KeyState[2]){//按上鍵
    			MAIN_SEL = MAIN_SEL==0?5:MAIN_SEL-1;
    		}else if(m_KeyState[5]){//按開始滑鼠
    			menuControl();
    		}else if(m_KeyState[13]){
    			// Opens the exit prompt (step 52) with the loader counter reset, because
    			// confirming it goes through the title loader.
    			GAME_STEP = 52;
    			LOAD_COUNT = 0;
    			UPDATE = true;
    		}
			break;
		case 22:
			if(m_KeyState[12]){//回到主選單
    			GAME_STEP = 1;
    			UPDATE = true;
    			WILLUPLOAD = false;
    		}else if(m_KeyState[13]){
    			// upload() finishes or fails before the score screen is chosen, so SCORE is
    			// already set when drawScore runs.
    			upload();
    			GAME_STEP = 24;
    			UPDATE = true;
    			WILLUPLOAD = false;
    		}else{
    			// Any other key goes to multi-tap text entry with the raw key code.
    			inputName(key_code);
    			UPDATE = true;
    		}
			break;
		case 24:
			if(m_KeyState[12]){//回到主選單
    			GAME_STEP = 1;
    			UPDATE = true;
    		}
			break;
		case 30:
			if(m_KeyState[5]){//回到遊戲內
    			GAME_STEP = 3;
    			UPDATE = true;
    		}
			break;
		case 31:
			if(m_KeyState[8]){//按下鍵
				// The cursor clamps at 0 and 6, the seven shop entries indexed by SHOP_MONEY,
				// SHOP_UNIT and SHOP_BUY.
				SHOP_SEL = SHOP_SEL==6?6:SHOP_SEL+1;
    			UPDATE = true;
    		} 
    		else if(m_KeyState[2]){//按上鍵
    			SHOP_SEL = SHOP_SEL==0?0:SHOP_SEL-1;
    			UPDATE = true;
    		}else if(m_KeyState[5]){//商店確認鍵
    			menuControl();
    			UPDATE = true;
    		}else if(m_KeyState[13]){
    			GAME_STEP = 3;
    			UPDATE = true;
    		}
			break;
		case 32:
			if(m_KeyState[8]){//按下鍵
    			// With nothing owned, THING_TOTAL is 0 and the cursor stays at 0.
    			if(THING_TOTAL>0){
    				THING_SEL = THING_SEL==(THING_TOTAL-1)?(THING_TOTAL-1):THING_SEL+1;
    			}
				UPDATE = true;
    		} 
    		else if(m_KeyState[2]){//按上鍵
    			THING_SEL = THING_SEL==0?0:THING_SEL-1;
    			UPDATE = true;
    		}else if(m_KeyState[5]){//商店確認鍵
    			// menuControl reads THING_SEL before it is reset here, so the reset must stay
    			// after the call.
    			menuControl();
    			UPDATE = true;
    			THING_SEL = 0;
    		}else if(m_KeyState[13]){
    			GAME_STEP = 3;
    			UPDATE = true;
    		}
			break;
		case 33:
			if(m_KeyState[8]){//按下鍵
    			if(THING_TOTAL>0){
    				FOOD_SEL = FOOD_SEL==(THING_TOTAL-1)?(THING_TOTAL-1):FOOD_SEL+1;
    			}
				UPDATE = true;
    		} 
    		else if(m_KeyState[2]){//按上鍵
    			FOOD_SEL = FOOD_SEL==0?0:FOOD_SEL-1;
    			UPDATE = true;
    		}else if(m_KeyState[5]){//商店確認鍵
    			// Food is used without a message box: the screen returns to the game straight
    			// after feeding.
    			menuControl();
    			UPDATE = true;
    			GAME_STEP = 3;
    			FOOD_SEL = 0;
    		}else if(m_KeyState[13]){
    			GAME_STEP = 3;
    			UPDATE = true;
    		}
			break;
		case 34:
			if(m_KeyState[8]){//下鍵
				// With no sprinkler in stock the cursor stays on manual watering.
				if(BUG.THINGS[4]>0){
					// Moving down selects the sprinkler only when one is in stock.
					WATER_SEL = 1;
				}
				UPDATE = true;
    		} 
    		else if(m_KeyState[2]){//上鍵
    			// While a sprinkler is running, manual watering cannot be chosen.
    			if(BUG.AUTOWATERDAY_L==0) WATER_SEL = 0;
    			UPDATE = true;
    		}else if(m_KeyState[5]){//確認鍵
    			// With a sprinkler already running, confirm shows the "in use" box (step 50)
    			// instead of watering.
    			if(BUG.AUTOWATERDAY_L==0){
    				menuControl();
        			UPDATE = true;
    			}else{
    				UPDATE = true;
    				GAME_STEP = 50;
    			}
    		}else if(m_KeyState[13]){
    			GAME_STEP = 3;
    			UPDATE = true;
    		}
			break;
		case 45:
		case 46:
		case 47:
		case 48:
		case 49:
		case 50:
			// Each message box closes back to the in-game menu on confirm.
			if(m_KeyState[5]){
				GAME_STEP = 3;
    			UPDATE = true;
			}
			break;
		// On the exit prompt, confirm goes to the title loader, which saves the pet before
		// reloading; left or right toggles the upload answer.
		case 52:
			if(m_KeyState[5]){
				GAME_STEP = 0;
    			UPDATE = true;
			}else if(m_KeyState[6]||m_KeyState[4]){
				WILLUPLOAD = !WILLUPLOAD;
				UPDATE = true;
			}
			break;
		case 99:
		case 999:
			// After either ending, key 13 runs the title loader again, which saves and then
			// reloads the records.
			if(m_KeyState[13]){
				GAME_STEP = 0;
				LOAD_COUNT = 0;
			}
			break;
		}
	}
	
	//控制選單功能
	private void menuControl(){
		// Acts on the confirmed entry of the current screen. Screens that need images call
		// loadImage before setting their step, so the first UPDATE repaint already has them.
		switch(GAME_STEP){
		case 1://開始選單功能
			switch(CONTROL_SEL){
    		case 0://遊戲開始
    			// Starting the game goes through in-game loading (step 13) and restarts the tick
    			// clock so no elapsed time is counted at entry.
    			LOAD_COUNT = 0;
    			GAME_STEP = 13;
    			TIME_1 = NOWTIMES;
    			BaseDefine.RUNTIMES = 0;
    			break;
    		case 1://遊戲說明
    		case 2://關於此遊戲
    		case 3://遊戲設定
    			// Help, about and settings share step 2; drawBase and inputMain tell them apart by
    			// CONTROL_SEL.
    			MEMO_SEL = 0;
    			GAME_STEP = 2;
    			break;
    		case 4://離開遊戲
    			// Music is stopped and the game thread ended before the application quits.
    			stopsound();
    			runend();//結束遊戲內執行緒
    			BeetleKing.quitApp();
    			break;
    		}
			break;
		case 3://遊戲內主選單功能
			switch(MAIN_SEL){
			case 0://狀態
				// The status screen only shows values; nothing changes until the player returns.
				loadImage(30);
				GAME_STEP = 30;
				break;
			case 1://商店
				loadImage(31);
				GAME_STEP = 31;
				// Purchase counts start from zero on each visit.
				SHOP_BUY = new int[]{0, 0, 0, 0, 0, 0, 0};
				break;
			case 2://戰鬥
				// A battle only starts when CON is above 70; otherwise the entry does nothing.
				if(BUG.CON>70){
					// Switching GAME_CONTROL makes the next render run the battle loader from step
					// 0.
					GAME_CONTROL = 1;
					FIRE_STEP = 0;
					LOAD_COUNT = 0;
				}
				break;
			case 3://道具
				loadImage(32);
				GAME_STEP = 32;
				THING_SEL = 0;
				THING_TOTAL = 0;
				// Counts the owned kinds of usable items so the cursor range matches the rows
				// drawItem shows.
				for(int i=0;i<4;i++){
					if(THING_HAVE[i]>0) THING_TOTAL++;
				}
				break;
			case 4://食物
				loadImage(33);
				GAME_STEP = 33;
				FOOD_SEL = 0;
				THING_TOTAL = 0;
				// Only the two food entries in BUG.THINGS[0] and [1] are counted.
				if(BUG.THINGS[0]>0) THING_TOTAL++;
				if(BUG.THINGS[1]>0) THING_TOTAL++;
				break;
			case 5://灑水器
				loadImage(34);
				GAME_STEP = 34;
				FOOD_SEL = 0;
				break;
			}
			break;
		case 31://商店
			// A purchase happens only when the money covers the price, and nothing is shown when
			// it does not. Example: with 30 money and a price of 40, no count, stock or money
			// changes.
			if(BUG.MONEY>=BaseDefine.SHOP_MONEY[SHOP_SEL]){
				SHOP_BUY[SHOP_SEL]++;
				// Stock grows by the shop unit, while the THING_HAVE mirror grows by one per
				// purchase for the four usable items (entries 2, 3, 5, 6).
				BUG.THINGS[SHOP_SEL]+=BaseDefine.SHOP_UNIT[SHOP_SEL];
				BUG.MONEY -= BaseDefine.SHOP_MONEY[SHOP_SEL];
				
				if(SHOP_SEL==2){
					THING_HAVE[0]++;
				}else if(SHOP_SEL ==3){
					THING_HAVE[1]++;
				}else if(SHOP_SEL==5){
					THING_HAVE[2]++;
				}else if(SHOP_SEL ==6){
					THING_HAVE[3]++;
				}
			}
			break;
		case 32:
			// Maps the visible row THING_SEL back to an item by counting only owned kinds.
			// Example: THING_HAVE {0,2,0,1} with THING_SEL 1 skips kind 0, takes kind 1 as row 0
			// and kind 3 as row 1, so it uses the fourth item and shows box 48.
			int n=0;
			// Set first so that a row with no match falls back to the main game screen.
			GAME_STEP = 3;
			for(int i=0;i<4;i++){
				if(THING_HAVE[i]>0){
					// The chosen kind loses one in the mirror here, and useThing takes one from
					// BUG.THINGS.
					if(n==THING_SEL){
						THING_HAVE[i]--;
						if(i==0) {
							useThing(2);
							GAME_STEP = 45;
						}else
						if(i==1) {
							useThing(3);
							GAME_STEP = 46;
						}else
						if(i==2) {
							useThing(5);
							GAME_STEP = 47;
						}else
						if(i==3) {
							// The message step is set before useThing(6) so that if that item
							// drops CON to 0 or below, the game-over step it sets is not
							// overwritten.
							GAME_STEP = 48;
							useThing(6);
						}
						break;
					}
					n++;
				}
			}
			
			break;
		case 33:
			// Same row-to-item mapping for the two food kinds, reusing n.
			n=0;
			for(int i=0;i<2;i++){
				if(BUG.THINGS[i]>0){
					if(n==FOOD_SEL){
						if(i==0) {
							useThing(0);
						}else
						if(i==1) {
							useThing(1);
						}
						break;
					}
					n++;
				}
			}
			
			break;
		case 34:
			// The sprinkler option uses one from stock and shows box 49, or returns to the game
			// when none are left; manual watering (0) is free.
			if(WATER_SEL==1){
				if(BUG.THINGS[4]>0){
					useThing(4);
					GAME_STEP = 49;
				}else{
					GAME_STEP = 3;
				}
			}else if(WATER_SEL==0){
				useThing(7);
				GAME_STEP = 3;
			}
			break;
		}
	}
	
	/**
	 * Multi-tap text entry. In name mode keys 2 to 9 cycle through their letter groups within the
	 * editTime window, in phone mode digits are appended, star switches fields and pound deletes
	 * the last character of the active field.
	 */
	private void inputName(int keyCode){
		// This assumes KEY_NUM0 to KEY_NUM9 are consecutive codes, which the MIDP key constants
		// are.
		if(keyCode >= KEY_NUM0&&keyCode <= KEY_NUM9){//暫時鍵(數字)
			if(nameedit){
				// Keys 0 and 1 add nothing to the name.
				if(keyCode >= KEY_NUM2&&keyCode <= KEY_NUM9){
					// editTime is counted down once per frame in step 22, stopping at 0.
					if(editTime <= 0){//第一次輸入
						// When the window has closed, a press adds the first letter of its group.
						editCharIndex = 0;
						playerName += key[keyCode-KEY_NUM2][0];
						editBack = keyCode;
					}else{//連續輸入
						// A different key within the window starts a new letter instead of
						// changing the last one.
						if(keyCode != editBack){
							editCharIndex = 0;
							editBack = keyCode;
						}else{
							// The same key within the window removes the last letter so the next
							// letter of the group replaces it. Example: pressing key 2 three times
							// quickly gives "A", then "B", then "C", and a fourth press wraps to
							// "A" because 3 % 3 is 0.
							editCharIndex++;
							playerName = playerName.substring(0,playerName.length()-1);
						}
						int i = keyCode-KEY_NUM2;
						playerName += key[i][editCharIndex%key[i].length];
					}
					// Growing to 8 characters drops the newest one, so a name holds at most 7.
					if(playerName.length()==8) {
						playerName = playerName.substring(0,playerName.length()-1);
					}
					// Every accepted letter reopens the 30-frame window for the same key.
					editTime = 30;
				}
			}else{
				// The digit is the key code minus KEY_NUM0.
				playerTel += String.valueOf(keyCode-KEY_NUM0);
				// Reaching 11 digits drops the newest one, so the phone field holds at most 10.
				if(playerTel.length()==11){
					playerTel = playerTel.substring(0,playerTel.length()-1);
				}
			}
		}else if(keyCode == KEY_STAR){//"＊"鍵
			nameedit = !nameedit;//切換輸入模式
		}else if(keyCode == KEY_POUND){//"＃"鍵 刪除
			// Deleting on an empty field does nothing.
			if(nameedit){//名字
				if(!playerName.equals("")){
					playerName = playerName.substring(0,playerName.length()-1);
				}
			}else{
				if(!playerTel.equals("")){
					playerTel = playerTel.substring(0,playerTel.length()-1);
				}
			}
		}
	}
	
	/**
	 * The logo is loaded on each repaint, which happens only when UPDATE is set.
	 */
	private void drawLogo(Graphics g){
		try {
            img_tmp14 = Image.createImage("/image/logo.png");
        } catch (Exception ex) {
        }
		g.setColor(0);
    	g.fillRect(0, 0, BaseDefine.SCREEN_W, BaseDefine.SCREEN_H);
		g.setColor(2236962);
    	g.fillRect(BaseDefine.LEFT_X, BaseDefine.LEFT_Y, BaseDefine.DISPLAY_SCREEN_W, BaseDefine.DISPLAY_SCREEN_H);
    	// The logo is centered in the display area by half of the leftover width and height.
    	int x = BaseDefine.LEFT_X + (BaseDefine.DISPLAY_SCREEN_W-img_tmp14.getWidth())/2;
    	int y = BaseDefine.LEFT_Y + (BaseDefine.DISPLAY_SCREEN_H-img_tmp14.getHeight())/2;
    	g.drawImage(img_tmp14, x, y, Graphics.TOP|Graphics.LEFT);
	}
	
	/**
	 * Title loader: each LOAD_COUNT does one job, and the bar grows by 100 / LOAD_TIMES pixels per
	 * step. Example: with LOAD_TIMES 6 each step adds 16, so step 5 shows 80 of 100 pixels.
	 */
	private void drawLoadTitle(Graphics g){
		g.setColor(255, 255, 255);
    	g.fillRect(BaseDefine.LEFT_X, BaseDefine.LEFT_Y, BaseDefine.DISPLAY_SCREEN_W, BaseDefine.DISPLAY_SCREEN_H);
    	g.setColor(0);
    	int x = BaseDefine.LEFT_X + (BaseDefine.DISPLAY_SCREEN_W-100)/2;
    	int y = BaseDefine.LEFT_Y + (BaseDefine.DISPLAY_SCREEN_H/2-5);
		g.drawRect(x, y, 100, 5);
		g.setColor(255, 0, 0);
		g.fillRect(x, y, (LOAD_COUNT*(100/LOAD_TIMES)),5);
		// The order matters: help images (0), create or save data (1), title images and background
		// (2), read data (3), then title music (4). Count 5 only draws the bar.
		switch(LOAD_COUNT){
		case 0:
			g.drawString("Loading..", x, y-20, Graphics.TOP|Graphics.LEFT);
			loadImage(2);//載入遊戲說明的圖
			break;
		case 1:
			// newData runs on the first pass only; later passes save the current pet before
			// loadData re-reads it.
			if(!START_GAME){
				g.drawString("Chking.", x, y-20, Graphics.TOP|Graphics.LEFT);
				newData();
				START_GAME = true;
			}else{
				g.drawString("Saving.", x, y-20, Graphics.TOP|Graphics.LEFT);
				saveData();
			}
			break;
		case 2:
			g.drawString("Loading...", x, y-20, Graphics.TOP|Graphics.LEFT);
			loadImage(0);//載入主選單的圖
			// Paints the title picture into the buffer that drawMenu copies as its background.
			loadToBuffer(0);//把主選單的圖畫下來
			break;
		case 3:
			g.drawString("Music....", x, y-20, Graphics.TOP|Graphics.LEFT);
			// loadData runs after newData or saveData, so a record exists when it reads.
			loadData();//讀寄資料
			break;
		case 4:
			g.drawString("Loading....", x, y-20, Graphics.TOP|Graphics.LEFT);
			playsound("menu.mid", 0);//主選單音樂
			break;
		}
	}
	
	/**
	 * In-game loader: game images (0), main background (1), background into the buffer (2), game
	 * music (3); counts 4 and 5 only draw the bar.
	 */
	private void drawLoading(Graphics g){
		g.setColor(255, 255, 255);
    	g.fillRect(BaseDefine.LEFT_X, BaseDefine.LEFT_Y, BaseDefine.DISPLAY_SCREEN_W, BaseDefine.DISPLAY_SCREEN_H);
    	g.setColor(0);
    	int x = BaseDefine.LEFT_X + (BaseDefine.DISPLAY_SCREEN_W-100)/2;
    	int y = BaseDefine.LEFT_Y + (BaseDefine.DISPLAY_SCREEN_H/2-5);
		g.drawRect(x, y, 100, 5);
		g.setColor(255, 0, 0);
		g.fillRect(x, y, (LOAD_COUNT*(100/LOAD_TIMES)),5);
		// Entering the game and returning from a battle both go through this, so every image slot
		// the main screen uses is refilled.
		switch(LOAD_COUNT){
		case 0:
			g.drawString("Loading.", x, y-20, Graphics.TOP|Graphics.LEFT);
			loadImage(3);//載入進入遊戲內圖
			break;
		case 1:
			g.drawString("Loading..", x, y-20, Graphics.TOP|Graphics.LEFT);
			loadImage(13);
			break;
		case 2:
			g.drawString("Music...", x, y-20, Graphics.TOP|Graphics.LEFT);
			loadToBuffer(3);//把進入遊戲內圖畫下來
			break;
		case 3:
			g.drawString("Loading....", x, y-20, Graphics.TOP|Graphics.LEFT);
			playsound("main.mid", 0);
			break;
		}
	}
	
	//開始選單
	private void drawMenu(Graphics g){
		//畫背景
		g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
        //畫選單
		BaseDefine.drawClipImage(g, img_tmp2, 
				BaseDefine.TITLE_POINT[0], BaseDefine.TITLE_POINT[1], CONTROL_SEL, 
				BaseDefine.TITLE_POINT[8], BaseDefine.TITLE_POINT[9]);
        //畫箭頭
        if(BaseDefine.RUNTIMES<BaseDefine.BUG_SHOW_DELEY){
        	// The two arrows alternate between a resting and a spread position every
        	// BUG_SHOW_DELEY, spreading apart by TITLE_POINT[10] in the second half.
        	BaseDefine.drawClipImage(g, img_tmp3, 
	        		BaseDefine.TITLE_POINT[2], BaseDefine.TITLE_POINT[3], 0, 
	        		BaseDefine.TITLE_POINT[6], BaseDefine.TITLE_POINT[7]);
	        BaseDefine.drawClipImage(g, img_tmp3, 
	        		BaseDefine.TITLE_POINT[4], BaseDefine.TITLE_POINT[5], 1, 
	        		BaseDefine.TITLE_POINT[6], BaseDefine.TITLE_POINT[7]);
        }else if(BaseDefine.RUNTIMES>=BaseDefine.BUG_SHOW_DELEY){
        	// Both arrows move away from each other by the same offset during the second half.
        	BaseDefine.drawClipImage(g, img_tmp3, 
	        		BaseDefine.TITLE_POINT[2], BaseDefine.TITLE_POINT[3]-BaseDefine.TITLE_POINT[10], 0, 
	        		BaseDefine.TITLE_POINT[6], BaseDefine.TITLE_POINT[7]);
	        BaseDefine.drawClipImage(g, img_tmp3, 
	        		BaseDefine.TITLE_POINT[4], BaseDefine.TITLE_POINT[5]+BaseDefine.TITLE_POINT[10], 1, 
	        		BaseDefine.TITLE_POINT[6], BaseDefine.TITLE_POINT[7]);
        }
	    // Resetting at twice BUG_SHOW_DELEY restarts the two-phase arrow cycle.
	    if(BaseDefine.RUNTIMES>=BaseDefine.BUG_SHOW_DELEY*2) BaseDefine.RUNTIMES = 0;
	}
	
	//遊戲說明
	private void drawBase(Graphics g){
		// Needs the images from loadImage(2) and the arrows from loadImage(0), both loaded by the
		// title loader.
		BaseDefine.drawImage(g, img_tmp4, 0, 0);
		
		// The clip frame is picked from the settings page number: 0 for help, 1 for about, 3 for
		// settings.
		BaseDefine.drawClipImage(g, img_tmp6, 
				BaseDefine.TITLE_POINT[15], BaseDefine.TITLE_POINT[16], 0, 
				BaseDefine.TITLE_POINT[19], BaseDefine.TITLE_POINT[20]);
		
		switch(CONTROL_SEL){
		case 1:
			BaseDefine.drawClipImage(g, img_tmp5, 
					BaseDefine.TITLE_POINT[11], BaseDefine.TITLE_POINT[12], 0, 
					BaseDefine.TITLE_POINT[13], BaseDefine.TITLE_POINT[14]);
			// Shows MEMO_LINE lines starting at MEMO_SEL; FONT_W doubles as the line height, plus
			// a 3-pixel offset.
			for(int i=MEMO_SEL;i<BaseDefine.MEMO_LINE+MEMO_SEL;i++){
				BaseDefine.drawString(g, BaseDefine.memo[i], BaseDefine.TITLE_POINT[33], BaseDefine.TITLE_POINT[34]+((i-MEMO_SEL)*BaseDefine.FONT_W)+3);
			}
			
			// Scroll arrows appear only when there is text above or below the visible part.
			if(MEMO_SEL>0){
				BaseDefine.drawClipImage(g, img_tmp3, 
						BaseDefine.TITLE_POINT[37], BaseDefine.TITLE_POINT[38], 0, 
						BaseDefine.TITLE_POINT[6], BaseDefine.TITLE_POINT[7]);
			}
			if(MEMO_SEL<(BaseDefine.memo.length - BaseDefine.MEMO_LINE)){
				BaseDefine.drawClipImage(g, img_tmp3, 
						BaseDefine.TITLE_POINT[35], BaseDefine.TITLE_POINT[36], 1, 
						BaseDefine.TITLE_POINT[6], BaseDefine.TITLE_POINT[7]);
			}
			break;
		case 2:
			BaseDefine.drawClipImage(g, img_tmp5, 
					BaseDefine.TITLE_POINT[11], BaseDefine.TITLE_POINT[12], 1, 
					BaseDefine.TITLE_POINT[13], BaseDefine.TITLE_POINT[14]);
			for(int i=MEMO_SEL;i<BaseDefine.ABOUNT_LINE+MEMO_SEL;i++){
				BaseDefine.drawString(g, BaseDefine.abount[i], BaseDefine.TITLE_POINT[33], BaseDefine.TITLE_POINT[34]+((i-MEMO_SEL)*BaseDefine.FONT_W)+3);
			}

			if(MEMO_SEL>0){
				BaseDefine.drawClipImage(g, img_tmp3, 
						BaseDefine.TITLE_POINT[37], BaseDefine.TITLE_POINT[38], 0, 
						BaseDefine.TITLE_POINT[6], BaseDefine.TITLE_POINT[7]);
			}
			if(MEMO_SEL<(BaseDefine.abount.length - BaseDefine.ABOUNT_LINE)){
				BaseDefine.drawClipImage(g, img_tmp3, 
						BaseDefine.TITLE_POINT[35], BaseDefine.TITLE_POINT[36], 1, 
						BaseDefine.TITLE_POINT[6], BaseDefine.TITLE_POINT[7]);
			}
			break;
		case 3:
			BaseDefine.drawClipImage(g, img_tmp5, 
					BaseDefine.TITLE_POINT[11], BaseDefine.TITLE_POINT[12], 3, 
					BaseDefine.TITLE_POINT[13], BaseDefine.TITLE_POINT[14]);
			BaseDefine.drawString(g, "音效開關", BaseDefine.TITLE_POINT[53], BaseDefine.TITLE_POINT[54]);
			
			// Each sound state draws two different clip areas from the sound image, one for each
			// position.
			if(SOUND){
				BaseDefine.drawClipImage(g, img_tmp7, 
						BaseDefine.TITLE_POINT[39], BaseDefine.TITLE_POINT[40],
						BaseDefine.TITLE_POINT[45], BaseDefine.TITLE_POINT[46],
						BaseDefine.TITLE_POINT[43], BaseDefine.TITLE_POINT[44]);
				BaseDefine.drawClipImage(g, img_tmp7, 
						BaseDefine.TITLE_POINT[41], BaseDefine.TITLE_POINT[42],
						BaseDefine.TITLE_POINT[49], BaseDefine.TITLE_POINT[50],
						BaseDefine.TITLE_POINT[43], BaseDefine.TITLE_POINT[44]);
			}else{
				BaseDefine.drawClipImage(g, img_tmp7, 
						BaseDefine.TITLE_POINT[39], BaseDefine.TITLE_POINT[40],
						BaseDefine.TITLE_POINT[47], BaseDefine.TITLE_POINT[48],
						BaseDefine.TITLE_POINT[43], BaseDefine.TITLE_POINT[44]);
				BaseDefine.drawClipImage(g, img_tmp7, 
						BaseDefine.TITLE_POINT[41], BaseDefine.TITLE_POINT[42],
						BaseDefine.TITLE_POINT[51], BaseDefine.TITLE_POINT[52],
						BaseDefine.TITLE_POINT[43], BaseDefine.TITLE_POINT[44]);
			}
			break;
		}
	}
	
	/**
	 * The header clip is frame 2 of the strip used by drawBase, and both buttons of the button
	 * strip are shown.
	 */
	private void drawUpload(Graphics g){
		BaseDefine.drawImage(g, img_tmp4, 0, 0);

		BaseDefine.drawClipImage(g, img_tmp5, 
				BaseDefine.TITLE_POINT[11], BaseDefine.TITLE_POINT[12], 2, 
				BaseDefine.TITLE_POINT[13], BaseDefine.TITLE_POINT[14]);
		
		BaseDefine.drawClipImage(g, img_tmp6, 
				BaseDefine.TITLE_POINT[15], BaseDefine.TITLE_POINT[16], 0, 
				BaseDefine.TITLE_POINT[19], BaseDefine.TITLE_POINT[20]);
		
		BaseDefine.drawClipImage(g, img_tmp6, 
				BaseDefine.TITLE_POINT[17], BaseDefine.TITLE_POINT[18], 1, 
				BaseDefine.TITLE_POINT[19], BaseDefine.TITLE_POINT[20]);
		
		BaseDefine.drawString(g, new StringBuffer().append("經驗:").append(BUG.EXP).toString(), BaseDefine.TITLE_POINT[29], BaseDefine.TITLE_POINT[30]);
		
		BaseDefine.drawString(g, "#刪除*切換", BaseDefine.TITLE_POINT[31], BaseDefine.TITLE_POINT[32]);
		
		// The active field is drawn in red and the other in black, so the star key's switch shows
		// at once.
		if(nameedit){
			g.setColor(0, 0, 0);
			BaseDefine.drawString(g, "電話:", BaseDefine.TITLE_POINT[25], BaseDefine.TITLE_POINT[26]);
			BaseDefine.drawString(g, playerTel, BaseDefine.TITLE_POINT[27], BaseDefine.TITLE_POINT[28]);
			g.setColor(255, 0, 0);
			BaseDefine.drawString(g, "姓名:", BaseDefine.TITLE_POINT[21], BaseDefine.TITLE_POINT[22]);
			BaseDefine.drawString(g, playerName, BaseDefine.TITLE_POINT[23], BaseDefine.TITLE_POINT[24]);
		}else{
			g.setColor(0, 0, 0);
			BaseDefine.drawString(g, "姓名:", BaseDefine.TITLE_POINT[21], BaseDefine.TITLE_POINT[22]);
			BaseDefine.drawString(g, playerName, BaseDefine.TITLE_POINT[23], BaseDefine.TITLE_POINT[24]);
			g.setColor(255, 0, 0);
			BaseDefine.drawString(g, "電話:", BaseDefine.TITLE_POINT[25], BaseDefine.TITLE_POINT[26]);
			BaseDefine.drawString(g, playerTel, BaseDefine.TITLE_POINT[27], BaseDefine.TITLE_POINT[28]);
		}
	}
	
	/**
	 * Drawn every pass: buffered background, menu arrow, animated pet, water bar and food icon.
	 */
	private void drawGameMain(Graphics g){
		g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
		//畫箭頭
		BaseDefine.drawImage(g, img_tmp2, 
				BaseDefine.MAIN_POINT[0], BaseDefine.MAIN_POINT[1]+MAIN_SEL*BaseDefine.MAIN_POINT[4]);
		//畫蟲	
		if((BaseDefine.RUNTIMES%BaseDefine.BUG_SHOW_DELEY)==0) BUG_TYPE = BUG_TYPE==5?0:BUG_TYPE+1;
		BaseDefine.drawImage(g, img_tmp4, 
				BaseDefine.BUG_POINT[BUG_TYPE][0], BaseDefine.BUG_POINT[BUG_TYPE][1]);
		
		//蟲腳
		BaseDefine.drawClipImage(g, img_tmp5, 
				BaseDefine.BUG_POINT[BUG_TYPE][2], BaseDefine.BUG_POINT[BUG_TYPE][3], 
				BaseDefine.MAIN_POINT[5], BaseDefine.MAIN_POINT[6], 
				BaseDefine.MAIN_POINT[7], BaseDefine.MAIN_POINT[8]);
		// Each leg is a clip from the leg image placed at the offsets stored for the current pet
		// frame.
		BaseDefine.drawClipImage(g, img_tmp5, 
				BaseDefine.BUG_POINT[BUG_TYPE][4], BaseDefine.BUG_POINT[BUG_TYPE][5], 
				BaseDefine.MAIN_POINT[9], BaseDefine.MAIN_POINT[10], 
				BaseDefine.MAIN_POINT[11], BaseDefine.MAIN_POINT[12]);
		BaseDefine.drawClipImage(g, img_tmp5, 
				BaseDefine.BUG_POINT[BUG_TYPE][6], BaseDefine.BUG_POINT[BUG_TYPE][7], 
				BaseDefine.MAIN_POINT[13], BaseDefine.MAIN_POINT[14], 
				BaseDefine.MAIN_POINT[15], BaseDefine.MAIN_POINT[16]);
		BaseDefine.drawClipImage(g, img_tmp5, 
				BaseDefine.BUG_POINT[BUG_TYPE][8], BaseDefine.BUG_POINT[BUG_TYPE][9], 
				BaseDefine.MAIN_POINT[17], BaseDefine.MAIN_POINT[18], 
				BaseDefine.MAIN_POINT[19], BaseDefine.MAIN_POINT[20]);
		BaseDefine.drawClipImage(g, img_tmp5, 
				BaseDefine.BUG_POINT[BUG_TYPE][10], BaseDefine.BUG_POINT[BUG_TYPE][11], 
				BaseDefine.MAIN_POINT[21], BaseDefine.MAIN_POINT[22], 
				BaseDefine.MAIN_POINT[23], BaseDefine.MAIN_POINT[24]);
		BaseDefine.drawClipImage(g, img_tmp5, 
				BaseDefine.BUG_POINT[BUG_TYPE][12], BaseDefine.BUG_POINT[BUG_TYPE][13], 
				BaseDefine.MAIN_POINT[25], BaseDefine.MAIN_POINT[26], 
				BaseDefine.MAIN_POINT[27], BaseDefine.MAIN_POINT[28]);
		//水分
		for(int i=0;i<=BUG.WATER;i+=BaseDefine.WATER_LINE){
			// Draws one pixel per WATER_LINE points of water, and the inclusive loop shows one
			// pixel even at 0. Example: water 25 with WATER_LINE 5 draws pixels for 0, 5, 10, 15,
			// 20 and 25, six in all.
			BaseDefine.drawImage(g, img_tmp3, 
					BaseDefine.MAIN_POINT[2]+(i/BaseDefine.WATER_LINE), BaseDefine.MAIN_POINT[3]);
		}
		//食物
		if(BUG.FOOD>0){
			// The food icon follows the type set by the last feeding, and none is shown once the
			// food has run out.
			if(BUG.FOOD_TYPE==1){
				BaseDefine.drawImage(g, img_tmp6, 
						BaseDefine.MAIN_POINT[29], BaseDefine.MAIN_POINT[30]);
			}else if(BUG.FOOD_TYPE==2){
				BaseDefine.drawImage(g, img_tmp7, 
						BaseDefine.MAIN_POINT[29], BaseDefine.MAIN_POINT[30]);
			}
		}
	}
	
	/**
	 * Shows bars for HP and CON and numbers for strength, experience and money.
	 */
	private void drawStatus(Graphics g){
		int nextstep = BaseDefine.HP_LINE;
		BaseDefine.drawImage(g, img_tmp8, 
				BaseDefine.STATUS_POINT[0], BaseDefine.STATUS_POINT[1]);
		//體力
		for(int i=0;i<=BUG.HP;i+=BaseDefine.HP_LINE){
			// One clip per HP_LINE points, inclusive, as with the water bar.
			BaseDefine.drawClipImage(g, img_tmp10, 
					BaseDefine.STATUS_POINT[2]+(i/BaseDefine.HP_LINE), BaseDefine.STATUS_POINT[3],
					0, 0, BaseDefine.STATUS_POINT[16], BaseDefine.STATUS_POINT[17]);
		}
		//負重
		nextstep = BUG.CON / 101 < 1 ? BaseDefine.HP_LINE : (BUG.CON / 100 + 1) * BaseDefine.HP_LINE;
		// Above 100 CON the step grows so the bar keeps its length. Example: CON 250 with HP_LINE
		// 2 gives (250 / 100 + 1) * 2 = 6, so clips are drawn for 0, 6, ..., 246, which is 42 in
		// all.
		for(int i=0;i<=BUG.CON;i+=nextstep){
			BaseDefine.drawClipImage(g, img_tmp10, 
					BaseDefine.STATUS_POINT[4]+(i/nextstep), BaseDefine.STATUS_POINT[5], 
					BaseDefine.STATUS_POINT[18], BaseDefine.STATUS_POINT[19], 
					BaseDefine.STATUS_POINT[16], BaseDefine.STATUS_POINT[17]);
		}
		
		//力量
		BaseDefine.drawNumber(g, img_tmp11, 
				BUG.STR, BaseDefine.STATUS_POINT[6], BaseDefine.STATUS_POINT[7], 
				BaseDefine.STATUS_POINT[12], BaseDefine.STATUS_POINT[13], 
				BaseDefine.STATUS_POINT[14], BaseDefine.STATUS_POINT[15]);//力量
		//經驗
		BaseDefine.drawNumber(g, img_tmp11, 
				BUG.EXP, BaseDefine.STATUS_POINT[8], BaseDefine.STATUS_POINT[9], 
				BaseDefine.STATUS_POINT[12], BaseDefine.STATUS_POINT[13], 
				BaseDefine.STATUS_POINT[14], BaseDefine.STATUS_POINT[15]);//經驗
		//金錢
		BaseDefine.drawNumber(g, img_tmp11, 
				BUG.MONEY, BaseDefine.STATUS_POINT[10], BaseDefine.STATUS_POINT[11], 
				BaseDefine.STATUS_POINT[12], BaseDefine.STATUS_POINT[13], 
				BaseDefine.STATUS_POINT[14], BaseDefine.STATUS_POINT[15]);//金錢
		
	}
	
	private void drawShop(Graphics g){
		BaseDefine.drawImage(g, img_tmp8, 
				BaseDefine.SHOP_POINT[0], BaseDefine.SHOP_POINT[1]);
		
		// Money and purchases share the status-screen digit sizes from STATUS_POINT.
		BaseDefine.drawNumber(g, img_tmp11, 
				BUG.MONEY, BaseDefine.SHOP_POINT[2], BaseDefine.SHOP_POINT[3], 
				BaseDefine.STATUS_POINT[12], BaseDefine.STATUS_POINT[13], BaseDefine.STATUS_POINT[14], BaseDefine.STATUS_POINT[15]);//金錢
		
		// The digit count is the length of the number itself, so the count is drawn without
		// leading zeros.
		BaseDefine.drawNumber(g, img_tmp11, 
				SHOP_BUY[SHOP_SEL], BaseDefine.SHOP_POINT[4], BaseDefine.SHOP_POINT[5], 
				BaseDefine.STATUS_POINT[12], Integer.toString(SHOP_BUY[SHOP_SEL]).length(), BaseDefine.STATUS_POINT[14], BaseDefine.STATUS_POINT[15]);//買幾次
		
		int tmp = 0;
		int tmp1 = 0;
		// The entry picks two values: tmp, the clip offset of the description, and tmp1, the
		// arrow's y position. Entries 0 to 2 share the same offset and 2 to 6 share the same arrow
		// row.
		switch(SHOP_SEL){
		case 0:
			tmp1 = BaseDefine.SHOP_POINT[11];
			tmp = BaseDefine.SHOP_POINT[9];
			break;
		case 1:
			tmp1 = BaseDefine.SHOP_POINT[12];
			tmp = BaseDefine.SHOP_POINT[9];
			break;
		case 2:
			tmp1 = BaseDefine.SHOP_POINT[13];
			tmp = BaseDefine.SHOP_POINT[9];
			break;
		case 3:
			tmp1 = BaseDefine.SHOP_POINT[13];
			tmp = BaseDefine.SHOP_POINT[14];
			break;
		case 4:
			tmp1 = BaseDefine.SHOP_POINT[13];
			tmp = BaseDefine.SHOP_POINT[15];
			break;
		case 5:
			tmp1 = BaseDefine.SHOP_POINT[13];
			tmp = BaseDefine.SHOP_POINT[16];
			break;
		case 6:
			tmp1 = BaseDefine.SHOP_POINT[13];
			tmp = BaseDefine.SHOP_POINT[17];
			break;
		}
		BaseDefine.drawClipImage(g, img_tmp10, 
				BaseDefine.SHOP_POINT[6], BaseDefine.SHOP_POINT[7], BaseDefine.SHOP_POINT[8], tmp,
				BaseDefine.SHOP_POINT[18], BaseDefine.SHOP_POINT[19]);
		
		BaseDefine.drawImage(g, img_tmp9, BaseDefine.SHOP_POINT[10], tmp1);//箭頭
	}
	
	/**
	 * Rows are drawn only for owned kinds, stacked by THING_POINT[14] per row, so row numbers
	 * match the mapping in menuControl.
	 */
	private void drawThing(Graphics g){
		int n = 0;
		int tmp = 0;
		BaseDefine.drawImage(g, img_tmp8, BaseDefine.THING_POINT[0], BaseDefine.THING_POINT[1]);
		
		for(int i=0;i<4;i++){
			if(THING_HAVE[i]>0){
				switch(i){
				case 0:
					tmp = BaseDefine.THING_POINT[5];
					break;
				case 1:
					tmp = BaseDefine.THING_POINT[6];
					break;
				case 2:
					tmp = BaseDefine.THING_POINT[7];
					break;
				case 3:
					tmp = BaseDefine.THING_POINT[8];
					break;
				}
				BaseDefine.drawClipImage(g, img_tmp10, 
						BaseDefine.THING_POINT[2], BaseDefine.THING_POINT[3]+(n*BaseDefine.THING_POINT[14]), BaseDefine.THING_POINT[4], tmp,
						BaseDefine.THING_POINT[9], BaseDefine.THING_POINT[10]);
				// Counts are drawn as two digits with the small-digit sizes from WATER_POINT,
				// placed left of the arrow column.
				BaseDefine.drawNumber(g, img_tmp11, THING_HAVE[i], 
						BaseDefine.THING_POINT[11]-(BaseDefine.WATER_POINT[20]*2)-1, 
						BaseDefine.THING_POINT[3]+(n*BaseDefine.THING_POINT[14])+2, 
						BaseDefine.WATER_POINT[20], 2, BaseDefine.WATER_POINT[20], BaseDefine.WATER_POINT[21]);//數量
				n++;
			}
		}
		
		// The arrow moves by THING_POINT[13] per cursor row.
		BaseDefine.drawImage(g, img_tmp9, BaseDefine.THING_POINT[11], 
				BaseDefine.THING_POINT[12]+(BaseDefine.THING_POINT[13]*THING_SEL));//箭頭
	}
	
	/**
	 * Shows owned foods with counts, the cursor, the food left, and the last feeding time as digit
	 * images from the string getNowDate returns.
	 */
	private void drawFood(Graphics g){
		int n = 0;
		String food = BaseDefine.getNowDate(BUG.FOODDAY_L);
		BaseDefine.drawImage(g, img_tmp8, BaseDefine.FOOD_POINT[0], BaseDefine.FOOD_POINT[1]);
		
		// As with items, rows are stacked only for food kinds in stock.
		for(int i=0;i<2;i++){
			if(BUG.THINGS[i]>0){
				switch(i){
				case 0:
					BaseDefine.drawClipImage(g, img_tmp10, 
							BaseDefine.FOOD_POINT[2], BaseDefine.FOOD_POINT[3]+(n*BaseDefine.FOOD_POINT[11]), 
							BaseDefine.FOOD_POINT[4], BaseDefine.FOOD_POINT[4], 
							BaseDefine.FOOD_POINT[6], BaseDefine.FOOD_POINT[7]);
					break;
				case 1:
					BaseDefine.drawClipImage(g, img_tmp10, 
							BaseDefine.FOOD_POINT[2], BaseDefine.FOOD_POINT[3]+(n*BaseDefine.FOOD_POINT[11]), 
							BaseDefine.FOOD_POINT[4], BaseDefine.FOOD_POINT[5], 
							BaseDefine.FOOD_POINT[6], BaseDefine.FOOD_POINT[7]);
					break;
				}
				BaseDefine.drawNumber(g, img_tmp11, BUG.THINGS[i], 
						BaseDefine.FOOD_POINT[8]-(BaseDefine.WATER_POINT[20]*2)-1,
						BaseDefine.FOOD_POINT[3]+(n*BaseDefine.FOOD_POINT[11])+2, 
						BaseDefine.WATER_POINT[20], 2, BaseDefine.WATER_POINT[20], BaseDefine.WATER_POINT[21]);//數量
				n++;
			}
		}
		
		BaseDefine.drawImage(g, img_tmp9, BaseDefine.FOOD_POINT[8], 
				BaseDefine.FOOD_POINT[9]+(BaseDefine.FOOD_POINT[10]*FOOD_SEL));//箭頭
		
		// The remaining food amount is drawn with the large digits in img_tmp12.
		BaseDefine.drawNumber(g, img_tmp12, 
				BUG.FOOD, BaseDefine.FOOD_POINT[12], BaseDefine.FOOD_POINT[13], 
				BaseDefine.STATUS_POINT[12], Integer.toString(BUG.FOOD).length(), 
				BaseDefine.STATUS_POINT[14], BaseDefine.STATUS_POINT[15]);//剩幾個食物
		
		// Characters 2 to 7 of the date string are drawn one digit each. The column index skips a
		// slot after the second and fourth digit, so the columns are 14, 15, 17, 18, 20, 21 and
		// the two colons go at 16 and 19.
		int si = 2;
		int sj = 3;
		int tmp = 14;
		for(int i=0;i<6;i++){
			BaseDefine.drawNumber(g, img_tmp11, Integer.parseInt(food.substring(si, sj)), 
					BaseDefine.FOOD_POINT[tmp], BaseDefine.FOOD_POINT[22], 
					BaseDefine.FOOD_POINT[29], 1, 
					BaseDefine.FOOD_POINT[29], BaseDefine.FOOD_POINT[30]);//幾日幾時
			if(i==1||i==3) {
				tmp+=2;
			}else tmp++;
			si++;
			sj++;
		}
		// The separator glyph is a clip from the same small-digit image.
		BaseDefine.drawClipImage(g, img_tmp11, BaseDefine.FOOD_POINT[16], 
				BaseDefine.FOOD_POINT[22], BaseDefine.FOOD_POINT[31],BaseDefine.FOOD_POINT[32],
				BaseDefine.FOOD_POINT[29], BaseDefine.FOOD_POINT[30]);//：
		BaseDefine.drawClipImage(g, img_tmp11, BaseDefine.FOOD_POINT[19], 
				BaseDefine.FOOD_POINT[22], BaseDefine.FOOD_POINT[31],BaseDefine.FOOD_POINT[32],
				BaseDefine.FOOD_POINT[29], BaseDefine.FOOD_POINT[30]);//：
		
		// Characters 8 to 11 are drawn as two pairs on a second row with a slash glyph between
		// them.
		BaseDefine.drawNumber(g, img_tmp11, Integer.parseInt(food.substring(8, 9)), 
				BaseDefine.FOOD_POINT[23], BaseDefine.FOOD_POINT[28], 
				BaseDefine.FOOD_POINT[29], 1, 
				BaseDefine.FOOD_POINT[29], BaseDefine.FOOD_POINT[30]);//幾年1
		BaseDefine.drawNumber(g, img_tmp11, Integer.parseInt(food.substring(9, 10)), 
				BaseDefine.FOOD_POINT[24],BaseDefine.FOOD_POINT[28], 
				BaseDefine.FOOD_POINT[29], 1, 
				BaseDefine.FOOD_POINT[29], BaseDefine.FOOD_POINT[30]);//幾年2
		BaseDefine.drawClipImage(g, img_tmp11, BaseDefine.FOOD_POINT[25],
				BaseDefine.FOOD_POINT[28], BaseDefine.FOOD_POINT[33], BaseDefine.FOOD_POINT[34], 
				BaseDefine.FOOD_POINT[29], BaseDefine.FOOD_POINT[30]);///
		BaseDefine.drawNumber(g, img_tmp11, Integer.parseInt(food.substring(10, 11)), 
				BaseDefine.FOOD_POINT[26], BaseDefine.FOOD_POINT[28], 
				BaseDefine.FOOD_POINT[29], 1, 
				BaseDefine.FOOD_POINT[29], BaseDefine.FOOD_POINT[30]);//幾醉1
		BaseDefine.drawNumber(g, img_tmp11, Integer.parseInt(food.substring(11, 12)), 
				BaseDefine.FOOD_POINT[27], BaseDefine.FOOD_POINT[28], 
				BaseDefine.FOOD_POINT[29], 1, 
				BaseDefine.FOOD_POINT[29], BaseDefine.FOOD_POINT[30]);//幾醉2
	}
	
	private void drawWater(Graphics g){
		// Same layout as drawFood for the last watering time: digit columns 2, 3, 5, 6, 8, 9 with
		// colons at 4 and 7.
		String water = BaseDefine.getNowDate(BUG.WATERDAY_L);
		BaseDefine.drawImage(g, img_tmp8, BaseDefine.WATER_POINT[0], BaseDefine.WATER_POINT[1]);
		
		// The selection mark is placed on the manual or automatic row by WATER_SEL.
		if(WATER_SEL==0){ //手動灑水
			BaseDefine.drawImage(g, img_tmp10, BaseDefine.WATER_POINT[17], BaseDefine.WATER_POINT[18]);
		}else{
			BaseDefine.drawImage(g, img_tmp10, BaseDefine.WATER_POINT[17], BaseDefine.WATER_POINT[19]);
		}
		
		int si = 2;
		int sj = 3;
		int tmp = 2;
		for(int i=0;i<6;i++){
			BaseDefine.drawNumber(g, img_tmp11, Integer.parseInt(water.substring(si, sj)), 
					BaseDefine.WATER_POINT[tmp], BaseDefine.WATER_POINT[10], 
					BaseDefine.WATER_POINT[20], 1, 
					BaseDefine.WATER_POINT[20], BaseDefine.WATER_POINT[21]);//幾日幾時
			if(i==1||i==3) {
				tmp+=2;
			}else tmp++;
			si++;
			sj++;
		}
		// The two colons fill the columns the digit loop skipped.
		BaseDefine.drawClipImage(g, img_tmp11, BaseDefine.WATER_POINT[4], 
				BaseDefine.WATER_POINT[10], BaseDefine.WATER_POINT[22],BaseDefine.WATER_POINT[23],
				BaseDefine.WATER_POINT[20], BaseDefine.WATER_POINT[21]);//：
		BaseDefine.drawClipImage(g, img_tmp11, BaseDefine.WATER_POINT[7], 
				BaseDefine.WATER_POINT[10], BaseDefine.WATER_POINT[22],BaseDefine.WATER_POINT[23],
				BaseDefine.WATER_POINT[20], BaseDefine.WATER_POINT[21]);//：
		
		BaseDefine.drawNumber(g, img_tmp11, Integer.parseInt(water.substring(8, 9)), 
				BaseDefine.WATER_POINT[11], BaseDefine.WATER_POINT[16], 
				BaseDefine.WATER_POINT[20], 1, 
				BaseDefine.WATER_POINT[20], BaseDefine.WATER_POINT[21]);//幾年1
		BaseDefine.drawNumber(g, img_tmp11, Integer.parseInt(water.substring(9, 10)), 
				BaseDefine.WATER_POINT[12],BaseDefine.WATER_POINT[16], 
				BaseDefine.WATER_POINT[20], 1, 
				BaseDefine.WATER_POINT[20], BaseDefine.WATER_POINT[21]);//幾年2
		BaseDefine.drawClipImage(g, img_tmp11, BaseDefine.WATER_POINT[13],
				BaseDefine.WATER_POINT[16], BaseDefine.WATER_POINT[24], BaseDefine.WATER_POINT[25], 
				BaseDefine.WATER_POINT[20], BaseDefine.WATER_POINT[21]);///
		BaseDefine.drawNumber(g, img_tmp11, Integer.parseInt(water.substring(10, 11)), 
				BaseDefine.WATER_POINT[14], BaseDefine.WATER_POINT[16], 
				BaseDefine.WATER_POINT[20], 1, 
				BaseDefine.WATER_POINT[20], BaseDefine.WATER_POINT[21]);//幾醉1
		BaseDefine.drawNumber(g, img_tmp11, Integer.parseInt(water.substring(11, 12)), 
				BaseDefine.WATER_POINT[15], BaseDefine.WATER_POINT[16], 
				BaseDefine.WATER_POINT[20], 1, 
				BaseDefine.WATER_POINT[20], BaseDefine.WATER_POINT[21]);//幾醉2
	}
	
	//畫道具食物說明
	private void drawMsg(Graphics g){
		// Shows three text lines chosen by GAME_STEP; the exit prompt (52) lays its yes and no
		// options side by side instead.
		String msg1 = "";
		String msg2 = "";
		String msg3 = "";
		
		// img_tmp14 must hold the message box, which loadImage(3) provides on the in-game screens.
		BaseDefine.drawImage(g, img_tmp14, BaseDefine.THING_POINT[15], BaseDefine.THING_POINT[16]);
		
		switch(GAME_STEP){
		case 45:
			msg1 = "使用";
			msg2 = "體力回覆劑";
			msg3 = "體力+50";
			break;
		case 46:
			msg1 = "使用";
			msg2 = "強力營養劑";
			msg3 = "體力+100";
			break;
		case 47:
			msg1 = "使用";
			msg2 = "動能促進劑";
			msg3 = "攻擊+10";
			break;
		case 48:
			msg1 = "使用狂暴劑";
			msg2 = "攻擊+30";
			msg3 = "體力-80";
			break;
		case 49://灑水器
			msg1 = "使用";
			msg2 = "自動灑水器";
			msg3 = "有效"+BaseDefine.AUTOWATER_LIVE+"日";
			break;
		case 50://灑水器使用中
			msg1 = "自動灑水器";
			msg2 = "使用中";
			msg3 = "";
			break;
		case 52:
			msg1 = "上傳成績嗎";
			msg2 = "是";
			msg3 = "否";
			break;
		}
		BaseDefine.drawString(g, msg1, BaseDefine.THING_POINT[17], BaseDefine.THING_POINT[18]);
		// The chosen answer is drawn in red, and "no" sits two character widths right of "yes".
		if(GAME_STEP==52){
			if(WILLUPLOAD){
				g.setColor(255, 0, 0);
				BaseDefine.drawString(g, msg2, BaseDefine.THING_POINT[21], BaseDefine.THING_POINT[22]);
				g.setColor(0);
				BaseDefine.drawString(g, msg3, BaseDefine.THING_POINT[21]+BaseDefine.FONT_W*2, BaseDefine.THING_POINT[22]);
			}else{
				g.setColor(0);
				BaseDefine.drawString(g, msg2, BaseDefine.THING_POINT[21], BaseDefine.THING_POINT[22]);
				g.setColor(255, 0, 0);
				BaseDefine.drawString(g, msg3, BaseDefine.THING_POINT[21]+BaseDefine.FONT_W*2, BaseDefine.THING_POINT[22]);
			}
		}else{
			BaseDefine.drawString(g, msg2, BaseDefine.THING_POINT[19], BaseDefine.THING_POINT[20]);
			BaseDefine.drawString(g, msg3, BaseDefine.THING_POINT[21], BaseDefine.THING_POINT[22]);
		}
	}
	
	/**
	 * The buffer still holds the in-game background, and img_tmp4 holds the picture from
	 * loadImage(99), drawn at the pet's last frame position.
	 */
	private void drawGameOver(Graphics g){
		g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
		BaseDefine.drawImage(g, img_tmp4, 
				BaseDefine.BUG_POINT[BUG_TYPE][0], BaseDefine.BUG_POINT[BUG_TYPE][1]);
		// The age ending adds its text near the screen center.
		if(GAME_STEP==999){
			g.setColor(255, 0, 0);
			BaseDefine.drawString(g, "大限到了", BaseDefine.DISPLAY_SCREEN_W/2-(BaseDefine.FONT_W*2), BaseDefine.DISPLAY_SCREEN_H/2);
		}
	}
	
	/**
	 * Any exception resets SCORE to 0, and the input stream and connection are then closed.
	 */
	private void upload(){
		// The score sent is the pet's experience, with name and phone as typed.
		String url_Score = new StringBuffer().append(url).append("?name=")
				.append(playerName).append("&phone=")
				.append(playerTel).append("&score=")
				.append(BUG.EXP).toString();
		
		// The full request address is printed to the console.
		System.out.println(new StringBuffer().append("url_Score = ").append(url_Score).toString());
		
		HttpConnection hc = null;
		DataInputStream in = null;

		try {
			//"sms" 開頭的網址改用 XConnection
			XConnection connection = new XConnection();
			Object conn;
			// An address starting with "sms" uses an XConnection object in place of
			// Connector.open; either result is then used as an HttpConnection.
			if (url_Score.startsWith("sms")) {
				conn = connection;
			} else {
				conn = Connector.open(url_Score);
			}
			hc = (HttpConnection) conn;

			in = hc.openDataInputStream();
			// Reads the whole reply in 512-byte chunks until read returns -1, then parses it as
			// the rank number.
			ByteArrayOutputStream ba = new ByteArrayOutputStream();
			byte[] buffer = new byte[512];
			int bytes = 0;
			while ((bytes = in.read(buffer)) != -1) {
				ba.write(buffer, 0, bytes);
			}
			// A reply that is not a plain integer throws and ends in the catch block.
			SCORE = Integer.parseInt(new String(ba.toByteArray()));
			System.out.println(new StringBuffer().append("Upload score SUCCESS!=").append(SCORE).toString());
			ba.close();
			in.close();

			// The stream is closed before the connection on the success path.
			if (hc != null) {
				hc.close();
			}
		} catch (Exception ex) {
			System.out.println(new StringBuffer().append("Upload score error!=").append(ex.getMessage()).toString());
			SCORE = 0;
			try {
				if (in != null)
					in.close();
				if (hc != null)
					hc.close();
			} catch (Exception e) {}
		}
	} 
	
	/**
	 * Reuses the help images for the frame; header frame 2 matches the upload screen.
	 */
	private void drawScore(Graphics g){
		BaseDefine.drawImage(g, img_tmp4, 0, 0);

		BaseDefine.drawClipImage(g, img_tmp5, 
				BaseDefine.TITLE_POINT[11], BaseDefine.TITLE_POINT[12], 2, 
				BaseDefine.TITLE_POINT[13], BaseDefine.TITLE_POINT[14]);
		
		BaseDefine.drawClipImage(g, img_tmp6, 
				BaseDefine.TITLE_POINT[15], BaseDefine.TITLE_POINT[16], 0, 
				BaseDefine.TITLE_POINT[19], BaseDefine.TITLE_POINT[20]);
		
		// A rank above 0 means the upload worked.
		if(SCORE > 0){
			BaseDefine.drawString(g, "您的成績是:", BaseDefine.TITLE_POINT[25], BaseDefine.TITLE_POINT[26]);
			BaseDefine.drawString(g, new StringBuffer().append("第: ").append(SCORE).append(" 名").toString(), 
					BaseDefine.TITLE_POINT[27], BaseDefine.TITLE_POINT[28]);
		}else{
			BaseDefine.drawString(g, "上傳錯誤!", BaseDefine.TITLE_POINT[25], BaseDefine.TITLE_POINT[26]);
		}
	}
	
	/**
	 * Picks the enemy type from experience brackets: below 5 type 0, then random draws, where the
	 * last two brackets add 3 and 5 to the draw.
	 */
	private void newBadBug(){
		if(BUG.EXP<5){
			BADBUG = new BadBugData(0);
		}else if(BUG.EXP>=5&&BUG.EXP<20){
			BADBUG = new BadBugData(BaseDefine.getRand(4));
		}else if(BUG.EXP>=20&&BUG.EXP<40){
			BADBUG = new BadBugData(BaseDefine.getRand(5)+3);
		}else if(BUG.EXP>=40){
			BADBUG = new BadBugData(BaseDefine.getRand(5)+5);
		}
	}
	
	/**
	 * Applies one move's CON changes. Player moves (62 to 64) cost the player CON and, on success,
	 * take strength plus any bonus from the enemy; enemy moves (72, 73) mirror that. Example:
	 * strength 25 with a successful second move costs 10 and takes 25 + 20 = 45.
	 */
	private void chkWin(int type, boolean win){
		switch(type){
		case 62://衝力
			BUG.CON -= FIRE1_CON;
			BADBUG.CON -= BUG.STR;
			break;
		case 63://重力
			if(win){
				BUG.CON -= FIRE2_CON;
				BADBUG.CON = BADBUG.CON - BUG.STR - ELSE_ADD1;
			}else{
				BUG.CON -= FIRE2_CON;
			}
			break;
		case 64://翻天
			if(win){
				BUG.CON -= FIRE3_CON;
				BADBUG.CON = BADBUG.CON - BUG.STR - ELSE_ADD2;
			}else{
				BUG.CON -= FIRE3_CON;
			}
			break;
		// The enemy's basic move always lands: it costs the enemy 5 and takes its strength from
		// the player.
		case 72://衝力
			BADBUG.CON -= BADFIRE1_CON;
			BUG.CON -= BADBUG.STR;
			break;
		case 73://扭力
			if(win){
				BADBUG.CON -= BADFIRE2_CON;
				BUG.CON = BUG.CON - BADBUG.STR - ELSE_ADD2;
			}else{
				BADBUG.CON -= BADFIRE2_CON;
			}
			break;
		}
		// Only the player's CON is floored at 0; the enemy's can go negative, which step 8 still
		// reads as defeated.
		BUG.CON = BUG.CON<=0 ? 0 : BUG.CON;
		// Reloads the message box into img_tmp14, which drawFireOver draws right after this call.
		loadImage(8);
	}
	
	/*戰鬥*/
	private void fireMain(Graphics g){
		// Battle flow: load, menu, countdown, hand game, then the winner's animation, which
		// applies its CON changes at the end. Step 8 returns to the menu while both sides have CON
		// left and otherwise settles the battle; retreat (81) settles it as a loss. Step 9 goes
		// back to the main game.
		switch(FIRE_STEP){
		// The loader picks the enemy first, so its CON is known before the menu draws its bar.
		case 0://進入
			drawLoadingFire(g);
			LOAD_COUNT++;
			if(LOAD_COUNT==LOAD_TIMES){
				FIRE_STEP = 1;
				FIRE_SEL = 0;
				FIRE_GO = false;
			}
			break;
		case 1://戰鬥選單
			if(UPDATE){
				UPDATE = false;
				// The background is rebuilt on each repaint so the CON bars show the values after
				// the last exchange.
				loadToBuffer(5);
				drawFireMain(g);
			}
			break;
		case 2://倒數動畫
			// Shows 5, 4, 3, 2, 1 and then the GO frame, one per pass that meets the timing check;
			// after GO both hands are cleared and the hand game starts.
			if(BaseDefine.RUNTIMES%BaseDefine.FIRE_DELEY==0){
				drawBackNumber(g);
				BaseDefine.RUNTIMES = 0;
				GO_BACK--;
				if(GO_BACK<0){
					FIRE_STEP = 3;
					UPDATE = true;
					BUG_MORA = 0;
					BADBUG_MORA = 0;
					BaseDefine.RUNTIMES = 0;
				}
			}
			break;
		case 3://猜石頭
			// Waits until FIRE_DELEY has passed and a hand has been chosen; the first repaint
			// shows no hands, and once a choice exists the result is drawn and the game moves on.
			if(UPDATE&&BaseDefine.RUNTIMES>BaseDefine.FIRE_DELEY){
				drawMora(g);
				UPDATE = false;
				if(BUG_MORA!=0){
					FIRE_STEP = 31;
					BaseDefine.RUNTIMES = 0;
				}
			}
			break;
		// A short pause so both hands stay on screen before the result text.
		case 31:
			if(BaseDefine.RUNTIMES>BaseDefine.FIRE_DELEY){
				FIRE_STEP = 4;
			}
			break;
		case 4://猜石頭勝
			drawMoraWin(g);
			BaseDefine.RUNTIMES = 0;
			FIRE_STEP = 5;
			break;
		case 5:
			if(BaseDefine.RUNTIMES>BaseDefine.FIRE_DELEY){
				// Hands use 1, 2, 3. A draw restarts the countdown from 5.
				if(BUG_MORA==BADBUG_MORA){
					BaseDefine.RUNTIMES = 0;
					FIRE_STEP = 2;
					GO_BACK = 5;
				}else if((BUG_MORA-BADBUG_MORA)==2||(BUG_MORA-BADBUG_MORA)==-1){
					FIRE_STEP = 6;
					FIRE_WHO = true;
				}else{
					FIRE_STEP = 7;
					FIRE_WHO = false;
				}
			}
			break;
		// Redraws the ready pose every pass until the player confirms.
		case 6://自己攻擊
			drawReadyFire(g);
			break;
		case 61://選招式
			if(UPDATE){
				drawFireSel(g);
				UPDATE = false;
			}
			break;
		// The first move has no miss roll, so it always succeeds after its animation.
		case 62://招式1
			if(BaseDefine.RUNTIMES>BaseDefine.FIRE_DELEY){
				drawFire1(g);
				BaseDefine.RUNTIMES = 0;
				GO_BACK++;
				// The result is applied only after the animation: frame 7 ends the move and chkWin
				// must run before drawFireOver, which needs the reloaded message box.
				if(GO_BACK>6){
					FIRE_STEP = 8;
					chkWin(62, true);
					drawFireOver(g, 62, true);
				}
			}
			break;
		case 63://招式2
			if(BaseDefine.RUNTIMES>BaseDefine.FIRE_DELEY){
				// A hit reuses the first move's animation, which swaps in the move's own sprite
				// for this step; a miss plays drawFire2, which is one frame longer.
				if(FIRE_GET){
					drawFire1(g);
				}else{
					drawFire2(g);
				}
				BaseDefine.RUNTIMES = 0;
				GO_BACK++;
				if(FIRE_GET){
					if(GO_BACK>6){
						FIRE_STEP = 8;
						chkWin(63, true);
						drawFireOver(g, 63, true);
					}
				}else{
					if(GO_BACK>7){
						FIRE_STEP = 8;
						chkWin(63, false);
						drawFireOver(g, 63, false);
					}
				}
			}
			break;
		case 64://招式3
			if(BaseDefine.RUNTIMES>BaseDefine.FIRE_DELEY){
				if(FIRE_GET){
					drawFire3(g);
				}else{
					drawFire4(g);
				}
				BaseDefine.RUNTIMES = 0;
				GO_BACK++;
				if(FIRE_GET){
					if(GO_BACK>6){
						FIRE_STEP = 8;
						chkWin(64, true);
						drawFireOver(g, 64, true);
					}
				}else{
					if(GO_BACK>7){
						FIRE_STEP = 8;
						chkWin(64, false);
						drawFireOver(g, 64, false);
					}
				}
			}
			break;
		case 7://對方攻擊
			// The enemy picks its basic move or the twist move; the twist then rolls to land (73)
			// or miss (74), and both use the images of loadImage(73).
			if(BaseDefine.getRand(20)>10){
				loadImage(72);
				FIRE_STEP = 72;
			}else{
				loadImage(73);
				if(BaseDefine.getRand(100)>60){
					FIRE_STEP = 73;
				}else{
					FIRE_STEP = 74;
				}
			}
			
			// The counter and clock restart so the chosen animation begins from its first frame.
			BaseDefine.RUNTIMES = 0;
			GO_BACK = 0;
			break;
		case 72://怪蟲1
			if(BaseDefine.RUNTIMES>BaseDefine.FIRE_DELEY){
				drawFire72(g);
				BaseDefine.RUNTIMES = 0;
				GO_BACK++;
				if(GO_BACK>6){
					FIRE_STEP = 8;
					chkWin(72, true);
					drawFireOver(g, 72, true);
				}
			}
			break;
		case 73://怪蟲2
			if(BaseDefine.RUNTIMES>BaseDefine.FIRE_DELEY){
				drawFire73(g);
				BaseDefine.RUNTIMES = 0;
				GO_BACK++;
				// The twist animation is longer and ends after frame 10.
				if(GO_BACK>10){
					FIRE_STEP = 8;
					chkWin(73, true);
					drawFireOver(g, 73, true);
				}
			}
			break;
		case 74:
			if(BaseDefine.RUNTIMES>BaseDefine.FIRE_DELEY){
				drawFire74(g);
				BaseDefine.RUNTIMES = 0;
				GO_BACK++;
				if(GO_BACK>6){
					FIRE_STEP = 8;
					// The missed twist settles as a failed move 73, costing the enemy only.
					chkWin(73, false);
					drawFireOver(g, 73, false);
				}
			}
			break;
		case 8://戰鬥結束
			// Waits four delays on the result so the player can read it.
			if(BaseDefine.RUNTIMES>BaseDefine.FIRE_DELEY*4){
				// While both sides have CON left, the fight goes back to the menu for another
				// round.
				if(BUG.CON>0&&BADBUG.CON>0){
					FIRE_STEP = 1;
					FIRE_SEL = 0;
					UPDATE = true;
				}else{
					// The side that just acted decides the reading: if the player attacked, the
					// battle is won only if the enemy dropped; if the enemy attacked, it is lost
					// only if the player dropped.
					if(FIRE_WHO){//自己贏
						if(BADBUG.CON<=0){
							BUG.MONEY += BADBUG.MONEY;
							BUG.EXP += BADBUG.EXP;
							// Winning adds the enemy's money and experience and raises MAXCON by
							// experience times EXP_CON. Example: enemy experience 3 gives 15 more
							// MAXCON.
							BUG.MAXCON += BADBUG.EXP*EXP_CON;
							drawFireOver(g, 8, true);
						}else{
							drawFireOver(g, 8, false);
						}
					}else{//敵蟲贏
						if(BUG.CON<=0){
							drawFireOver(g, 8, false);
						}else{
							BUG.MONEY += BADBUG.MONEY;
							BUG.EXP += BADBUG.EXP;
							BUG.MAXCON += BADBUG.EXP*EXP_CON;
							drawFireOver(g, 8, true);
						}
					}
					// The WIN_CON cost applies whether the battle is won or lost, and step 9
					// floors CON at 0.
					BUG.CON -= WIN_CON;
					FIRE_STEP = 9;
					BaseDefine.RUNTIMES = 0;
				}
			}
			break;
		// Retreating counts as a loss with the same CON cost and no rewards.
		case 81:
			loadImage(8);
			drawFireOver(g, 8, false);
			BUG.CON -= WIN_CON;
			FIRE_STEP = 9;
			BaseDefine.RUNTIMES = 0;
			break;
		case 9://戰鬥結束後退出
			// The game returns through in-game loading because the battle overwrote the image
			// slots and the buffer the main screen uses.
			if(BaseDefine.RUNTIMES>BaseDefine.FIRE_DELEY*2){
				GAME_CONTROL = 0;
				GAME_STEP = 13;
				LOAD_COUNT = 0;
				BUG.CON = BUG.CON <= 0 ? 0:BUG.CON;
				UPDATE = true;
			}
			break;
		}
	}
	
	/**
	 * Battle keys are only read on the menu (1), the hand choice (3), the ready pose (6) and the
	 * move list (61).
	 */
	private void inputFire(){
		switch(FIRE_STEP){
		case 1:
			// Up picks fight (0) and down picks retreat (2); value 1 is not used on this menu.
			if(m_KeyState[2]){
				FIRE_SEL = 0;
				UPDATE = true;
			}else if(m_KeyState[8]){
				FIRE_SEL = 2;
				UPDATE = true;
			}else if(m_KeyState[5]){
    			selControl();
            }
			break;
		case 3:
			if(m_KeyState[1]){
				BUG_MORA = 1;
				// The enemy hand reduces a random draw with % 3 + 1 to the same 1..3 values used
				// by the outcome rule.
				BADBUG_MORA = BaseDefine.getRand(30)%3+1;
				UPDATE = true;
			} 
			else if(m_KeyState[2]){
				BUG_MORA = 2;
				BADBUG_MORA = BaseDefine.getRand(30)%3+1;
				UPDATE = true;
			}else if(m_KeyState[3]){
    			BUG_MORA = 3;
    			BADBUG_MORA = BaseDefine.getRand(30)%3+1;
    			UPDATE = true;
    		}
			break;
		case 6:
			if(m_KeyState[5]){
    			selControl();
    			UPDATE = true;
            }
			break;
		// The move cursor clamps between 0 and 2.
		case 61:
			if(m_KeyState[2]){
				FIRE_SEL = FIRE_SEL == 0? 0 : FIRE_SEL-1;
				UPDATE = true;
			}else if(m_KeyState[8]){
				FIRE_SEL = FIRE_SEL == 2? 2 : FIRE_SEL+1;
				UPDATE = true;
			}else if(m_KeyState[5]){
    			selControl();
            }
			break;
		}
	}
	
	/**
	 * Acts on the battle confirm key: starts the countdown or retreat from the menu, opens the
	 * move list from the ready pose, and starts the chosen move from the list.
	 */
	private void selControl(){
		switch(FIRE_STEP){
		// Fighting loads the countdown and hand images before the countdown starts from 5.
		case 1:
			if(FIRE_SEL==0){
				FIRE_STEP = 2;
				BaseDefine.RUNTIMES = 0;
				GO_BACK = 5;
				loadImage(6);
			}else if(FIRE_SEL==2){
				FIRE_STEP = 81;
				UPDATE = true;
			}
			break;
		case 6:
			loadImage(61);
			FIRE_STEP = 61;
			FIRE_SEL = 0;
			// Every move starts as a hit; only the second and third moves can be turned into
			// misses below.
			FIRE_GET = true;
			break;
		case 61:
			if(FIRE_SEL==0){
				FIRE_STEP = 62;
				loadImage(62);
				GO_BACK = 0;
			}else if(FIRE_SEL==1){
				FIRE_STEP = 63;
				loadImage(63);
				GO_BACK = 0;
				// The second move misses when the draw from getRand(100) is above 70.
				if(BaseDefine.getRand(100)>70) FIRE_GET = false;
			}else if(FIRE_SEL==2){
				FIRE_STEP = 64;
				loadImage(64);
				GO_BACK = 0;
				// The third move misses when the draw is above 30, and its success bonus
				// (ELSE_ADD2) is the larger of the two.
				if(BaseDefine.getRand(100)>30) FIRE_GET = false;
			}
			break;
		}
	}
	
	/**
	 * Battle loader with the same bar as the other loaders: enemy (0), backdrop (1), menu images
	 * (2), fighter sprites (3), battle music (4).
	 */
	private void drawLoadingFire(Graphics g){
		g.setColor(255, 255, 255);
    	g.fillRect(BaseDefine.LEFT_X, BaseDefine.LEFT_Y, BaseDefine.DISPLAY_SCREEN_W, BaseDefine.DISPLAY_SCREEN_H);
    	g.setColor(0);
    	int x = BaseDefine.LEFT_X + (BaseDefine.DISPLAY_SCREEN_W-100)/2;
    	int y = BaseDefine.LEFT_Y + (BaseDefine.DISPLAY_SCREEN_H/2-5);
		g.drawRect(x, y, 100, 5);
		g.setColor(255, 0, 0);
		g.fillRect(x, y, (LOAD_COUNT*(100/LOAD_TIMES)),5);
		switch(LOAD_COUNT){
		case 0:
			g.drawString("Loading.", x, y-20, Graphics.TOP|Graphics.LEFT);
			// The enemy must exist before loadToBuffer(5) draws its CON bar.
			newBadBug();
			break;
		case 1:
			g.drawString("Loading..", x, y-20, Graphics.TOP|Graphics.LEFT);
			loadImage(5);//戰鬥背景
			break;
		case 2:
			g.drawString("Loading...", x, y-20, Graphics.TOP|Graphics.LEFT);
			loadImage(51);//戰鬥主選單
			break;
		case 3:
			g.drawString("Music....", x, y-20, Graphics.TOP|Graphics.LEFT);
			loadImage(52);
			break;
		case 4:
			g.drawString("Loading....", x, y-20, Graphics.TOP|Graphics.LEFT);
			playsound("fire.mid", 0);
			break;
		}
	}
	
	private void drawFireMain(Graphics g){
		// Copies the backdrop painted by loadToBuffer(5), then both fighters, the cursor and the
		// menu on top.
		g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
		//畫敵蟲
		BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
		//檔自己的蟲子
		BaseDefine.drawImage(g, img_tmp7, BaseDefine.FIRE_POINT[10], BaseDefine.FIRE_POINT[11]);
		//畫選單箭頭
		if(FIRE_SEL==0){
			BaseDefine.drawImage(g, img_tmp3, BaseDefine.FIRE_POINT[16], BaseDefine.FIRE_POINT[17]);
		}else if(FIRE_SEL==2){
			BaseDefine.drawImage(g, img_tmp3, BaseDefine.FIRE_POINT[20], BaseDefine.FIRE_POINT[21]);
		}
		//畫選單
		BaseDefine.drawImage(g, img_tmp6, BaseDefine.FIRE_POINT[14], BaseDefine.FIRE_POINT[15]);
	}
	
	//畫倒數
	private void drawBackNumber(Graphics g){
		// Counts 5 to 1 share one position with different clip areas; GO (0) uses its own position
		// and size.
		BaseDefine.drawImage(g, img_tmp14, BaseDefine.FIRE_POINT[22], BaseDefine.FIRE_POINT[23]);
		
		BaseDefine.drawImage(g, img_tmp9, BaseDefine.FIRE_POINT[24], BaseDefine.FIRE_POINT[25]);
		
		switch(GO_BACK){
		case 5:
			BaseDefine.drawClipImage(g, img_tmp10, BaseDefine.FIRE_POINT[26], BaseDefine.FIRE_POINT[27], 
					BaseDefine.FIRE_POINT[28], BaseDefine.FIRE_POINT[29], 
					BaseDefine.FIRE_POINT[30], BaseDefine.FIRE_POINT[31]);//5
			break;
		case 4:
			BaseDefine.drawClipImage(g, img_tmp10, BaseDefine.FIRE_POINT[26], BaseDefine.FIRE_POINT[27], 
					BaseDefine.FIRE_POINT[32], BaseDefine.FIRE_POINT[33], 
					BaseDefine.FIRE_POINT[34], BaseDefine.FIRE_POINT[35]);//4
			break;
		case 3:
			BaseDefine.drawClipImage(g, img_tmp10, BaseDefine.FIRE_POINT[26], BaseDefine.FIRE_POINT[27], 
					BaseDefine.FIRE_POINT[36], BaseDefine.FIRE_POINT[37], 
					BaseDefine.FIRE_POINT[38], BaseDefine.FIRE_POINT[39]);//3
			break;
		case 2:
			BaseDefine.drawClipImage(g, img_tmp10, BaseDefine.FIRE_POINT[26], BaseDefine.FIRE_POINT[27], 
					BaseDefine.FIRE_POINT[40], BaseDefine.FIRE_POINT[41], 
					BaseDefine.FIRE_POINT[42], BaseDefine.FIRE_POINT[43]);//2
			break;
		case 1:
			BaseDefine.drawClipImage(g, img_tmp10, BaseDefine.FIRE_POINT[26], 
					BaseDefine.FIRE_POINT[27], BaseDefine.FIRE_POINT[44], 
					BaseDefine.FIRE_POINT[45], BaseDefine.FIRE_POINT[46], 
					BaseDefine.FIRE_POINT[47]);//1
			break;
		case 0:
			BaseDefine.drawClipImage(g, img_tmp10, BaseDefine.FIRE_POINT[48], 
					BaseDefine.FIRE_POINT[49], BaseDefine.FIRE_POINT[50], 
					BaseDefine.FIRE_POINT[51], BaseDefine.FIRE_POINT[52], 
					BaseDefine.FIRE_POINT[53]);//GO
			break;
		}
	}
	
	//畫猜石頭
	private void drawMora(Graphics g){
		// Draws the box, then each chosen hand as a clip of the left-hand image for the player and
		// the right-hand image for the enemy.
		BaseDefine.drawImage(g, img_tmp14, BaseDefine.FIRE_POINT[22], BaseDefine.FIRE_POINT[23]);
		
		BaseDefine.drawImage(g, img_tmp9, BaseDefine.FIRE_POINT[24], BaseDefine.FIRE_POINT[25]);
		
		//畫自己
		if(BUG_MORA!=0){
			// The player's hands get small per-hand offsets added to the base position; the
			// enemy's hands use only a y shift.
			switch(BUG_MORA){
			case 1:
				BaseDefine.drawClipImage(g, img_tmp11,  
						BaseDefine.FIRE_POINT[56]+18, BaseDefine.FIRE_POINT[57]+8, 
						BaseDefine.FIRE_POINT[58], BaseDefine.FIRE_POINT[59], 
						BaseDefine.FIRE_POINT[60], BaseDefine.FIRE_POINT[61]);
				break;
			case 2:
				BaseDefine.drawClipImage(g, img_tmp11,  
						BaseDefine.FIRE_POINT[56]+1, BaseDefine.FIRE_POINT[57]+8, 
						BaseDefine.FIRE_POINT[62], BaseDefine.FIRE_POINT[63], 
						BaseDefine.FIRE_POINT[64], BaseDefine.FIRE_POINT[65]);
				break;
			case 3:
				BaseDefine.drawClipImage(g, img_tmp11,  
						BaseDefine.FIRE_POINT[56], BaseDefine.FIRE_POINT[57], 
						BaseDefine.FIRE_POINT[66], BaseDefine.FIRE_POINT[67], 
						BaseDefine.FIRE_POINT[68], BaseDefine.FIRE_POINT[69]);
				break;
			}
		}
		
		//畫敵蟲
		if(BADBUG_MORA!=0){
			switch(BADBUG_MORA){
			case 1:
				BaseDefine.drawClipImage(g, img_tmp12,  
						BaseDefine.FIRE_POINT[54], BaseDefine.FIRE_POINT[55]+8, 
						BaseDefine.FIRE_POINT[58], BaseDefine.FIRE_POINT[59], 
						BaseDefine.FIRE_POINT[60], BaseDefine.FIRE_POINT[61]);
				break;
			case 2:
				BaseDefine.drawClipImage(g, img_tmp12,  
						BaseDefine.FIRE_POINT[54], BaseDefine.FIRE_POINT[55]+8, 
						BaseDefine.FIRE_POINT[62], BaseDefine.FIRE_POINT[63], 
						BaseDefine.FIRE_POINT[64], BaseDefine.FIRE_POINT[65]);
				break;
			case 3:
				BaseDefine.drawClipImage(g, img_tmp12,  
						BaseDefine.FIRE_POINT[54], BaseDefine.FIRE_POINT[55], 
						BaseDefine.FIRE_POINT[66], BaseDefine.FIRE_POINT[67], 
						BaseDefine.FIRE_POINT[68], BaseDefine.FIRE_POINT[69]);
				break;
			}			
		}
		
	}
	
	//畫猜石頭字
	private void drawMoraWin(Graphics g){
		BaseDefine.drawImage(g, img_tmp14, BaseDefine.FIRE_POINT[22], BaseDefine.FIRE_POINT[23]);
		
		// The text follows the same win rule as fireMain step 5, so the shown result matches the
		// path taken.
		if(BUG_MORA==BADBUG_MORA){
			BaseDefine.drawString(g, "平　　手", BaseDefine.FIRE_POINT[70], BaseDefine.FIRE_POINT[71]);
		}else if((BUG_MORA-BADBUG_MORA)==2||(BUG_MORA-BADBUG_MORA)==-1){
			BaseDefine.drawString(g, "我方攻擊", BaseDefine.FIRE_POINT[70], BaseDefine.FIRE_POINT[71]);
		}else{
			BaseDefine.drawString(g, "敵方攻擊", BaseDefine.FIRE_POINT[70], BaseDefine.FIRE_POINT[71]);
		}
	}
	
	//準備攻擊
	private void drawReadyFire(Graphics g){
		// Rest pose: backdrop, enemy, player and the marker from the battle menu images.
		g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
		BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
		BaseDefine.drawImage(g, img_tmp7, BaseDefine.FIRE_POINT[10], BaseDefine.FIRE_POINT[11]);
		BaseDefine.drawImage(g, img_tmp3, BaseDefine.FIRE_POINT[18], BaseDefine.FIRE_POINT[19]);
	}
	
	//畫招式列表
	private void drawFireSel(Graphics g){
		// The cursor image sits at one of three fixed positions for the three moves.
		BaseDefine.drawImage(g, img_tmp14, BaseDefine.FIRE_POINT[22], BaseDefine.FIRE_POINT[23]);
		
		if(FIRE_SEL==0){
			BaseDefine.drawImage(g, img_tmp9, BaseDefine.FIRE_POINT[72], BaseDefine.FIRE_POINT[73]);
		}else if(FIRE_SEL==1){
			BaseDefine.drawImage(g, img_tmp9, BaseDefine.FIRE_POINT[74], BaseDefine.FIRE_POINT[75]);
		}else if(FIRE_SEL==2){
			BaseDefine.drawImage(g, img_tmp9, BaseDefine.FIRE_POINT[76], BaseDefine.FIRE_POINT[77]);
		}
	}
	
	//畫招式1
	private void drawFire1(Graphics g){
		// Frames 0 and 6 show the rest pose around the attack frames 1 to 5, so the caller's end
		// at frame 7 follows a rest frame.
		switch(GO_BACK){
		case 0://準備
		case 6:
			drawReadyFire(g);
			break;
		case 1:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			// The same frames serve the second move's hit: frame 1 shows the move's own sprite,
			// picked by FIRE_STEP.
			if(FIRE_STEP==62){
				BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT1[0], BaseDefine.BUGFIRE_POINT1[1]);
			}else if(FIRE_STEP==63){
				BaseDefine.drawImage(g, img_tmp10, BaseDefine.BUGFIRE_POINT1[14], BaseDefine.BUGFIRE_POINT1[15]);
			}
			
			BaseDefine.drawImage(g, img_tmp14, BaseDefine.BUGFIRE_POINT1[2], BaseDefine.BUGFIRE_POINT1[3]);
			break;
		case 2:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp9, BaseDefine.BUGFIRE_POINT1[4], BaseDefine.BUGFIRE_POINT1[5]);
			
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT1[6], BaseDefine.BUGFIRE_POINT1[7]);
			break;
		case 3:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT1[8], BaseDefine.BUGFIRE_POINT1[9]);
			break;
		case 4:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT1[10], BaseDefine.BUGFIRE_POINT1[11]);
			break;
		case 5:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT1[12], BaseDefine.BUGFIRE_POINT1[13]);
			break;
		}
	}
	
	//畫招式2
	private void drawFire2(Graphics g){
		// Miss animation of the second move: rest frames at 0 and 7, and the miss sprites from
		// loadImage(63) at frames 2 and 3.
		switch(GO_BACK){
		case 0://準備
		case 7:
			drawReadyFire(g);
			break;
		case 1:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp10, BaseDefine.BUGFIRE_POINT1[14], BaseDefine.BUGFIRE_POINT1[15]);
			
			BaseDefine.drawImage(g, img_tmp14, BaseDefine.BUGFIRE_POINT1[2], BaseDefine.BUGFIRE_POINT1[3]);
			break;
		case 2:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp11, BaseDefine.BUGFIRE_POINT1[16], BaseDefine.BUGFIRE_POINT1[17]);
			
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT1[6], BaseDefine.BUGFIRE_POINT1[7]);
			break;
		case 3:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp12, BaseDefine.BUGFIRE_POINT1[18], BaseDefine.BUGFIRE_POINT1[19]);
			
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT1[6], BaseDefine.BUGFIRE_POINT1[7]);
			break;
		case 4:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT1[8], BaseDefine.BUGFIRE_POINT1[9]);
			break;
		case 5:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT1[10], BaseDefine.BUGFIRE_POINT1[11]);
			break;
		case 6:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT1[12], BaseDefine.BUGFIRE_POINT1[13]);
			break;
		}
	}
	
	//畫招式3
	private void drawFire3(Graphics g){
		// Hit animation of the third move; frames 3 to 5 use the flipped enemy sprite in img_tmp13
		// from loadImage(64).
		switch(GO_BACK){
		case 0://準備
		case 6:
			drawReadyFire(g);
			break;
		case 1:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT3[0], BaseDefine.BUGFIRE_POINT3[1]);
			
			BaseDefine.drawImage(g, img_tmp14, BaseDefine.BUGFIRE_POINT3[2], BaseDefine.BUGFIRE_POINT3[3]);
			break;
		case 2:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp9, BaseDefine.BUGFIRE_POINT3[4], BaseDefine.BUGFIRE_POINT3[5]);
			
			BaseDefine.drawImage(g, img_tmp10, BaseDefine.BUGFIRE_POINT3[6], BaseDefine.BUGFIRE_POINT3[7]);
			break;
		case 3:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp13, BaseDefine.BUGFIRE_POINT3[8], BaseDefine.BUGFIRE_POINT3[9]);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT3[10], BaseDefine.BUGFIRE_POINT3[11]);
			break;
		case 4:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp13, BaseDefine.BUGFIRE_POINT3[12], BaseDefine.BUGFIRE_POINT3[13]);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT3[14], BaseDefine.BUGFIRE_POINT3[15]);
			break;
		case 5:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp13, BaseDefine.BUGFIRE_POINT3[16], BaseDefine.BUGFIRE_POINT3[17]);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT3[18], BaseDefine.BUGFIRE_POINT3[19]);
			break;
		}
	}
	
	//畫招式4
	private void drawFire4(Graphics g){
		// Miss animation of the third move, with rest frames at 0 and 7, reusing the miss sprites
		// and some positions from the other animations.
		switch(GO_BACK){
		case 0://準備
		case 7:
			drawReadyFire(g);
			break;
		case 1:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT3[20], BaseDefine.BUGFIRE_POINT3[21]);
			
			BaseDefine.drawImage(g, img_tmp14, BaseDefine.BUGFIRE_POINT3[22], BaseDefine.BUGFIRE_POINT3[23]);
			break;
		case 2:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp11, BaseDefine.BUGFIRE_POINT1[16], BaseDefine.BUGFIRE_POINT1[17]);
			
			BaseDefine.drawImage(g, img_tmp10, BaseDefine.BUGFIRE_POINT3[24], BaseDefine.BUGFIRE_POINT3[25]);
			break;
		case 3:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp12, BaseDefine.BUGFIRE_POINT1[18], BaseDefine.BUGFIRE_POINT1[19]);
			
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT3[26], BaseDefine.BUGFIRE_POINT3[27]);
			break;
		case 4:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT3[10], BaseDefine.BUGFIRE_POINT3[11]);
			break;
		case 5:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT3[14], BaseDefine.BUGFIRE_POINT3[15]);
			break;
		case 6:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.FIRE_POINT[8], BaseDefine.FIRE_POINT[9]);
			
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BUGFIRE_POINT3[18], BaseDefine.BUGFIRE_POINT3[19]);
			break;
		}
	}
	
	//畫怪物招式1
	private void drawFire72(Graphics g){
		// The enemy's basic move: the player stays at rest and the enemy sprite moves through
		// BADBUG_POINT positions in frames 1 to 5.
		switch(GO_BACK){
		case 0://準備
		case 6:
			drawReadyFire(g);
			break;
		case 1://敵蟲怪叫
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.FIRE_POINT[10], BaseDefine.FIRE_POINT[11]);
			
			BaseDefine.drawImage(g, img_tmp10, BaseDefine.BADBUG_POINT[0], BaseDefine.BADBUG_POINT[1]);
			
			BaseDefine.drawImage(g, img_tmp14, BaseDefine.BADBUG_POINT[2], BaseDefine.BADBUG_POINT[3]);
			break;
		case 2:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.FIRE_POINT[10], BaseDefine.FIRE_POINT[11]);
			
			BaseDefine.drawImage(g, img_tmp9, BaseDefine.BADBUG_POINT[4], BaseDefine.BADBUG_POINT[5]);
			
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[6], BaseDefine.BADBUG_POINT[7]);
			break;
		case 3:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.FIRE_POINT[10], BaseDefine.FIRE_POINT[11]);
			
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[8], BaseDefine.BADBUG_POINT[9]);
			break;
		case 4:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.FIRE_POINT[10], BaseDefine.FIRE_POINT[11]);
			
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[10], BaseDefine.BADBUG_POINT[11]);
			break;
		case 5:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.FIRE_POINT[10], BaseDefine.FIRE_POINT[11]);
			
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[12], BaseDefine.BADBUG_POINT[13]);
			break;
		}
	}
	
	//畫怪物招式2
	private void drawFire73(Graphics g){
		// The enemy's landed twist runs 11 frames, with the rest pose at 0 and 10 matching the
		// caller's end after 10.
		switch(GO_BACK){
		case 0://準備
		case 10:
			drawReadyFire(g);
			break;
		case 1://敵蟲怪叫
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.FIRE_POINT[10], BaseDefine.FIRE_POINT[11]);
			
			BaseDefine.drawImage(g, img_tmp10, BaseDefine.BADBUG_POINT[18], BaseDefine.BADBUG_POINT[19]);
			
			BaseDefine.drawImage(g, img_tmp14, BaseDefine.BADBUG_POINT[20], BaseDefine.BADBUG_POINT[21]);
			break;
		case 2:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.FIRE_POINT[10], BaseDefine.FIRE_POINT[11]);
			
			BaseDefine.drawImage(g, img_tmp11, BaseDefine.BADBUG_POINT[22], BaseDefine.BADBUG_POINT[23]);
			
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[24], BaseDefine.BADBUG_POINT[25]);
			break;
		case 3:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BADBUG_POINT[26], BaseDefine.BADBUG_POINT[27]);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[28], BaseDefine.BADBUG_POINT[29]);
			break;
		case 4:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BADBUG_POINT[30], BaseDefine.BADBUG_POINT[31]);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[32], BaseDefine.BADBUG_POINT[33]);
			break;
		case 5:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.BADBUG_POINT[34], BaseDefine.BADBUG_POINT[35]);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[36], BaseDefine.BADBUG_POINT[37]);
			break;
		case 6:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp13, BaseDefine.BADBUG_POINT[38], BaseDefine.BADBUG_POINT[39]);
			BaseDefine.drawImage(g, img_tmp9, BaseDefine.BADBUG_POINT[40], BaseDefine.BADBUG_POINT[41]);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[42], BaseDefine.BADBUG_POINT[43]);
			break;
		case 7:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp13, BaseDefine.BADBUG_POINT[44], BaseDefine.BADBUG_POINT[45]);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[46], BaseDefine.BADBUG_POINT[47]);
			break;
		case 8:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp13, BaseDefine.BADBUG_POINT[48], BaseDefine.BADBUG_POINT[49]);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[50], BaseDefine.BADBUG_POINT[51]);
			break;
		case 9:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp13, BaseDefine.BADBUG_POINT[52], BaseDefine.BADBUG_POINT[53]);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[54], BaseDefine.BADBUG_POINT[55]);
			break;
		}
	}
	
	//畫怪物招式2失敗
	private void drawFire74(Graphics g){
		// The enemy's missed twist reuses the basic move's charge and positions, with miss sprites
		// in frames 2 and 3.
		switch(GO_BACK){
		case 0://準備
		case 7:
			drawReadyFire(g);
			break;
		case 1://敵蟲怪叫
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.FIRE_POINT[10], BaseDefine.FIRE_POINT[11]);
			
			BaseDefine.drawImage(g, img_tmp10, BaseDefine.BADBUG_POINT[0], BaseDefine.BADBUG_POINT[1]);
			
			BaseDefine.drawImage(g, img_tmp14, BaseDefine.BADBUG_POINT[2], BaseDefine.BADBUG_POINT[3]);
			break;
		case 2:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.FIRE_POINT[10], BaseDefine.FIRE_POINT[11]);
			
			BaseDefine.drawImage(g, img_tmp11, BaseDefine.BADBUG_POINT[14], BaseDefine.BADBUG_POINT[15]);
			
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[6], BaseDefine.BADBUG_POINT[7]);
			break;
		case 3:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.FIRE_POINT[10], BaseDefine.FIRE_POINT[11]);
			
			BaseDefine.drawImage(g, img_tmp12, BaseDefine.BADBUG_POINT[16], BaseDefine.BADBUG_POINT[17]);
			
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[6], BaseDefine.BADBUG_POINT[7]);
			break;
		case 4:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.FIRE_POINT[10], BaseDefine.FIRE_POINT[11]);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[8], BaseDefine.BADBUG_POINT[9]);
			break;
		case 5:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.FIRE_POINT[10], BaseDefine.FIRE_POINT[11]);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[10], BaseDefine.BADBUG_POINT[11]);
			break;
		case 6:
			g.drawImage(getImageBuffer(), 0, 0, Graphics.TOP|Graphics.LEFT);
			BaseDefine.drawImage(g, img_tmp7, BaseDefine.FIRE_POINT[10], BaseDefine.FIRE_POINT[11]);
			BaseDefine.drawImage(g, img_tmp8, BaseDefine.BADBUG_POINT[12], BaseDefine.BADBUG_POINT[13]);
			break;
		}
	}
	
	//畫招式結果
	private void drawFireOver(Graphics g, int type, boolean win){
		// Draws the result box; the damage shown is recomputed from current strength plus the same
		// bonuses chkWin used, so the text matches the CON change.
		int dhp = 0;
		BaseDefine.drawImage(g, img_tmp14, BaseDefine.FIRE_POINT[22], BaseDefine.FIRE_POINT[23]);
		switch(type){
		// Type 8 is the final outcome; both branches show the WIN_CON cost, and only a win shows
		// the experience gained.
		case 8://戰鬥結束
			if(win){
				BaseDefine.drawString(g, "戰鬥勝利", BaseDefine.FIRE_POINT[90], BaseDefine.FIRE_POINT[91]);
				BaseDefine.drawString(g, new StringBuffer().append("體力-").append(WIN_CON).toString(), BaseDefine.FIRE_POINT[92], BaseDefine.FIRE_POINT[93]);
				BaseDefine.drawString(g, new StringBuffer().append("經驗+").append(BADBUG.EXP).toString(), BaseDefine.FIRE_POINT[94], BaseDefine.FIRE_POINT[95]);
			}else{
				BaseDefine.drawString(g, "戰鬥失敗", BaseDefine.FIRE_POINT[90], BaseDefine.FIRE_POINT[91]);
				BaseDefine.drawString(g, new StringBuffer().append("體力-").append(WIN_CON).toString(), BaseDefine.FIRE_POINT[92], BaseDefine.FIRE_POINT[93]);
			}
			break;
		// The first move has no failure text because it cannot miss.
		case 62:
			dhp = BUG.STR;
			BaseDefine.drawString(g, "使用衝力擊", BaseDefine.FIRE_POINT[88], BaseDefine.FIRE_POINT[89]);
			if(win){
				BaseDefine.drawString(g, "成功", BaseDefine.FIRE_POINT[90], BaseDefine.FIRE_POINT[91]);
				BaseDefine.drawString(g, new StringBuffer().append("敵方-").append(dhp).toString(), BaseDefine.FIRE_POINT[92], BaseDefine.FIRE_POINT[93]);
				BaseDefine.drawString(g, new StringBuffer().append("我方-").append(FIRE1_CON).toString(), BaseDefine.FIRE_POINT[94], BaseDefine.FIRE_POINT[95]);
			}
			break;
		case 63:
			dhp = BUG.STR+ELSE_ADD1;
			BaseDefine.drawString(g, "使用重力擊", BaseDefine.FIRE_POINT[88], BaseDefine.FIRE_POINT[89]);
			if(win){
				BaseDefine.drawString(g, "成功", BaseDefine.FIRE_POINT[90], BaseDefine.FIRE_POINT[91]);
				BaseDefine.drawString(g, new StringBuffer().append("敵方-").append(dhp).toString(), BaseDefine.FIRE_POINT[92], BaseDefine.FIRE_POINT[93]);
				BaseDefine.drawString(g, new StringBuffer().append("我方-").append(FIRE2_CON).toString(), BaseDefine.FIRE_POINT[94], BaseDefine.FIRE_POINT[95]);
			}else{
				BaseDefine.drawString(g, "失敗", BaseDefine.FIRE_POINT[90], BaseDefine.FIRE_POINT[91]);
				BaseDefine.drawString(g, new StringBuffer().append("我方-").append(FIRE2_CON).toString(), BaseDefine.FIRE_POINT[92], BaseDefine.FIRE_POINT[93]);
			}
			break;
		case 64:
			// The third move's damage adds ELSE_ADD2, matching chkWin case 64.
			dhp = BUG.STR+ELSE_ADD2;
			BaseDefine.drawString(g, "使用翻天頂", BaseDefine.FIRE_POINT[88], BaseDefine.FIRE_POINT[89]);
			if(win){
				BaseDefine.drawString(g, "成功", BaseDefine.FIRE_POINT[90], BaseDefine.FIRE_POINT[91]);
				BaseDefine.drawString(g, new StringBuffer().append("敵方-").append(dhp).toString(), BaseDefine.FIRE_POINT[92], BaseDefine.FIRE_POINT[93]);
				BaseDefine.drawString(g, new StringBuffer().append("我方-").append(FIRE3_CON).toString(), BaseDefine.FIRE_POINT[94], BaseDefine.FIRE_POINT[95]);
			}else{
				BaseDefine.drawString(g, "失敗", BaseDefine.FIRE_POINT[90], BaseDefine.FIRE_POINT[91]);
				BaseDefine.drawString(g, new StringBuffer().append("我方-").append(FIRE3_CON).toString(), BaseDefine.FIRE_POINT[92], BaseDefine.FIRE_POINT[93]);
			}
			break;
		case 72:
			dhp = BADBUG.STR;
			BaseDefine.drawString(g, "使用衝力剪", BaseDefine.FIRE_POINT[88], BaseDefine.FIRE_POINT[89]);
			if(win){
				BaseDefine.drawString(g, "成功", BaseDefine.FIRE_POINT[90], BaseDefine.FIRE_POINT[91]);
				BaseDefine.drawString(g, new StringBuffer().append("我方-").append(dhp).toString(), BaseDefine.FIRE_POINT[92], BaseDefine.FIRE_POINT[93]);
				BaseDefine.drawString(g, new StringBuffer().append("敵方-").append(BADFIRE1_CON).toString(), BaseDefine.FIRE_POINT[94], BaseDefine.FIRE_POINT[95]);
			}
			break;
		case 73:
			dhp = BADBUG.STR+ELSE_ADD2;
			BaseDefine.drawString(g, "使用扭力剪", BaseDefine.FIRE_POINT[88], BaseDefine.FIRE_POINT[89]);
			if(win){
				BaseDefine.drawString(g, "成功", BaseDefine.FIRE_POINT[90], BaseDefine.FIRE_POINT[91]);
				BaseDefine.drawString(g, new StringBuffer().append("我方-").append(dhp).toString(), BaseDefine.FIRE_POINT[92], BaseDefine.FIRE_POINT[93]);
				BaseDefine.drawString(g, new StringBuffer().append("敵方-").append(BADFIRE2_CON).toString(), BaseDefine.FIRE_POINT[94], BaseDefine.FIRE_POINT[95]);
			}else{
				BaseDefine.drawString(g, "失敗", BaseDefine.FIRE_POINT[90], BaseDefine.FIRE_POINT[91]);
				BaseDefine.drawString(g, new StringBuffer().append("敵方-").append(BADFIRE2_CON).toString(), BaseDefine.FIRE_POINT[92], BaseDefine.FIRE_POINT[93]);
			}
			break;
		}
	}
}
