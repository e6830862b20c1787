/*
 * Boots with no save and checks the title screen (step 1) and its sub-screens (step 2); every test
 * returns to step 1 for the next.
 */
package king;

import static king.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import GAPI.BaseDefine;

/** Jobs 1-5 and 18: start, title menu, help, about, settings, pause and resume. */
public class TitleMenuTest {
	@BeforeClass
	public static void start() {
		// With null nothing is saved first, so the game writes its own first save.
		boot(null, null);
	}

	@Test
	public void startCreatesTheFirstSaveAndPlaysTheMenuMusic() {
		String[] rec = saved();
		assertEquals(100, mainField(rec[0], 5));
		assertEquals(100, mainField(rec[0], 6));
		assertEquals(10, mainField(rec[0], 8));
		assertEquals(0, mainField(rec[0], 9));
		assertEquals(10000, mainField(rec[0], 10));
		assertEquals("1100000000000000", rec[1]);
		assertTrue("born now", System.currentTimeMillis() - mainField(rec[0], 0) < 60000);
		assertNotNull("menu.mid played", get("player"));
	}

	@Test
	public void titleMenuWrapsAtBothEnds() {
		// From entry 0, UP wraps to the last entry, 4, and DOWN wraps back.
		select("CONTROL_SEL", 0, UP);
		press(UP);
		assertEquals(4, integer("CONTROL_SEL"));
		press(DOWN);
		assertEquals(0, integer("CONTROL_SEL"));
	}

	@Test
	public void helpScrollsAndStopsAtBothEnds() {
		openTitleEntry(1);
		// last is the top line when the final page shows; pressing two past either end checks that
		// scrolling stops.
		int last = BaseDefine.memo.length - BaseDefine.MEMO_LINE;
		for (int i = 0; i < last + 2; i++) press(DOWN);
		assertEquals(last, integer("MEMO_SEL"));
		press(UP);
		assertEquals(last - 1, integer("MEMO_SEL"));
		for (int i = 0; i < last + 1; i++) press(UP);
		assertEquals(0, integer("MEMO_SEL"));
		press(SOFT_LEFT);
		assertEquals(1, step());
	}

	@Test
	public void aboutLinesStayInPlace() {
		openTitleEntry(2);
		// The about page doesn't scroll: DOWN and UP leave MEMO_SEL at 0.
		press(DOWN, DOWN);
		assertEquals(0, integer("MEMO_SEL"));
		pause(200);
		assertFalse("about page drawn", ((Boolean) get("UPDATE")).booleanValue());
		press(UP, SOFT_LEFT);
		assertEquals(0, integer("MEMO_SEL"));
		assertEquals(1, step());
	}

	@Test
	public void settingsSwitchTheSound() {
		openTitleEntry(3);
		press(RIGHT, SOFT_LEFT);
		assertEquals(1, step());
		assertFalse((Boolean) get("SOUND"));
		Object closed = get("player");
		openTitleEntry(3);
		press(LEFT, SOFT_LEFT);
		assertTrue((Boolean) get("SOUND"));
		// Turning sound back on replaces the closed player with a new one.
		assertNotSame("menu music restarted", closed, get("player"));
	}

	@Test
	public void hostPauseStopsFramesAndResumeGoesOn() throws Exception {
		select("CONTROL_SEL", 0, UP);
		BeetleKing midlet = midlet();
		midlet.pauseApp();
		pause(200);
		press(DOWN);
		pause(300);
		int paused = integer("CONTROL_SEL");
		// paused is read before startApp but asserted after, so a failure still leaves the MIDlet
		// running; the DOWN pressed while paused is applied once frames resume.
		midlet.startApp();
		assertEquals("no frame while paused", 0, paused);
		pause(300);
		assertEquals(1, integer("CONTROL_SEL"));
	}

	private static void openTitleEntry(int entry) {
		select("CONTROL_SEL", entry, DOWN);
		press(FIRE);
		assertEquals(2, step());
	}
}
