/*
 * Checks the weights and CR that AHPComputeWeight gives for a consistent 3×3 matrix, for an
 * inconsistent cycle, and for sizes 2, 1 and 0.
 */
package com.lordedor.decision;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AHPComputeWeightTest {

	@Test
	public void consistentMatrixGivesItsWeightsAndNoInconsistency() {
		// only the top-left 3×3 counts
		double[][] a = { { 1, 1, 1 / 9.0, 7 }, { 1, 1, 1 / 9.0, 7 }, { 9, 9, 1, 7 }, { 7, 7, 7, 7 } };
		double[] w = new double[4];
		AHPComputeWeight ahp = new AHPComputeWeight();
		ahp.weight(a, w, 3);
		// Row 0 times these weights is 1/11 + 1/11 + 1/9 × 9/11 = 3/11, which is three times w[0],
		// so λ = n = 3 and CI = 0. w[3] stays 0 because only n entries are written.
		assertArrayEquals(new double[] { 1 / 11.0, 1 / 11.0, 9 / 11.0, 0 }, w, 1e-9);
		assertEquals(0, ahp.CR, 1e-9);
	}

	@Test
	public void inconsistentMatrixGivesCIOverRI() {
		// a cycle: λmax = 1 + 3 + 1/3, CI = (λmax - 3) / 2 = 2/3, RI(3) = 0.58
		double[][] a = { { 1, 3, 1 / 3.0 }, { 1 / 3.0, 1, 3 }, { 3, 1 / 3.0, 1 } };
		double[] w = new double[3];
		AHPComputeWeight ahp = new AHPComputeWeight();
		ahp.weight(a, w, 3);
		assertArrayEquals(new double[] { 1 / 3.0, 1 / 3.0, 1 / 3.0 }, w, 1e-9);
		assertEquals(2 / 3.0 / 0.58, ahp.CR, 1e-9);
	}

	@Test
	public void twoOrFewerReasonsAreAlwaysConsistent() {
		double[][] a = { { 1, 9 }, { 1 / 9.0, 1 } };
		double[] w = new double[2];
		AHPComputeWeight ahp = new AHPComputeWeight();
		ahp.weight(a, w, 2);
		assertArrayEquals(new double[] { 0.9, 0.1 }, w, 1e-9);
		// n = 2 takes no CR step, so CR is exactly 0, and n = 0 writes nothing into w.
		assertEquals(0, ahp.CR, 0);
		ahp.weight(a, w, 1);
		assertEquals(1, w[0], 0);
		assertEquals(0, ahp.CR, 0);
		ahp.weight(a, w, 0);
		assertEquals(0, ahp.CR, 0);
	}
}
