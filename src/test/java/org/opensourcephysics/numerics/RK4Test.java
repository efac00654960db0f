/*
 * Solves y' = y with RK4 up to t = 1, and checks both the size of the error and that it shrinks as
 * h^4.
 */
package org.opensourcephysics.numerics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RK4Test {
  /** The error at t = 1 of y' = y, y(0) = 1, whose solution is e^t, in steps of size h. */
  private static double error(double h) {
    double[] state = { 1.0 };
    RK4 solver = new RK4(new ODE() {
      public double[] getState() {
        return state;
      }

      public void getRate(double[] y, double[] rate) {
        rate[0] = y[0];
      }
    });
    solver.initialize(h);
    // Rounding 1 / h gives 10 steps for 0.1 and 20 for 0.05, even though 1 / h is not exact in
    // binary.
    for (int i = 0; i < Math.round(1 / h); i++) solver.step();
    return Math.abs(state[0] - Math.E);
  }

  @Test
  void followsTheKnownSolutionWithFourthOrderError() {
    assertEquals(0, error(0.1), 3e-6);
    // With error near C h^4, halving h gives a ratio near 2^4 = 16, and 14..18 leaves room for
    // higher-order terms.
    double ratio = error(0.1) / error(0.05);
    assertTrue(ratio > 14 && ratio < 18, "halving the step divides the error by 2^4, not by " + ratio);
  }
}
