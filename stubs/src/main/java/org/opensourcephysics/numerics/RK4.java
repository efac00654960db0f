/*
 * Replacement for the outside numerics library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.numerics;

/** The classic fourth-order Runge-Kutta step, advancing the ODE's state in place. */
public class RK4 {
  private final ODE ode;
  private double stepSize;
  private double[] rate1, rate2, rate3, rate4, estimate;

  public RK4(ODE ode) {
    this.ode = ode;
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    int n = ode.getState().length;
    rate1 = new double[n];
    rate2 = new double[n];
    rate3 = new double[n];
    rate4 = new double[n];
    estimate = new double[n];
  }

  public double getStepSize() {
    return stepSize;
  }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  /** Advances the state by one step and returns the step size. */
  public double step() {
    double[] state = ode.getState();
    ode.getRate(state, rate1);
    estimate(state, rate1, stepSize / 2);
    ode.getRate(estimate, rate2);
    estimate(state, rate2, stepSize / 2);
    ode.getRate(estimate, rate3);
    estimate(state, rate3, stepSize);
    ode.getRate(estimate, rate4);
    for (int i = 0; i < state.length; i++) state[i] += stepSize * (rate1[i] + 2 * rate2[i] + 2 * rate3[i] + rate4[i]) / 6;
    return stepSize;
  }

  private void estimate(double[] state, double[] rate, double h) {
    for (int i = 0; i < state.length; i++) estimate[i] = state[i] + h * rate[i];
  }
}
