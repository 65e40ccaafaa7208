/*
 * Computes the AHP weights by power iteration on the comparison matrix and writes them into the
 * caller's array. It leaves the consistency ratio in the public CR field, which each call resets
 * and only recomputes for more than two reasons.
 */
package com.lordedor.decision;

/**
 * Analytic hierarchy process: the weights of n reasons from their pairwise comparison matrix, and
 * the consistency ratio CR of that matrix.
 */
public class AHPComputeWeight {

	/**
	 * Saaty's random index for n = 0..15. Larger n use the last one.
	 */
	private static final double[] RI = { 0, 0, 0, 0.58, 0.90, 1.12, 1.24, 1.32, 1.41, 1.45,
			1.49, 1.51, 1.48, 1.56, 1.57, 1.59 };
	private static final int MAX_ITERATIONS = 1000;
	private static final double PRECISION = 1e-12;

	public double CR = 0;

	/**
	 * Writes into w[0..n-1] the principal eigenvector of the top-left n×n of a, normalised to sum
	 * 1, found by power iteration, and sets CR = CI / RI with CI = (λmax - n) / (n - 1).
	 */
	public void weight(double[][] a, double[] w, int n) {
		// Reset first, because calls with n of 2 or less never reach the CR step and would
		// otherwise keep an earlier call's ratio.
		CR = 0;
		for (int i = 0; i < n; i++)
			w[i] = 1.0 / n;
		double lambdaMax = n;
		double[] next = new double[n];
		for (int iteration = 0; iteration < MAX_ITERATIONS; iteration++) {
			// next = a × w; its sum is λ while w sums to 1
			lambdaMax = 0;
			for (int i = 0; i < n; i++) {
				next[i] = 0;
				for (int j = 0; j < n; j++)
					next[i] += a[i][j] * w[j];
				lambdaMax += next[i];
			}
			double change = 0;
			for (int i = 0; i < n; i++) {
				// Dividing by λ keeps w summing to 1. For example, the test's cycle, whose rows
				// each sum to 13/3, gives λ = 13/3, keeps every weight at 1/3 and stops after one
				// pass.
				next[i] /= lambdaMax;
				change = Math.max(change, Math.abs(next[i] - w[i]));
				w[i] = next[i];
			}
			if (change < PRECISION)
				break;
		}
		// For n ≤ 2 RI is 0 and a reciprocal matrix cannot be inconsistent, so CR stays 0.
		if (n > 2) {
			double ci = (lambdaMax - n) / (n - 1);
			CR = ci / RI[Math.min(n, RI.length - 1)];
		}
	}
}
