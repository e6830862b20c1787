package king;

import static king.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.Test;

/** Job 13, the losing side: a beaten player gets nothing and ends at 0 CON. */
public class BattleLossTest {
	@Test
	public void lossPaysNothing() {
		// No food, so no growth tick; EXP 40 meets an enemy of 600 CON or more that hits for
		// 300 or more; STR 1
		boot(record(minutesAgo(60), minutesAgo(0), minutesAgo(0), 0,
				new int[] {100, 100, 100, 75, 1, 40, 1000, 200}, minutesAgo(0)), "0100000000000000");
		enterGame();
		BattleWinTest.fight(0);
		assertEquals(0, bug().CON);
		// A loss changes none of EXP, MONEY and MAXCON from the values the record booted with.
		assertEquals(40, bug().EXP);
		assertEquals(1000, bug().MONEY);
		assertEquals(100, bug().MAXCON);
	}
}
