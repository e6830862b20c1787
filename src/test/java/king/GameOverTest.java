package king;

import static king.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** Job 15: HP 0 shows the game-over screen; the right soft key reloads. */
public class GameOverTest {
	@Test
	public void dryBeetleDiesAndRightSoftKeyReloads() {
		// Water last given 2000 minutes ago leaves HP at 0 once the save is loaded.
		boot(record(minutesAgo(3000), minutesAgo(2000), minutesAgo(0), 0,
				new int[] {100, 100, 100, 50, 10, 0, 0, 200}, minutesAgo(0)), "1100000000000000");
		assertEquals(0, bug().HP);
		endingIsDrawnAndReloads(99);
	}
}
