/*
 * Checks that update_R shifts every R entry a PLAYER recorded through chose_Learning by its
 * result, and that each opening Q entry equals its R entry plus 0.95 times the best reachable Q.
 */
package TELSARO;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LEARNINGTest {
	@Test
	public void updateRMovesEachRecordedStepByResult() {
		LEARNING learning = new LEARNING();
		PLAYER A = new PLAYER("A", MATCH.TYPE_10);
		PLAYER B = new PLAYER("B", MATCH.TYPE_10);
		int a = A.chose_Learning(learning, B);
		A.move(a, 1);
		B.move(1, a);
		// A second choice after both moves gives A two recorded steps to update.
		A.chose_Learning(learning, B);
		assertEquals(2, A.nb_chose);
		double[] before = new double[A.nb_chose];
		for (int i = 0; i < A.nb_chose; i++) {
			before[i] = learning.R[A.p_c[i]][A.p_p[i]][A.e_t[i]][A.a_c[i]];
		}
		int[] results = {1, -1, 0};
		// Offsets are cumulative from before: a win adds 0.1, a loss takes that 0.1 back, and a
		// draw leaves every entry unchanged.
		double[] expected = {0.1, 0, 0};
		for (int k = 0; k < results.length; k++) {
			learning.update_R(A, results[k]);
			for (int i = 0; i < A.nb_chose; i++) {
				assertEquals(before[i] + expected[k], learning.R[A.p_c[i]][A.p_p[i]][A.e_t[i]][A.a_c[i]], 1e-9);
			}
		}
	}// End updateRMovesEachRecordedStepByResult()

	@Test
	public void treeHoldsMeanLeafRewardAndBestNextQ() {
		LEARNING learning = new LEARNING();
		for (int a = 1; a <= 10; a++) {
			double best = -100;
			for (int o = 1; o <= 10; o++) {
				int etat = learning.nextMove(10, 10, 0, a, o);
				// After bidding all ten points (a = 10) only bid 0 remains; otherwise the next bid
				// runs from 1 to the 10 - a points left, e.g. a = 3 allows 1 to 7.
				for (int n = (a == 10) ? 0 : 1; n <= 10 - a; n++) {
					best = Math.max(best, learning.Q[10 - a][10 - o][etat][n]);
				}
			}
			assertEquals(learning.R[10][10][0][a] + 0.95 * best, learning.Q[10][10][0][a], 1e-9);
		}
		// A bids its only point against 3: all four ways to the end are lost.
		assertEquals(4, learning.calcul_R(1, 3, 0, 1));
		assertEquals(-1, learning.R[1][3][0][1], 1e-9);
	}// End treeHoldsMeanLeafRewardAndBestNextQ()
}// End class LEARNINGTest
