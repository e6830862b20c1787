package king;

import static king.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** Job 15: a minute in game grows CON; a sprinkler that ran out measures water from its end. */
public class TimeGrowthTest {
	@Test
	public void minuteTickGrowsConAfterTheSprinklerRanOut() {
		// sprinkler started 7 days and 100 minutes ago; food fresh
		boot(record(minutesAgo(100), minutesAgo(100), minutesAgo(0), minutesAgo(7 * 1440 + 100),
				new int[] {100, 100, 100, 50, 10, 0, 0, 200}, minutesAgo(0)), "1100000000000000");
		// The sprinkler ended 100 minutes ago, so water counts from then: 200 - 100/5 = 180.
		assertEquals(180, bug().WATER);
		assertEquals(0, bug().AUTOWATERDAY_L);
		enterGame();
		tick();
		// One minute on food type 1 grows CON by 5, from 50 to 55.
		assertEquals(55, bug().CON);
		assertEquals(180, bug().WATER);
		assertEquals(100, bug().HP);
		assertEquals(3, step());
	}
}
