/*
 * Wraps an interactive text, adding its text and its anchor to the shared properties.
 */
package org.melleria.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveText;

/** A text placed at (x, y) by its elementposition. */
public class ControlText extends ControlInteractiveElement<InteractiveText> {
  public ControlText() {
    super(new InteractiveText());
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      // A null value shows as an empty string.
      case "text": element.text = toText(value); break;
      case "elementposition": element.position = toText(value); break;
      // Every other property goes to the shared position, size, colour and flag handling.
      default: super.setValue(property, value);
    }
  }
}
