/*
 * Replacement for the outside display library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * Arrows from (x, y) to (x + vx, y + vy) for the entries {x, y, vx, vy, magnitude} of data[i][j],
 * coloured from minColor to maxColor by magnitude: relative to the largest one when autoscale,
 * else clamped to 0..1. Entries with a value that is not finite are skipped.
 */
public class VectorField3D implements Drawable {
  public double[][][] data;
  public boolean visible = true, autoscale;
  public Color minColor = Color.black, maxColor = Color.black;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible || data == null) return;
    double largest = 0;
    for (double[][] row : data) {
      for (double[] v : row) if (finite(v)) largest = Math.max(largest, v[4]);
    }
    for (double[][] row : data) {
      for (double[] v : row) {
        if (!finite(v)) continue;
        double t = Math.max(0, Math.min(1, autoscale && largest > 0 ? v[4] / largest : v[4]));
        Color c = new Color(mix(minColor.getRed(), maxColor.getRed(), t), mix(minColor.getGreen(), maxColor.getGreen(), t),
            mix(minColor.getBlue(), maxColor.getBlue(), t), mix(minColor.getAlpha(), maxColor.getAlpha(), t));
        InteractiveArrow.drawArrow(g, panel.toPixelX(v[0]), panel.toPixelY(v[1]), panel.toPixelX(v[0] + v[2]), panel.toPixelY(v[1] + v[3]), 1f, c, c);
      }
    }
  }

  private static boolean finite(double[] v) {
    for (int k = 0; k < 5; k++) if (!Double.isFinite(v[k])) return false;
    return true;
  }

  private static int mix(int from, int to, double t) {
    return (int) Math.round(from + t * (to - from));
  }
}
