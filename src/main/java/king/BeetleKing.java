/*
 * MIDlet entry point: the constructor creates, shows and starts a GameScreen, and lifecycle
 * callbacks pause, resume or save it through the shared static fields.
 */
package king;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class BeetleKing extends MIDlet {
	
	public static Display display;
	public static GameScreen gameScreen;
	private static BeetleKing instance;
	
	public BeetleKing() {
		instance = this;
		display = Display.getDisplay( this );
		gameScreen = new GameScreen();
		display.setCurrent( gameScreen );
		gameScreen.start();
	}
	
	public void startApp() {
		gameScreen.resume();
	}

	public void pauseApp() {
		gameScreen.pause();
	}

	public void destroyApp( boolean unconditional ) {
		gameScreen.saveData();
	}
	
	public static void quitApp() {
		// notifyDestroyed does not call destroyApp, so it is called here to save game data before
		// exit.
		instance.destroyApp( true );
		instance.notifyDestroyed();
		instance = null;
	}
	
}
