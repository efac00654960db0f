/*
 * Replacement for the outside display library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.function.IntConsumer;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * A drawable at (x, y) of size (sizex, sizey), in world units. An enabled element can be dragged
 * in a drawing panel, which tells the listener of the press, each drag and the release by their
 * MouseEvent ids.
 */
public abstract class InteractiveElement implements Drawable {
  public double x, y, sizex, sizey;
  public Color color = Color.blue, secondaryColor = Color.black;
  public float stroke = 1f;
  public boolean visible = true, enabled;
  public IntConsumer listener;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (visible) paint(panel, g);
  }

  protected abstract void paint(DrawingPanel2D panel, Graphics2D g);

  /** Whether the pixel (px, py) lies on this element. */
  public boolean contains(DrawingPanel2D panel, int px, int py) {
    return false;
  }
}
