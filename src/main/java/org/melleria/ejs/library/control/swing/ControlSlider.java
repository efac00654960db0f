package org.melleria.ejs.library.control.swing;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

import org.melleria.ejs.library.control.ControlElement;

/**
 * A slider for a variable between a minimum and a maximum, titled with the value in its format.
 * Pressing runs pressaction, each move sets the variable, releasing runs the action.
 */
public class ControlSlider extends ControlElement {
  private static final int TICKS = 1000;
  private final JSlider slider = new JSlider(0, TICKS, 0);
  private double value, minimum, maximum = 1;
  private String format = "0.00";

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (updating) return;
      value = minimum + (maximum - minimum) * slider.getValue() / TICKS;
      showValue();
      userChange(null, "variable", value);
    });
    slider.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        userChange("pressaction");
      }
      public void mouseReleased(MouseEvent event) {
        userChange("action");
      }
    });
  }

  public Object getObject() {
    return slider;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable": this.value = toDouble(value); break;
      case "minimum": minimum = toDouble(value); break;
      case "maximum": maximum = toDouble(value); break;
      case "format": format = toText(value); break;
      case "orientation": slider.setOrientation("VERTICAL".equals(value) ? JSlider.VERTICAL : JSlider.HORIZONTAL); return;
      case "enabled": slider.setEnabled(toBoolean(value)); return;
      case "size": slider.setPreferredSize((Dimension) value); return;
      default: return;
    }
    slider.setValue((int) Math.round(TICKS * (this.value - minimum) / (maximum - minimum)));
    showValue();
  }

  private void showValue() {
    slider.setBorder(BorderFactory.createTitledBorder(ControlBar.format(format, value)));
  }
}
