package org.melleria.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JProgressBar;

import org.melleria.ejs.library.control.ControlElement;

/** A bar showing a variable between a minimum and a maximum, with the value in its format as text. */
public class ControlBar extends ControlElement {
  private static final Pattern NUMBER = Pattern.compile("[0#][0#,]*(\\.[0#]+)?");
  private static final int TICKS = 1000;
  private final JProgressBar bar = new JProgressBar(0, TICKS);
  private double value, minimum, maximum = 1;
  private String format = "0.00";

  public ControlBar() {
    bar.setStringPainted(true);
  }

  public Object getObject() {
    return bar;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable": this.value = toDouble(value); break;
      case "minimum": minimum = toDouble(value); break;
      case "maximum": maximum = toDouble(value); break;
      case "format": format = toText(value); break;
      default: return;
    }
    bar.setValue((int) Math.round(TICKS * (this.value - minimum) / (maximum - minimum)));
    bar.setString(format(format, this.value));
  }

  /** The format with its number pattern, such as 0.00, replaced by the value. */
  static String format(String format, double value) {
    Matcher number = NUMBER.matcher(format);
    if (!number.find()) return format;
    return format.substring(0, number.start()) + new DecimalFormat(number.group()).format(value) + format.substring(number.end());
  }
}
