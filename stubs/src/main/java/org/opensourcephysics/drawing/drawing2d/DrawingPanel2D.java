/*
 * Replacement for the outside drawing library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.drawing.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * A panel that draws its drawables over the world rectangle xmin..xmax by ymin..ymax, y upwards,
 * with equal scales on both axes when square. The left mouse button drags enabled interactive
 * elements; a click takes the keyboard focus, so that the panel hears keys.
 */
public class DrawingPanel2D extends JPanel {
  public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  public boolean square;
  private final List<Drawable> drawables = new ArrayList<>();
  private InteractiveElement dragged;

  public DrawingPanel2D() {
    setFocusable(true);
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        requestFocusInWindow();
        if (!SwingUtilities.isLeftMouseButton(event)) return;
        dragged = null;
        for (Drawable drawable : drawables) {
          if (drawable instanceof InteractiveElement) {
            InteractiveElement element = (InteractiveElement) drawable;
            if (element.enabled && element.visible && element.contains(DrawingPanel2D.this, event.getX(), event.getY())) dragged = element;
          }
        }
        tell(MouseEvent.MOUSE_PRESSED);
      }
      public void mouseDragged(MouseEvent event) {
        if (dragged == null) return;
        dragged.x = toWorldX(event.getX());
        dragged.y = toWorldY(event.getY());
        tell(MouseEvent.MOUSE_DRAGGED);
      }
      public void mouseReleased(MouseEvent event) {
        tell(MouseEvent.MOUSE_RELEASED);
        dragged = null;
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  private void tell(int id) {
    if (dragged != null && dragged.listener != null) dragged.listener.accept(id);
    repaint();
  }

  public void addDrawable(Drawable drawable) {
    drawables.add(drawable);
  }

  /** Pixels per world unit along x and along y. */
  public double getScaleX() {
    double scale = getWidth() / (xmax - xmin);
    return square ? Math.min(scale, getHeight() / (ymax - ymin)) : scale;
  }

  public double getScaleY() {
    double scale = getHeight() / (ymax - ymin);
    return square ? Math.min(scale, getWidth() / (xmax - xmin)) : scale;
  }

  public double toPixelX(double x) {
    return (getWidth() - getScaleX() * (xmax - xmin)) / 2 + getScaleX() * (x - xmin);
  }

  public double toPixelY(double y) {
    return (getHeight() + getScaleY() * (ymax - ymin)) / 2 - getScaleY() * (y - ymin);
  }

  public double toWorldX(int px) {
    return xmin + (px - toPixelX(xmin)) / getScaleX();
  }

  public double toWorldY(int py) {
    return ymin + (toPixelY(ymin) - py) / getScaleY();
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : drawables) drawable.draw(this, g2);
  }
}
