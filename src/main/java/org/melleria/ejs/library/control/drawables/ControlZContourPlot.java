/*
 * Creates the drawable for a contour plot. A 30 by 30 grid of one-component point data feeds a
 * ContourPlot with X and Y ranges of -1 to 1, autoscaled Z and a 16-level palette. The floor is
 * dark gray, the ceiling light gray, and the grid lines are shown in light gray.
 */
package org.melleria.ejs.library.control.drawables;

import java.awt.Color;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display2d.ColorMapper;
import org.opensourcephysics.display2d.ContourPlot;
import org.opensourcephysics.display2d.GridPointData;
import org.opensourcephysics.display2d.Plot2D;

/**
 * Contour plot of a 2D function Z=Z(X,Y)
 */
public class ControlZContourPlot extends ControlScalarField {

  @Override
  protected Drawable createDrawable() {
    pointdata = new GridPointData(30, 30, 1);
    dataArray = null;
    plot = new ContourPlot(pointdata);
    minX = -1;
    maxX = 1;
    minY = -1;
    maxY = 1;
    auto = true;
    minZ = -1;
    maxZ = 1;
    plot.setAutoscaleZ(auto, minZ, maxZ);
    plot.setPaletteType(colormode = 0);
    levels = 16;
    ((ContourPlot) plot).setColorPalette(ColorMapper.getColorPalette(levels, colormode));
    plot.setFloorCeilColor(floorColor = Color.darkGray, ceilingColor = Color.lightGray);
    plot.setShowGridLines(showGridLines = true);
    plot.setGridLineColor(gridColor = Color.lightGray);
    levels = 16;
    ((ContourPlot) plot).setNumberOfLevels(levels);
    plotType = 2;
    visibility = true;
    mustUpdate = true;
    typeChanged = false;

    // preupdate runs only after every default above is set and before wrapping, so it sees these
    // values.
    preupdate();
    wrapper = new Plot2DWrapper();
    wrapper.setPlot2D(plot);
    return wrapper;
  }

}
