/*
 * Checks PLAYER's static status tests on fixed triples: with (5, 4), 3 means a win and 12 a loss,
 * (0, 0, 5) is a draw, and (5, 5, 5) is none.
 */
package TELSARO;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PLAYERTest {
	@Test
	public void statusIsReadInBaseFour() {
		assertTrue(PLAYER.is_win(5, 4, 3));
		assertTrue(PLAYER.is_lose(5, 4, 12));
		assertTrue(PLAYER.is_draw(0, 0, 5));
		assertFalse(PLAYER.is_win(5, 5, 5) || PLAYER.is_lose(5, 5, 5) || PLAYER.is_draw(5, 5, 5));
	}// End statusIsReadInBaseFour()
}// End class PLAYERTest
