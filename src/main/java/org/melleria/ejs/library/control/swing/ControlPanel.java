/*
 * Wraps a JPanel that starts with a BorderLayout, and the layout property replaces that layout
 * through the static layout method, which ControlFrame also uses for its content pane. Radio
 * button children are also joined into one ButtonGroup, so selecting one of them deselects the
 * others.
 */
package org.melleria.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;

import org.melleria.ejs.library.control.ControlElement;

/** A panel laid out as border, hbox or grid:rows,columns,hgap,vgap. */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());
  private final ButtonGroup radioButtons = new ButtonGroup();

  public Object getObject() {
    return panel;
  }

  protected void setValue(String property, Object value) {
    if ("layout".equals(property)) panel.setLayout(layout(toText(value), panel));
  }

  protected void addChild(ControlElement child) {
    super.addChild(child);
    if (child instanceof ControlRadioButton) radioButtons.add((AbstractButton) child.getObject());
  }

  /**
   * Any text other than hbox or a grid: spec falls back to BorderLayout. A grid needs four
   * integers: grid:2,1,0,5 gives 2 rows, 1 column, a horizontal gap of 0 and a vertical gap of 5.
   */
  static LayoutManager layout(String layout, Container container) {
    if (layout.equals("hbox")) return new BoxLayout(container, BoxLayout.X_AXIS);
    if (layout.startsWith("grid:")) {
      String[] n = layout.substring(5).split(",");
      return new GridLayout(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]), Integer.parseInt(n[3]));
    }
    return new BorderLayout();
  }
}
