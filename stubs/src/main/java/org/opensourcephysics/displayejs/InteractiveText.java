/*
 * Replacement for the outside display library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * A text in black whose box has the point of the given position (CENTER, NORTH, SOUTH_WEST...) at
 * (x, y): NORTH puts its top centre there, NORTH_WEST its top-left corner.
 */
public class InteractiveText extends InteractiveElement {
  public String text;
  public String position = "CENTER";

  protected void paint(DrawingPanel2D panel, Graphics2D g) {
    if (text == null || text.isEmpty()) return;
    g.setFont(panel.getFont());
    FontMetrics metrics = g.getFontMetrics();
    double width = metrics.stringWidth(text), height = metrics.getAscent() + metrics.getDescent();
    double left = panel.toPixelX(x) - width / 2, top = panel.toPixelY(y) - height / 2;
    if (position.endsWith("WEST")) left += width / 2;
    if (position.endsWith("EAST")) left -= width / 2;
    if (position.startsWith("NORTH")) top += height / 2;
    if (position.startsWith("SOUTH")) top -= height / 2;
    g.setColor(Color.black);
    g.drawString(text, (float) left, (float) top + metrics.getAscent());
  }
}
