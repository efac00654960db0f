/*
 * Replacement for the outside display library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * A number of traces that share a colour and a maximum number of points. A trace skips a point
 * equal to its last one, so a point that stays put keeps its trace whole.
 */
public class TraceSet implements Drawable {
  public boolean visible = true;
  public Color color = Color.black;
  public int maxPoints;
  public final List<InteractiveTrace> traces = new ArrayList<>();

  /** Adds or removes traces at the end to have n of them. */
  public void setNumberOfTraces(int n) {
    while (traces.size() > n) traces.remove(traces.size() - 1);
    while (traces.size() < n) {
      InteractiveTrace trace = new InteractiveTrace();
      trace.norepeat = true;
      traces.add(trace);
    }
  }

  /** Adds the point (x[i], y[i]) to trace i, for each trace that both arrays reach. */
  public void addPoints(double[] x, double[] y) {
    for (int i = 0; i < Math.min(traces.size(), Math.min(x.length, y.length)); i++) {
      traces.get(i).maxPoints = maxPoints;
      traces.get(i).addPoint(x[i], y[i]);
    }
  }

  public void clear() {
    for (InteractiveTrace trace : traces) trace.clear();
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    for (InteractiveTrace trace : traces) {
      trace.color = color;
      trace.draw(panel, g);
    }
  }
}
