/*
 * Wraps a trace that grows by one point at each view update and empties on reset.
 */
package org.melleria.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace that gets the point (x, y) at every update. */
public class ControlTrace extends ControlInteractiveElement<InteractiveTrace> {
  public ControlTrace() {
    super(new InteractiveTrace());
  }

  @Override
  protected void setValue(String property, Object value) {
    if ("norepeat".equals(property)) element.norepeat = toBoolean(value);
    else super.setValue(property, value);
  }

  @Override
  protected void afterUpdate() {
    // Runs after x and y have taken their bound values, so each update adds that update's point.
    element.addPoint(element.x, element.y);
  }

  @Override
  public void reset() {
    element.clear();
  }
}
