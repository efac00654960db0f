package org.melleria.ejs.library.control.swing;

import java.util.Arrays;

import javax.swing.JComboBox;

import org.melleria.ejs.library.control.ControlElement;

/**
 * A combo box of the options "a;b;…" whose variable is the selected text. A value that is not
 * among the options shows the first one. Setting the options or the value fires nothing.
 */
public class ControlComboBox extends ControlElement {
  private final JComboBox<String> combo = new JComboBox<>();
  private String[] options = {};

  public ControlComboBox() {
    combo.addActionListener(event -> {
      if (!updating) userChange("action", "variable", combo.getSelectedItem());
    });
  }

  public Object getObject() {
    return combo;
  }

  protected void setValue(String property, Object value) {
    if ("options".equals(property) && !Arrays.equals(options, toText(value).split(";"))) {
      options = toText(value).split(";");
      combo.removeAllItems();
      for (String option : options) combo.addItem(option);
    }
    if ("variable".equals(property) && options.length > 0) {
      combo.setSelectedIndex(Math.max(0, Arrays.asList(options).indexOf(toText(value))));
    }
  }
}
