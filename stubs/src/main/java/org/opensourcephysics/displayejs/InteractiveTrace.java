/*
 * Replacement for the outside display library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayDeque;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** A polyline through the added points, in color; maxPoints above 0 keeps only the newest ones. */
public class InteractiveTrace extends InteractiveElement {
  public boolean norepeat;
  public int maxPoints;
  public final ArrayDeque<double[]> points = new ArrayDeque<>();

  /** Adds a point, unless norepeat is set and it equals the last one. */
  public void addPoint(double x, double y) {
    double[] last = points.peekLast();
    if (norepeat && last != null && last[0] == x && last[1] == y) return;
    points.addLast(new double[] { x, y });
    while (maxPoints > 0 && points.size() > maxPoints) points.removeFirst();
  }

  public void clear() {
    points.clear();
  }

  protected void paint(DrawingPanel2D panel, Graphics2D g) {
    Path2D.Double line = new Path2D.Double();
    for (double[] point : points) {
      if (line.getCurrentPoint() == null) line.moveTo(panel.toPixelX(point[0]), panel.toPixelY(point[1]));
      else line.lineTo(panel.toPixelX(point[0]), panel.toPixelY(point[1]));
    }
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke));
    g.draw(line);
  }
}
