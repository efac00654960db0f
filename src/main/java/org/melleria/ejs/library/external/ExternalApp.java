package org.melleria.ejs.library.external;

/**
 * Stand-in for the link to an external computing program. No external program is linked to this
 * simulation, so there are no initial conditions to send again.
 */
public class ExternalApp {
  public void resetIC() { }
}
