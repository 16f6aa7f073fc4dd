/*
 * Plays MATCH rounds directly and checks the text each returns.
 */
package TELSARO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MATCHTest {
	@Test
	public void roundContinuesAndRefusedBidMovesNoOne() {
		MATCH match = new MATCH("A", "B", MATCH.TYPE_10);
		// Bidding 11 of 10 points is refused and costs A nothing: after 3 against 2, A holds 7
		// points at position 1 and B holds 8 at position 0.
		assertEquals("error for chose the point\n", match.play_round(11, 2));
		String s = match.play_round(3, 2);
		assertTrue(s, s.startsWith("Continue\n"));
		assertTrue(s, s.contains("Point A: 7\tPosition A:1"));
		assertTrue(s, s.contains("Point B: 8\tPosition B:0"));
	}// End roundContinuesAndRefusedBidMovesNoOne()

	@Test
	public void wonMatchIsRepeated() {
		MATCH match = new MATCH("A", "B", MATCH.TYPE_10);
		match.play_round(2, 1);
		match.play_round(2, 1);
		// Three rounds of 2 against 1 end the match for A; later rounds, whatever the bids, return
		// the same message.
		assertEquals("player A is winer", match.play_round(2, 1));
		assertEquals("player A is winer", match.play_round(1, 5));
	}// End wonMatchIsRepeated()

	@Test
	public void allPointsEvenIsDraw() {
		assertEquals("A and B draw", new MATCH("A", "B", MATCH.TYPE_10).play_round(10, 10));
	}// End allPointsEvenIsDraw()
}// End class MATCHTest
