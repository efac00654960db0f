/*
 * Replacement for the outside display library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.display;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** Something a drawing panel draws, in the panel's world units. */
public interface Drawable {
  void draw(DrawingPanel2D panel, Graphics2D g);
}
