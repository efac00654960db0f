package org.melleria.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.melleria.ejs.library.control.ControlElement;

/** Base of the elements that show a variable between a minimum and a maximum, as ticks and in a format. */
abstract class ControlRange extends ControlElement {
  private static final Pattern NUMBER = Pattern.compile("[0#][0#,]*(\\.[0#]+)?");
  static final int TICKS = 1000;
  double value, minimum, maximum = 1;
  private String format = "0.00";

  /** Takes the variable, minimum, maximum and format; false for any other property. */
  boolean setRange(String property, Object value) {
    switch (property) {
      case "variable": this.value = toDouble(value); return true;
      case "minimum": minimum = toDouble(value); return true;
      case "maximum": maximum = toDouble(value); return true;
      case "format": format = toText(value); return true;
      default: return false;
    }
  }

  /** The value's place between the minimum and the maximum, in ticks from 0 to TICKS. */
  int ticks() {
    return (int) Math.round(TICKS * (value - minimum) / (maximum - minimum));
  }

  /** The format with its number pattern, such as 0.00, replaced by the value. */
  String text() {
    Matcher number = NUMBER.matcher(format);
    if (!number.find()) return format;
    return format.substring(0, number.start()) + new DecimalFormat(number.group()).format(value) + format.substring(number.end());
  }
}
