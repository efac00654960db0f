/*
 * Feeds a grid of z values and the plot's settings from bound properties into a 2D plot, and the
 * drawable the subclass creates serves as the element's object. Some properties reach the plot at
 * once; z and the x and y range wait for each update, when preupdate copies them into the grid and
 * refreshes the plot.
 */
package org.melleria.ejs.library.control.drawables;

import java.awt.Color;

import org.melleria.ejs.library.control.ControlElement;
import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display2d.ColorMapper;
import org.opensourcephysics.display2d.ContourPlot;
import org.opensourcephysics.display2d.GridPointData;
import org.opensourcephysics.display2d.Plot2D;

/**
 * Base of the plots of a field z[i][j] over minX..maxX by minY..maxY. The fields have no initial
 * values, because the subclass's createDrawable() sets them from this class's constructor.
 */
public abstract class ControlScalarField extends ControlElement {
  protected GridPointData pointdata;
  protected double[][] dataArray;
  protected Plot2D plot;
  protected double minX, maxX, minY, maxY, minZ, maxZ;
  protected boolean auto, showGridLines, visibility, mustUpdate, typeChanged;
  protected int colormode, levels, plotType;
  protected Color floorColor, ceilingColor, gridColor;
  protected Plot2DWrapper wrapper;
  private final Drawable drawable;

  protected ControlScalarField() {
    drawable = createDrawable();
  }

  protected abstract Drawable createDrawable();

  @Override
  public Object getObject() {
    return drawable;
  }

  /** Loads dataArray, if any, into the grid over the current x and y range, then updates the plot. */
  protected void preupdate() {
    if (dataArray != null) {
      double[][][] data = pointdata.getData();
      // When z changes shape, the grid is rebuilt to match and handed to the plot: a 20 by 30 z
      // replaces a 10 by 10 grid with a 20 by 30 one.
      if (data.length != dataArray.length || data[0].length != dataArray[0].length) {
        pointdata = new GridPointData(dataArray.length, dataArray[0].length, 1);
        plot.setGridData(pointdata);
        data = pointdata.getData();
      }
      // The range is set again on every update while z is set, so a change to the bound limits
      // takes effect even when z keeps its shape.
      pointdata.setScale(minX, maxX, minY, maxY);
      for (int i = 0; i < data.length; i++) {
        // Only index 2 of each grid point is overwritten with the z value.
        for (int j = 0; j < data[i].length; j++) data[i][j][2] = dataArray[i][j];
      }
    }
    plot.update();
  }

  @Override
  protected void afterUpdate() {
    preupdate();
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "z": dataArray = (double[][]) value; break;
      case "autoscaleZ": auto = toBoolean(value); plot.setAutoscaleZ(auto, minZ, maxZ); break;
      case "minimumX": minX = toDouble(value); break;
      case "maximumX": maxX = toDouble(value); break;
      case "minimumY": minY = toDouble(value); break;
      case "maximumY": maxY = toDouble(value); break;
      case "visible": visibility = toBoolean(value); plot.setVisible(visibility); break;
      case "levels":
        levels = (int) toDouble(value);
        ((ContourPlot) plot).setNumberOfLevels(levels);
        // The palette type is set again after levels change, using the current colour mode.
        plot.setPaletteType(colormode);
        break;
      case "colormode":
        // Any value other than WIREFRAME, including other spellings, gives the spectrum palette.
        colormode = "WIREFRAME".equals(value) ? ColorMapper.WIREFRAME : ColorMapper.SPECTRUM;
        plot.setPaletteType(colormode);
        break;
      case "gridcolor": gridColor = (Color) value; plot.setGridLineColor(gridColor); break;
      default:
    }
  }
}
