/*
 * Replacement for the outside display library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.display2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * Contour lines of the z values of a grid, at levels evenly spaced strictly inside the z range:
 * the range of the finite values when autoscaled, else floor..ceil. Level k is drawn in
 * palette[k % palette.length].
 */
public class ContourPlot implements Plot2D {
  private GridPointData griddata;
  private int levels = 10;
  private Color[] palette = ColorMapper.getColorPalette(levels, ColorMapper.SPECTRUM);
  private Color gridColor = Color.lightGray;
  private boolean autoscale = true, showGridLines, visible = true;
  private double floor, ceil, zmin, zmax;

  public ContourPlot(GridPointData griddata) {
    this.griddata = griddata;
  }

  public void setGridData(GridPointData griddata) {
    this.griddata = griddata;
  }

  public void setAutoscaleZ(boolean auto, double floor, double ceil) {
    autoscale = auto;
    this.floor = floor;
    this.ceil = ceil;
  }

  public void setPaletteType(int type) {
    palette = ColorMapper.getColorPalette(levels, type);
  }

  public void setColorPalette(Color[] palette) {
    this.palette = palette;
  }

  public void setNumberOfLevels(int levels) {
    this.levels = levels;
  }

  public void setFloorCeilColor(Color floor, Color ceil) {
    // Contour lines colour no area below the floor or above the ceiling: nothing to keep.
  }

  public void setShowGridLines(boolean show) {
    showGridLines = show;
  }

  public void setGridLineColor(Color color) {
    gridColor = color;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void update() {
    zmin = floor;
    zmax = ceil;
    if (!autoscale) return;
    zmin = Double.POSITIVE_INFINITY;
    zmax = Double.NEGATIVE_INFINITY;
    for (double[][] row : griddata.getData()) {
      for (double[] point : row) {
        if (Double.isFinite(point[2])) {
          zmin = Math.min(zmin, point[2]);
          zmax = Math.max(zmax, point[2]);
        }
      }
    }
  }

  /**
   * The segments {x1, y1, x2, y2}, in world units, of the contour line of level k, by marching
   * squares; cells with a z that is not finite are skipped.
   */
  public List<double[]> getSegments(int k) {
    double level = zmin + (k + 1) * (zmax - zmin) / (levels + 1);
    double[][][] data = griddata.getData();
    List<double[]> segments = new ArrayList<>();
    for (int i = 0; i + 1 < data.length; i++) {
      for (int j = 0; j + 1 < data[i].length; j++) {
        double[][] corners = { data[i][j], data[i + 1][j], data[i + 1][j + 1], data[i][j + 1] };
        boolean finite = true;
        for (double[] corner : corners) finite &= Double.isFinite(corner[2]);
        if (!finite) continue;
        double[] cuts = new double[8];
        int n = 0;
        for (int e = 0; e < 4; e++) {
          double[] a = corners[e], b = corners[(e + 1) % 4];
          if ((a[2] < level) == (b[2] < level)) continue;
          double t = (level - a[2]) / (b[2] - a[2]);
          cuts[n++] = a[0] + t * (b[0] - a[0]);
          cuts[n++] = a[1] + t * (b[1] - a[1]);
        }
        for (int s = 0; s + 4 <= n; s += 4) segments.add(Arrays.copyOfRange(cuts, s, s + 4));
      }
    }
    return segments;
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    double[][][] data = griddata.getData();
    g.setStroke(new BasicStroke(1));
    if (showGridLines) {
      g.setColor(gridColor);
      for (int i = 0; i < data.length; i++) {
        for (int j = 0; j < data[i].length; j++) {
          double[] p = data[i][j];
          if (i + 1 < data.length) line(panel, g, p[0], p[1], data[i + 1][j][0], data[i + 1][j][1]);
          if (j + 1 < data[i].length) line(panel, g, p[0], p[1], data[i][j + 1][0], data[i][j + 1][1]);
        }
      }
    }
    for (int k = 0; k < levels; k++) {
      g.setColor(palette[k % palette.length]);
      for (double[] s : getSegments(k)) line(panel, g, s[0], s[1], s[2], s[3]);
    }
  }

  private static void line(DrawingPanel2D panel, Graphics2D g, double x1, double y1, double x2, double y2) {
    g.draw(new Line2D.Double(panel.toPixelX(x1), panel.toPixelY(y1), panel.toPixelX(x2), panel.toPixelY(y2)));
  }
}
