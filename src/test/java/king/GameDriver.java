package king;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import GAPI.BaseDefine;
import GAPI.BugData;

/**
 * Starts the real MIDlet in MicroEmulator's headless host and presses the phone's keys.
 * Each test class runs in its own JVM (see pom.xml), so each gets one fresh start.
 */
public class GameDriver {
	public static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;
	/**
	 * These are the character codes of '*' and '#'. Digits are sent as their characters too.
	 */
	public static final int STAR = 42, POUND = 35;

	public static GameScreen game;

	/** Starts the host; a non-null maindata is saved, with thingdata, before the game's first load. */
	public static void boot(String maindata, String thingdata) {
		org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "king.BeetleKing"});
		game = BeetleKing.gameScreen;
		assertTrue("canvas created", game != null);
		// Written before waiting for step 1, so the game's first load finds these records.
		if (maindata != null) {
			BaseDefine.SaveRec(maindata, "maindata");
			BaseDefine.SaveRec(thingdata, "thingdata");
		}
		waitStep(1);
	}

	public static void press(int... codes) {
		for (int code : codes) {
			game.keyPressed(code);
			// Keep this under the multi-tap time-out. UploadTest relies on quick repeats of one
			// key cycling a single letter.
			pause(150);
		}
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	public static Object get(String name) {
		try {
			return field(name).get(game);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public static void set(String name, Object value) {
		try {
			field(name).set(game, value);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static Field field(String name) {
		// Walks up from GameScreen, so fields declared in its superclasses are found as well.
		for (Class<?> c = GameScreen.class; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new IllegalArgumentException(name);
	}

	public static int integer(String name) {
		// Field.get boxes an int field as Integer, so only int fields can be read here.
		return ((Integer) get(name)).intValue();
	}

	public static BugData bug() {
		// This is the game's live object, so writes to it, such as bug().CON = 90, change the
		// running game.
		return (BugData) get("BUG");
	}

	public static int step() {
		return integer("GAME_STEP");
	}

	public static void waitStep(int wanted) {
		waitFor("GAME_STEP", wanted, 20000);
	}

	public static void waitFor(String name, int wanted, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (integer(name) != wanted) {
			assertTrue(name + " reaches " + wanted + ", is " + integer(name), System.currentTimeMillis() < end);
			pause(20);
		}
	}

	/** From the title menu into the game (menu entry 0). */
	public static void enterGame() {
		startGame();
		waitStep(3);
	}

	public static void startGame() {
		select("CONTROL_SEL", 0, UP);
		press(FIRE);
	}

	/** Starts the game into the ending endStep (99 or 999), sees it drawn, reloads with soft key right. */
	public static void endingIsDrawnAndReloads(int endStep) {
		startGame();
		waitStep(endStep);
		Object beetle = get("img_tmp4");
		pause(200);
		assertNotSame("ending drawn with its image", beetle, get("img_tmp4"));
		press(SOFT_RIGHT);
		waitStep(1);
	}

	/** Moves the in-game menu arrow to entry sel and confirms it. */
	public static void openMenu(int sel) {
		select("MAIN_SEL", sel, DOWN);
		press(FIRE);
	}

	/** Presses key until the menu field holds wanted. */
	public static void select(String name, int wanted, int key) {
		// At most 10 presses, so an entry more than 10 steps from the start fails the assert.
		for (int i = 0; i < 10 && integer(name) != wanted; i++) press(key);
		assertTrue(name + " reaches " + wanted, integer(name) == wanted);
	}

	/** The running MIDlet, as the host holds it; null once it has ended. */
	public static BeetleKing midlet() throws Exception {
		Field instance = BeetleKing.class.getDeclaredField("instance");
		instance.setAccessible(true);
		return (BeetleKing) instance.get(null);
	}

	/** Puts the last time check a minute back and waits for the game's next tick. */
	public static void tick() {
		// 61 seconds back puts the next minute check past due. The loop then waits until the game
		// stamps TIME_1 anew.
		long last = System.currentTimeMillis() - 61000;
		set("TIME_1", Long.valueOf(last));
		long end = System.currentTimeMillis() + 5000;
		while (((Long) get("TIME_1")).longValue() == last) {
			assertTrue("ticked", System.currentTimeMillis() < end);
			pause(20);
		}
		// TIME_1 may be stamped before the tick's other changes, so this waits 100 ms more.
		pause(100);
	}

	/** Saves, then returns the two records as saveData wrote them. */
	public static String[] saved() {
		game.saveData();
		return new String[] {BaseDefine.OpenRec("maindata"), BaseDefine.OpenRec("thingdata")};
	}

	/** Field n of a maindata record: 0-3 the four times, 4-11 MAXHP..WATER, 12 the logout time. */
	public static long mainField(String rec, int n) {
		// Four 15-character times sit at 0, 15, 30 and 45. Eight 5-character stats start at 60,
		// and logout is at 100. For example, n = 7 (CON) reads characters 75 to 79.
		int from = n < 4 ? n * 15 : n < 12 ? 60 + (n - 4) * 5 : 100;
		return Long.parseLong(rec.substring(from, from + (n < 4 || n == 12 ? 15 : 5)));
	}

	public static long minutesAgo(long minutes) {
		// A long multiplier, so large minute counts don't overflow int.
		return System.currentTimeMillis() - minutes * 60000L;
	}

	/** A maindata record: times, then MAXHP, HP, MAXCON, CON, STR, EXP, MONEY, WATER, logout. */
	public static String record(long birth, long water, long food, long autoWater, int[] stats, long logout) {
		StringBuffer rs = new StringBuffer();
		rs.append(BaseDefine.NOtoS(birth, 15)).append(BaseDefine.NOtoS(water, 15));
		rs.append(BaseDefine.NOtoS(food, 15)).append(BaseDefine.NOtoS(autoWater, 15));
		// stats must hold exactly 8 values, or logout will not land at offset 100, where mainField
		// reads it.
		for (int i = 0; i < stats.length; i++) {
			rs.append(BaseDefine.NOtoS(stats[i], 5));
		}
		return rs.append(BaseDefine.NOtoS(logout, 15)).toString();
	}
}
