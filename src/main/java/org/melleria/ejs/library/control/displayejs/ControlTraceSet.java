/*
 * Holds a set of traces whose count and point arrays come from bound properties; each view update
 * adds one point per trace, and reset empties them.
 */
package org.melleria.ejs.library.control.displayejs;

import java.awt.Color;

import org.melleria.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.TraceSet;

/** elementnumber traces; trace i gets the point (x[i], y[i]) at every update. */
public class ControlTraceSet extends ControlElement {
  private final TraceSet set = new TraceSet();
  private int number;
  private double[] x, y;

  @Override
  public Object getObject() {
    return set;
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      // A fractional count is cut toward zero: 3.7 gives 3 traces.
      case "elementnumber": number = (int) toDouble(value); break;
      case "x": x = (double[]) value; break;
      case "y": y = (double[]) value; break;
      case "maxpoints": set.maxPoints = (int) toDouble(value); break;
      case "color": set.color = (Color) value; break;
      case "visible": set.visible = toBoolean(value); break;
      default:
    }
  }

  @Override
  protected void afterUpdate() {
    // The count is applied again before each batch of points, and no points are added until both x
    // and y hold arrays.
    set.setNumberOfTraces(number);
    if (x != null && y != null) set.addPoints(x, y);
  }

  @Override
  public void reset() {
    set.clear();
  }
}
