/*
 * Replacement for the outside numerics library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.numerics;

/** A system of ordinary differential equations: its state and the rate of each state entry. */
public interface ODE {
  double[] getState();

  void getRate(double[] state, double[] rate);
}
