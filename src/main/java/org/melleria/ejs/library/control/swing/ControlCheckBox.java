/*
 * Wraps a toggle button so that the element's variable follows its selection. A user's click
 * reports the new state through userChange, getValue reads it back for "variable", and setValue
 * pushes bound values into the button. The protected constructor lets a subclass supply another
 * kind of toggle button, as ControlRadioButton does.
 */
package org.melleria.ejs.library.control.swing;

import javax.swing.JCheckBox;
import javax.swing.JToggleButton;

import org.melleria.ejs.library.control.ControlElement;

/** A check box whose variable is its selection; a constant "selected" sets the variable too. */
public class ControlCheckBox extends ControlElement {
  protected final JToggleButton button;

  public ControlCheckBox() {
    this(new JCheckBox());
  }

  protected ControlCheckBox(JToggleButton button) {
    this.button = button;
    // isSelected is read inside the action listener, after Swing has already toggled the button,
    // so the variable receives the new state.
    button.addActionListener(event -> userChange("action", "variable", button.isSelected()));
  }

  public Object getObject() {
    return button;
  }

  protected Object getValue(String property) {
    return "variable".equals(property) ? button.isSelected() : null;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      // The constant is written to the bound variable before the button is selected, so the button
      // and the variable agree from the start.
      case "selected": setBoundVariable("variable", value); button.setSelected(toBoolean(value)); break;
      case "variable": button.setSelected(toBoolean(value)); break;
      case "text": button.setText(toText(value)); break;
      case "enabled": button.setEnabled(toBoolean(value)); break;
      default:
    }
  }
}
