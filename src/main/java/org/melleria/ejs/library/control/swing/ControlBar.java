package org.melleria.ejs.library.control.swing;

import javax.swing.JProgressBar;

/** A bar showing a variable between a minimum and a maximum, with the value in its format as text. */
public class ControlBar extends ControlRange {
  private final JProgressBar bar = new JProgressBar(0, TICKS);

  public ControlBar() {
    bar.setStringPainted(true);
  }

  public Object getObject() {
    return bar;
  }

  protected void setValue(String property, Object value) {
    if (!setRange(property, value)) return;
    bar.setValue(ticks());
    bar.setString(text());
  }
}
