/*
 * Replacement for the outside display library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.display2d;

/** An nx by ny grid of points, each {x, y, z...} with the given number of z components. */
public class GridPointData {
  private final double[][][] data;

  public GridPointData(int nx, int ny, int components) {
    data = new double[nx][ny][components + 2];
  }

  public double[][][] getData() {
    return data;
  }

  /** Spaces the points evenly, i from xmin to xmax and j from ymin to ymax. */
  public void setScale(double xmin, double xmax, double ymin, double ymax) {
    double dx = data.length > 1 ? (xmax - xmin) / (data.length - 1) : 0;
    for (int i = 0; i < data.length; i++) {
      double dy = data[i].length > 1 ? (ymax - ymin) / (data[i].length - 1) : 0;
      for (int j = 0; j < data[i].length; j++) {
        data[i][j][0] = xmin + i * dx;
        data[i][j][1] = ymin + j * dy;
      }
    }
  }
}
