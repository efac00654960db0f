/*
 * Wraps a Swing button as a control element: each click hands "action" to userChange, and the text
 * and enabled properties pass straight to the button; setValue ignores every other property.
 */
package org.melleria.ejs.library.control.swing;

import javax.swing.JButton;

import org.melleria.ejs.library.control.ControlElement;

/** A button that runs its action. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> userChange("action"));
  }

  public Object getObject() {
    return button;
  }

  protected void setValue(String property, Object value) {
    if ("text".equals(property)) button.setText(toText(value));
    if ("enabled".equals(property)) button.setEnabled(toBoolean(value));
  }
}
