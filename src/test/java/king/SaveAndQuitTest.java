package king;

import static king.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;

import GAPI.BaseDefine;

/** Jobs 6 and 16: a save is loaded field by field with the offline recovery; quitting saves and ends the frame loop. */
public class SaveAndQuitTest {
	@Test
	public void loadAddsOfflineRecoveryAndQuitSavesEveryFieldAndEndsTheLoop() throws Exception {
		long birth = minutesAgo(2000), water = minutesAgo(50), food = minutesAgo(10);
		boot(record(birth, water, food, 0, new int[] {100, 100, 300, 40, 23, 7, 4321, 123}, minutesAgo(3)),
				"1003040506070809");
		// 3 minutes away on food type 1: CON 40 + 3 * 5
		assertEquals(55, bug().CON);
		// Watered 50 minutes ago: 200 - 10 = 190.
		assertEquals(190, bug().WATER);

		long before = System.currentTimeMillis();
		// Entry 4, the last on the title menu, quits.
		select("CONTROL_SEL", 4, UP);
		press(FIRE);
		String rec = BaseDefine.OpenRec("maindata");
		// CON and WATER are checked as loaded (55 and 190), not as booted (40 and 123).
		long[] expected = {birth, water, food, 0, 100, 100, 300, 55, 23, 7, 4321, 190};
		for (int i = 0; i < expected.length; i++) {
			assertEquals("maindata field " + i, expected[i], mainField(rec, i));
		}
		// The logout time is stamped at quit, so it is at least the time taken before the keys.
		assertTrue("logout time stamped", mainField(rec, 12) >= before);
		// a stored food type 0 is read as type 1
		assertEquals("1103040506070809", BaseDefine.OpenRec("thingdata"));
		assertNull("MIDlet ended", midlet());
		long end = System.currentTimeMillis() + 3000;
		// The frame loop's thread must leave BaseCanvas.run within 3 seconds of quitting.
		while (frameLoopRuns()) {
			assertTrue("frame loop ended", System.currentTimeMillis() < end);
			pause(20);
		}
	}

	/**
	 * Any thread with BaseCanvas.run on its stack counts as the loop still running.
	 */
	private static boolean frameLoopRuns() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().equals("GAPI.BaseCanvas") && frame.getMethodName().equals("run")) return true;
			}
		}
		return false;
	}
}
