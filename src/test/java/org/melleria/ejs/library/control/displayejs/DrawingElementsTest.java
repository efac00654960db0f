/*
 * Checks, through an EjsControl bound to an empty Simulation, that a trace set element follows the
 * arrays it is bound to and is emptied by a reset, and that a vector field element leaves out
 * entries that are not finite when its panel paints.
 */
package org.melleria.ejs.library.control.displayejs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;
import org.melleria.ejs.library.Simulation;
import org.melleria.ejs.library.control.EjsControl;
import org.melleria.ejs.library.control.swing.ControlDrawingPanel;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

class DrawingElementsTest {
  private final EjsControl control = new EjsControl(new Simulation() { }, null, null);

  @Test
  void eachUpdateAddsThePointsOfTheArraysAndAResetClearsTheTraces() {
    double[] x = { 1, 2 }, y = { 3, 4 };
    control.setValue("X", x);
    control.setValue("Y", y);
    control.setValue("n", 2);
    TraceSet set = (TraceSet) control.addElement(new ControlTraceSet(), "traces")
        .setProperty("elementnumber", "n").setProperty("x", "X").setProperty("y", "Y").getObject();
    control.update();
    // Only trace 1 moves, so the second update gives trace 0 the same point (1, 3) again, which
    // the norepeat traces of TraceSet drop, while trace 1 gains (5, 4).
    x[1] = 5;
    control.update();
    assertEquals(2, set.traces.size());
    assertEquals(1, set.traces.get(0).points.size(), "a point that stays put is not added again");
    assertEquals(5, set.traces.get(1).points.getLast()[0]);
    // The traces are kept but emptied: trace 1 held two points before.
    control.reset();
    assertEquals(0, set.traces.get(1).points.size());
  }

  @Test
  void theVectorFieldSkipsEntriesThatAreNotFinite() {
    DrawingPanel2D panel = (DrawingPanel2D) control.addElement(new ControlDrawingPanel(), "panel")
        .setProperty("background", "white").getObject();
    // With the default -1..1 world of DrawingPanel2D, 100 pixels give 50 per unit, so the first
    // arrow would run from pixel (25, 50) to (75, 50) and the second runs from (50, 25) to (75,
    // 25).
    panel.setSize(100, 100);
    control.setValue("E", new double[][][] { { { -0.5, 0, 1, 0, Double.POSITIVE_INFINITY }, { 0, 0.5, 0.5, 0, 1 } } });
    control.addElement(new ControlVectorField3D(), "field").setProperty("parent", "panel").setProperty("data", "E")
        .setProperty("autoscale", "true").setProperty("mincolor", "red").setProperty("maxcolor", "red");
    control.update();
    BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
    panel.paint(image.getGraphics());
    assertFalse(drawn(image, 40, 50), "the infinite vector at y = 0 is not drawn");
    assertTrue(drawn(image, 60, 25), "the finite one at y = 0.5 is");
  }

  private static boolean drawn(BufferedImage image, int x, int y) {
    // Three rows are checked, so that an antialiased horizontal line of width 1 is still found
    // when it is spread over two rows.
    for (int row = y - 1; row <= y + 1; row++) if (image.getRGB(x, row) != Color.white.getRGB()) return true;
    return false;
  }
}
