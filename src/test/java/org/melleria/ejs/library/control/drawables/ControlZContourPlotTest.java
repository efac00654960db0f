/*
 * Checks that the contour plot element puts every level of a 5 by 3 grid, where z grows along x,
 * on the right column, and that it skips the cells touching a NaN corner.
 */
package org.melleria.ejs.library.control.drawables;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.melleria.ejs.library.Simulation;
import org.melleria.ejs.library.control.EjsControl;
import org.opensourcephysics.display2d.ContourPlot;

class ControlZContourPlotTest {
  @Test
  void drawsTheContourLinesOfAnyArrayWhereTheyBelong() {
    EjsControl control = new EjsControl(new Simulation() { }, null, null);
    double[][] z = new double[5][3];
    for (int i = 0; i < 5; i++) for (int j = 0; j < 3; j++) z[i][j] = 2 * i;
    z[1][2] = Double.NaN;
    control.setValue("z", z);
    ControlZContourPlot element = (ControlZContourPlot) control.addElement(new ControlZContourPlot(), "plot")
        .setProperty("z", "z").setProperty("minimumX", "0").setProperty("maximumX", "8")
        .setProperty("minimumY", "0").setProperty("maximumY", "4").setProperty("levels", "3");
    control.update();
    // The cast reaches getSegments, which Plot2D does not declare.
    ContourPlot plot = (ContourPlot) element.plot;
    for (int k = 0; k < 3; k++) {
      List<double[]> segments = plot.getSegments(k);
      assertFalse(segments.isEmpty());
      for (double[] s : segments) {
        // z = x over 0..8, so level k of 3 lies at x = 2 (k + 1)
        assertEquals(2 * (k + 1), s[0], 1e-9);
        // Both ends share the same x, so every segment is vertical.
        assertEquals(2 * (k + 1), s[2], 1e-9);
      }
      // Levels 2, 4 and 6 fall on grid columns. A cut needs one corner below the level and the
      // other not, so only the cells from x = 2 (k + 1) - 2 to 2 (k + 1) are cut. The NaN corner
      // at x = 2 is in the top cell of the first two such strips, which leaves 1, 1 and 2
      // segments.
      assertEquals(k == 2 ? 2 : 1, segments.size(), "the cells with the non-finite corner at x = 2 are skipped");
    }
  }
}
