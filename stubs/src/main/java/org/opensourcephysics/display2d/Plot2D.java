/*
 * Replacement for the outside display library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.display2d;

import java.awt.Color;

import org.opensourcephysics.display.Drawable;

/** A plot of the z values of a grid of points. */
public interface Plot2D extends Drawable {
  void setAutoscaleZ(boolean auto, double floor, double ceil);

  void setPaletteType(int type);

  void setFloorCeilColor(Color floor, Color ceil);

  void setShowGridLines(boolean show);

  void setGridLineColor(Color color);

  void setGridData(GridPointData data);

  /** Takes in the grid's current values. */
  void update();

  void setVisible(boolean visible);
}
