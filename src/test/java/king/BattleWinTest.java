package king;

import static king.GameDriver.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 13 and 14: a won battle pays its rewards; fleeing is a loss; every ending costs 60 CON. */
public class BattleWinTest {
	/**
	 * Both tests share this one game. Fleeing changes neither EXP nor MONEY, so the win test's
	 * fixed values hold in either order.
	 */
	@BeforeClass
	public static void start() {
		// No food, so no growth tick; STR 200 beats the first enemy (CON 100) in one hit;
		// CON 9999 outlasts its attacks
		boot(record(minutesAgo(60), minutesAgo(0), minutesAgo(0), 0,
				new int[] {100, 100, 9999, 9999, 200, 0, 1000, 200}, minutesAgo(0)), "0100000000000000");
		enterGame();
	}

	@Test
	public void winPaysMoneyExpAndMaxConLessSixtyCon() {
		int endCon = fight(0);
		assertEquals(1, bug().EXP);
		assertEquals(1200, bug().MONEY);
		// The win adds 5 to MAXCON.
		assertEquals(9999 + 5, bug().MAXCON);
		assertEquals(endCon - 60, bug().CON);
	}

	@Test
	public void fleeingCostsSixtyConAndPaysNothing() {
		int con = bug().CON, exp = bug().EXP, money = bug().MONEY;
		openMenu(2);
		waitFor("FIRE_STEP", 1, 5000);
		// DOWN then FIRE at FIRE_STEP 1 picks fleeing instead of fighting.
		press(DOWN, FIRE);
		waitFor("GAME_CONTROL", 0, 5000);
		waitStep(3);
		assertEquals(con - 60, bug().CON);
		assertEquals(exp, bug().EXP);
		assertEquals(money, bug().MONEY);
	}

	/**
	 * Fights one battle to its end with the given move (0-2) and rock on key 1; returns the
	 * player's CON as the last attack left it, before the ending's cost.
	 */
	static int fight(int move) {
		openMenu(2);
		assertEquals(1, integer("GAME_CONTROL"));
		int endCon = -1;
		// Gives the battle four minutes at most, polling every 20 ms.
		long end = System.currentTimeMillis() + 240000;
		while (integer("GAME_CONTROL") == 1) {
			assertTrue("battle ends", System.currentTimeMillis() < end);
			int fireStep = integer("FIRE_STEP");
			if (fireStep == 1 || fireStep == 6) {
				press(FIRE);
			} else if (fireStep == 3) {
				press('1');
			} else if (fireStep == 61) {
				select("FIRE_SEL", move, DOWN);
				press(FIRE);
			} else if (fireStep == 8) {
				// This is read on every pass while step 8 lasts, so the value kept is CON as the
				// battle leaves it. It stays -1 if step 8 is never seen.
				endCon = bug().CON;
			}
			pause(20);
		}
		// Returns only back on the game screen, so the ending's 60 CON has already been taken.
		waitStep(3);
		return endCon;
	}
}
