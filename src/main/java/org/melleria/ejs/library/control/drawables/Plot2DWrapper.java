package org.melleria.ejs.library.control.drawables;

import java.awt.Graphics2D;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display2d.Plot2D;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** The drawable of a scalar field element: draws its current plot. */
public class Plot2DWrapper implements Drawable {
  private Plot2D plot;

  public void setPlot2D(Plot2D plot) {
    this.plot = plot;
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (plot != null) plot.draw(panel, g);
  }
}
