/*
 * Maps the properties shared by interactive drawables onto the public fields of the wrapped
 * element, which getObject hands to the drawing panel; subclasses handle their own properties and
 * pass the rest here.
 */
package org.melleria.ejs.library.control.displayejs;

import java.awt.Color;

import org.melleria.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

/** Base of the elements that wrap an interactive element: its position, size, colours and flags. */
public abstract class ControlInteractiveElement<E extends InteractiveElement> extends ControlElement {
  protected final E element;

  protected ControlInteractiveElement(E element) {
    this.element = element;
  }

  @Override
  public Object getObject() {
    return element;
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "sizex": element.sizex = toDouble(value); break;
      case "sizey": element.sizey = toDouble(value); break;
      case "color": element.color = (Color) value; break;
      case "secondaryColor": element.secondaryColor = (Color) value; break;
      // Any Number is accepted and narrowed to float, so a stroke of 2 becomes 2.0f.
      case "stroke": element.stroke = (float) toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "enabled": element.enabled = toBoolean(value); break;
      // Properties not named here are ignored, so an unknown or misspelt one has no effect.
      default:
    }
  }
}
