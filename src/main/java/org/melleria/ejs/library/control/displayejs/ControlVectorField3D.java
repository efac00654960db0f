/*
 * Wraps a vector field whose data array, autoscale flag, visibility and minimum and maximum
 * colours come from properties; any other property is ignored.
 */
package org.melleria.ejs.library.control.displayejs;

import java.awt.Color;

import org.melleria.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.VectorField3D;

/** A field of arrows given by data[i][j] = {x, y, vx, vy, magnitude}. */
public class ControlVectorField3D extends ControlElement {
  private final VectorField3D field = new VectorField3D();

  @Override
  public Object getObject() {
    return field;
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      // data must be bound to a variable that holds a double[][][], because a constant parses to a
      // Double or becomes a binding and cannot give one.
      case "data": field.data = (double[][][]) value; break;
      case "autoscale": field.autoscale = toBoolean(value); break;
      case "visible": field.visible = toBoolean(value); break;
      case "mincolor": field.minColor = (Color) value; break;
      case "maxcolor": field.maxColor = (Color) value; break;
      default:
    }
  }
}
