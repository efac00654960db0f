/*
 * Wraps a JLabel whose only settable property is its text; setValue ignores every other property.
 */
package org.melleria.ejs.library.control.swing;

import javax.swing.JLabel;

import org.melleria.ejs.library.control.ControlElement;

/** A label showing a text. */
public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  public Object getObject() {
    return label;
  }

  protected void setValue(String property, Object value) {
    if ("text".equals(property)) label.setText(toText(value));
  }
}
