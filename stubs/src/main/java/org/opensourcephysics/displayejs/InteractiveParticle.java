/*
 * Replacement for the outside display library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** An ellipse of sizex by sizey centred at (x, y), filled with color and outlined with secondaryColor. */
public class InteractiveParticle extends InteractiveElement {
  protected void paint(DrawingPanel2D panel, Graphics2D g) {
    double w = Math.abs(sizex * panel.getScaleX()), h = Math.abs(sizey * panel.getScaleY());
    Ellipse2D shape = new Ellipse2D.Double(panel.toPixelX(x) - w / 2, panel.toPixelY(y) - h / 2, w, h);
    if (color != null) {
      g.setColor(color);
      g.fill(shape);
    }
    if (secondaryColor != null) {
      g.setColor(secondaryColor);
      g.setStroke(new BasicStroke(stroke));
      g.draw(shape);
    }
  }

  /** Whether the pixel lies in the bounding box, grown to at least 8 pixels each way. */
  public boolean contains(DrawingPanel2D panel, int px, int py) {
    double w = Math.max(8, Math.abs(sizex * panel.getScaleX())), h = Math.max(8, Math.abs(sizey * panel.getScaleY()));
    return Math.abs(px - panel.toPixelX(x)) <= w / 2 && Math.abs(py - panel.toPixelY(y)) <= h / 2;
  }
}
