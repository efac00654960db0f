package org.melleria.ejs.library.control.swing;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JSlider;


/**
 * A slider for a variable between a minimum and a maximum, titled with the value in its format.
 * Pressing runs pressaction, each move sets the variable, releasing runs the action.
 */
public class ControlSlider extends ControlRange {
  private final JSlider slider = new JSlider(0, TICKS, 0);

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
      case "orientation": slider.setOrientation("VERTICAL".equals(value) ? JSlider.VERTICAL : JSlider.HORIZONTAL); break;
      case "enabled": slider.setEnabled(toBoolean(value)); break;
      case "size": slider.setPreferredSize((Dimension) value); break;
      default:
        if (!setRange(property, value)) return;
        slider.setValue(ticks());
        showValue();
    }
  }

  private void showValue() {
    slider.setBorder(BorderFactory.createTitledBorder(text()));
  }
}
