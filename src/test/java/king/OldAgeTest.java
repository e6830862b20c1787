package king;

import static king.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** Job 15: at 91 days of age the old-age screen shows; the right soft key reloads. */
public class OldAgeTest {
	@Test
	public void ninetyTwoDaysOldShowsTheOldAgeScreen() {
		// 92 days is one past the 91 at which old age begins. Step 999 is that ending.
		boot(record(minutesAgo(92 * 1440), minutesAgo(0), minutesAgo(0), 0,
				new int[] {100, 100, 100, 50, 10, 0, 0, 200}, minutesAgo(0)), "1100000000000000");
		endingIsDrawnAndReloads(999);
	}
}
