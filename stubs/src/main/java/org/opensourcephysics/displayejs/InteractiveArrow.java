/*
 * Replacement for the outside display library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** An arrow from (x, y) to (x + sizex, y + sizey): a line in color, its head in secondaryColor. */
public class InteractiveArrow extends InteractiveElement {
  protected void paint(DrawingPanel2D panel, Graphics2D g) {
    drawArrow(g, panel.toPixelX(x), panel.toPixelY(y), panel.toPixelX(x + sizex), panel.toPixelY(y + sizey), stroke, color, secondaryColor);
  }

  /** Draws an arrow between two pixel points; nothing for zero length. */
  static void drawArrow(Graphics2D g, double x1, double y1, double x2, double y2, float stroke, Color line, Color head) {
    double length = Math.hypot(x2 - x1, y2 - y1);
    if (length == 0) return;
    double size = Math.min(length, 4 + 2 * stroke), ux = (x2 - x1) / length * size, uy = (y2 - y1) / length * size;
    g.setColor(line);
    g.setStroke(new BasicStroke(stroke));
    g.draw(new Line2D.Double(x1, y1, x2 - ux, y2 - uy));
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(x2, y2);
    tip.lineTo(x2 - ux - uy / 2, y2 - uy + ux / 2);
    tip.lineTo(x2 - ux + uy / 2, y2 - uy - ux / 2);
    tip.closePath();
    g.setColor(head);
    g.fill(tip);
  }
}
