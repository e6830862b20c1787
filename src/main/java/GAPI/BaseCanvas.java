/*
 * Runs a fixed-rate game loop on its own thread for a full-screen canvas and leaves input() and
 * render() to subclasses. Each frame calls input(), clears the key table, then requests a repaint,
 * and paint() hands the Graphics to render(). Key events fill m_KeyState between frames, so a
 * subclass must read that table inside input() before it is wiped. start() launches the thread,
 * pause() and resume() switch frames off and on, and runend() ends the loop. init() also fills the
 * shared centering offsets and font width in BaseDefine that its drawing helpers depend on.
 */
package GAPI;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public abstract class BaseCanvas extends Canvas implements Runnable {
    private MIDlet midmain = null;

    private volatile boolean RUN_FLG = true;

    private Image imageBuffer = null;

    private int SLEEP_TIME = 100;

    private volatile boolean GAME_RUN = true;
    
    /**
     * Direction keys share indices with the digit pad: up is 2, left 4, fire 5, right 6 and down
     * 8.
     */
    public boolean[] m_KeyState = new boolean[14];

    public int keyIndex;
    public int key_code;

    public BaseCanvas() {
        init();
    }

    public BaseCanvas(MIDlet midmain) {
        this.midmain = midmain;
        init();
    }

    private void init() {
        setFullScreenMode(BaseDefine.FULLSCREEN);
        imageBuffer = Image.createImage(BaseDefine.SCREEN_W, BaseDefine.SCREEN_H);
        // At the default FPS of 20 this gives 50 ms per frame.
        SLEEP_TIME = 1000 / BaseDefine.FPS;
        
        // 貼圖位置之初始化
        if (BaseDefine.LEFT_X == -1)
            BaseDefine.LEFT_X = (BaseDefine.SCREEN_W - BaseDefine.DISPLAY_SCREEN_W)/2;
        // Each offset is computed only while it still holds -1, so later canvases reuse the first
        // result; with screen and display both 240x320, both offsets are 0.
        if (BaseDefine.LEFT_Y == -1)
            BaseDefine.LEFT_Y = (BaseDefine.SCREEN_H - BaseDefine.DISPLAY_SCREEN_H)/2;
        if (BaseDefine.FONT_W == -1)
            BaseDefine.FONT_W = Font.getDefaultFont().charWidth('我');
    }

    public void run() {
        while (GAME_RUN) {
            while (RUN_FLG) {
            	long st = 0;
            	long et = 0;
            	
            	st = System.currentTimeMillis();
            	input();
                clearKeyState();
                repaint();

                // 放映次數之累加
                BaseDefine.RUNTIMES = (BaseDefine.RUNTIMES > 65535)?0:++BaseDefine.RUNTIMES;
                
                // 計算畫面更新的時間然後sleep 
                et = System.currentTimeMillis();
                // Sleeps only for what is left of the frame budget. A frame that takes 12 ms
                // against a 50 ms budget sleeps 38 ms, and a frame that runs over budget starts
                // the next one at once.
                if ((et - st) < SLEEP_TIME) {
                    try {
                        Thread.sleep(SLEEP_TIME - (et - st));
                    } catch (Exception e) {}
                }
            }
        }
    }

    public void paint(Graphics g) {
        render(g);
        System.gc();
    }

    public abstract void input();

    public abstract void render(Graphics g);

    /**
     * Later checks override earlier ones. A digit or soft key sets its index first, then a game
     * action from getGameAction replaces it, so key code -1 becomes index 2 for up. An unmatched
     * code leaves keyIndex as it was, which clearKeyState resets to -1 each frame.
     */
    public void keyPressed(int keyCode) {
    	int getkey = 0;
        key_code = keyCode;
        getkey = getGameAction(keyCode);
        if (keyCode == BaseDefine.LEFT_KEY) {
            keyIndex = 12;
        }
        if (keyCode == BaseDefine.RIGHT_KEY) {
            keyIndex = 13;
        }
        if (keyCode >= Canvas.KEY_NUM0
                && keyCode <= Canvas.KEY_NUM9) {
            keyIndex = keyCode - Canvas.KEY_NUM0;
        } else if (keyCode == Canvas.KEY_STAR) {
            keyIndex = 10;
        } else if (keyCode == Canvas.KEY_POUND) {
            keyIndex = 11;
        }
        if (getkey == Canvas.UP) {
            keyIndex = 2;
        } else if (getkey == Canvas.DOWN) {
            keyIndex = 8;
        } else if (getkey == Canvas.LEFT) {
            keyIndex = 4;
        } else if (getkey == Canvas.RIGHT) {
            keyIndex = 6;
        } else if (getkey == Canvas.FIRE) {
            keyIndex = 5;
        }
        if (keyIndex != -1)
        m_KeyState[keyIndex] = true;
    }

    // 放開按鍵時清除按鍵狀態
    protected void keyReleased(int keycode) {
    	clearKeyState() ;
    }

    // 將方向鍵及數字鍵對應到遊戲動作
    public int getGameAction(int keyCode) {
    	int action = 0;

    	switch ( keyCode ) {
    		case -1:
    		case Canvas.KEY_NUM2:
    			action = Canvas.UP;
    			break;
    		case -2:
    		case Canvas.KEY_NUM8:
    			action = Canvas.DOWN;
    			break;
    		case -3:
    		case Canvas.KEY_NUM4:
    			action = Canvas.LEFT;
    			break;
    		case -4:
    		case Canvas.KEY_NUM6:
    			action = Canvas.RIGHT;
    			break;
    		case -5:
    		case Canvas.KEY_NUM5:
    			action = Canvas.FIRE;
    			break;
    	}

    	return action;
    }    

    public void clearKeyState() {
    	keyIndex = -1;
    	// Indices 0..13 cover digits, *, # and the two soft keys.
    	for (int i = 0; i < m_KeyState.length; i ++) {
    		m_KeyState[i] = false;
    	}
    }

    public Graphics getGraphics() {
        return imageBuffer.getGraphics();
    }
    public Image getImageBuffer() {
        return imageBuffer;
    }

    public void start() {
        Thread t = new Thread(this);
        t.start();
    }
    public void pause() {
        // Pausing stops frames but keeps the thread alive. runend() clears RUN_FLG too, so the
        // inner loop ends and the thread exits.
        RUN_FLG = false;
    }
    public void resume() {
        RUN_FLG = true;
    }
    public void runend() {
    	GAME_RUN = false;
    	RUN_FLG = false;
    }
}
