package king;

import static king.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** Job 15: food runs out and water drains into HP loss; without food a tick grows nothing. */
public class TimeLossTest {
	@Test
	public void foodRunsOutAndWaterDrainsIntoHpLoss() {
		// food 150 minutes past its day (-10 HP), water 20 points below empty (-20 HP)
		boot(record(minutesAgo(3000), minutesAgo(1100), minutesAgo(1440 + 150), 0,
				new int[] {100, 100, 100, 50, 10, 0, 0, 200}, minutesAgo(0)), "1100000000000000");
		// The save writes back what the load computed, which is read field by field below.
		String[] rec = saved();
		// HP 100, less 10 for food and 20 for water, gives 70.
		assertEquals(70, mainField(rec[0], 5));
		assertEquals(50, mainField(rec[0], 7));
		// Water stops at 0, even 20 points past empty.
		assertEquals(0, mainField(rec[0], 11));
		assertEquals('0', rec[1].charAt(0));

		enterGame();
		tick();
		assertEquals("no growth without food", 50, bug().CON);
	}
}
