/*
 * Wraps a DrawingPanel2D as an element that holds others. setValue writes the world bounds, the
 * square flag and the background. Each child is added by its own object as a Drawable, and
 * afterUpdate repaints so that changed values show. Key presses go through userChange, with the
 * key code as keyPressed.
 */
package org.melleria.ejs.library.control.swing;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import org.melleria.ejs.library.control.ControlElement;
import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** A panel that draws its child elements; a key press sets keyPressed to the key code and runs keyAction. */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public ControlDrawingPanel() {
    panel.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent event) {
        userChange("keyAction", "keyPressed", event.getKeyCode());
      }
    });
  }

  public Object getObject() {
    return panel;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "minimumX": panel.xmin = toDouble(value); break;
      case "maximumX": panel.xmax = toDouble(value); break;
      case "minimumY": panel.ymin = toDouble(value); break;
      case "maximumY": panel.ymax = toDouble(value); break;
      case "square": panel.square = toBoolean(value); break;
      case "background": panel.setBackground((Color) value); break;
      default:
    }
  }

  protected void addChild(ControlElement child) {
    // The cast requires each child's getObject to be a Drawable, such as Plot2DWrapper; a plain
    // Swing component as a child would throw ClassCastException.
    panel.addDrawable((Drawable) child.getObject());
  }

  protected void afterUpdate() {
    panel.repaint();
  }
}
