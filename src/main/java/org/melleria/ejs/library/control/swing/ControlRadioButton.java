package org.melleria.ejs.library.control.swing;

import javax.swing.JRadioButton;

/** A radio button; the radio buttons of one panel form one group. */
public class ControlRadioButton extends ControlCheckBox {
  public ControlRadioButton() {
    super(new JRadioButton());
  }
}
