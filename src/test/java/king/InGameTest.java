/*
 * Boots once with a save of CON 60 and MONEY 5100 and works the in-game menus by key presses,
 * checking GAME_STEP and BugData after each. Every test shares that boot, so each one ends back on
 * step 3, the game screen.
 */
package king;

import static king.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 7-12: the in-game screen and its menus: status, shop, items, food, water. */
public class InGameTest {
	@BeforeClass
	public static void start() {
		// MONEY 5100, CON 60; stock: food2 1, recovery 1, sprinkler 1, booster 1, berserk 1
		boot(record(minutesAgo(60), minutesAgo(100), minutesAgo(0), 0,
				new int[] {100, 100, 100, 60, 10, 0, 5100, 200}, minutesAgo(0)), "1100010100010101");
		enterGame();
	}

	@Test
	public void gameScreenAnimatesTheBeetle() {
		int type = integer("BUG_TYPE");
		pause(800);
		assertNotEquals(type, integer("BUG_TYPE"));
		assertEquals(3, step());
	}

	@Test
	public void statusOpensAndFireReturns() {
		openMenu(0);
		assertEquals(30, step());
		press(FIRE);
		assertEquals(3, step());
	}

	@Test
	public void shopBuysWhenMoneyCoversThePriceOnly() {
		openMenu(1);
		assertEquals(31, step());
		// Entry 4 stocks THINGS[4]; buying it takes MONEY from 5100 to 100, so a second buy is
		// refused.
		select("SHOP_SEL", 4, DOWN);
		int stock = bug().THINGS[4];
		press(FIRE);
		assertEquals(100, bug().MONEY);
		assertEquals(stock + 1, bug().THINGS[4]);
		press(FIRE);
		assertEquals("refused", 100, bug().MONEY);
		assertEquals(stock + 1, bug().THINGS[4]);
		press(SOFT_RIGHT);
		assertEquals(3, step());
	}

	@Test
	public void itemListSkipsEmptySlotsAndBerserkCostsEighty() {
		openMenu(3);
		assertEquals(32, step());
		assertEquals("recovery, booster, berserk", 3, integer("THING_TOTAL"));
		int str = bug().STR;
		// DOWN picks the second listed item, the booster: STR goes up 10 and THINGS[5] is emptied.
		press(DOWN, FIRE);
		assertEquals("booster used", 47, step());
		assertEquals(str + 10, bug().STR);
		assertEquals(0, bug().THINGS[5]);
		press(FIRE);
		assertEquals(3, step());

		// At CON 90 berserk's 80 cost leaves 10; STR then ends 40 up, 10 from the booster and 30
		// from berserk.
		bug().CON = 90;
		openMenu(3);
		select("THING_SEL", 1, DOWN);
		press(FIRE);
		assertEquals("berserk used", 48, step());
		assertEquals(str + 40, bug().STR);
		assertEquals("CON -80 as message 48 says", 10, bug().CON);
		press(FIRE);
		assertEquals(3, step());

		// A second berserk used at CON 10 can't be paid for; after that ending the game is
		// reloaded and entered again.
		bug().MONEY = 5000;
		openMenu(1);
		select("SHOP_SEL", 6, DOWN);
		press(FIRE, SOFT_RIGHT);
		openMenu(3);
		select("THING_SEL", 1, DOWN);
		press(FIRE);
		assertEquals("berserk at CON 10 ends the game", 99, step());
		press(SOFT_RIGHT);
		waitStep(1);
		enterGame();
	}

	@Test
	public void foodListSkipsEmptySlots() {
		openMenu(4);
		assertEquals(33, step());
		press(FIRE);
		assertEquals(3, step());
		assertEquals(3, bug().FOOD);
		assertEquals(2, bug().FOOD_TYPE);
		assertEquals(0, bug().THINGS[1]);
	}

	@Test
	public void waterByHandThenSprinkler() {
		openMenu(5);
		assertEquals(34, step());
		// Water saved 100 minutes ago loads as 180; watering by hand refills it to 200.
		assertEquals(180, bug().WATER);
		press(FIRE);
		assertEquals(3, step());
		assertEquals(200, bug().WATER);

		int stock = bug().THINGS[4];
		// FIRE reopens the water menu and DOWN picks the sprinkler; a second use while it runs
		// shows step 50 and keeps the stock.
		press(FIRE, DOWN, FIRE);
		assertEquals(49, step());
		assertEquals(stock - 1, bug().THINGS[4]);
		assertTrue(bug().AUTOWATERDAY_L > 0);
		press(FIRE, FIRE, FIRE);
		assertEquals("in use", 50, step());
		assertEquals(stock - 1, bug().THINGS[4]);
		press(FIRE);
		assertEquals(3, step());
	}

	@Test
	public void noBattleAtSeventyConOrLess() {
		openMenu(2);
		pause(300);
		assertEquals(0, integer("GAME_CONTROL"));
		assertEquals(3, step());
	}
}
