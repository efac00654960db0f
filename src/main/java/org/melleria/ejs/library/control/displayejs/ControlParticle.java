/*
 * Wraps an interactive particle and turns its mouse press, drag and release into user changes,
 * each under the loop lock.
 */
package org.melleria.ejs.library.control.displayejs;

import java.awt.event.MouseEvent;

import org.opensourcephysics.displayejs.InteractiveParticle;

/** A particle; dragging it sets the variables bound to x and y. */
public class ControlParticle extends ControlInteractiveElement<InteractiveParticle> {
  public ControlParticle() {
    super(new InteractiveParticle());
    element.listener = id -> {
      switch (id) {
        case MouseEvent.MOUSE_PRESSED: userChange("pressaction"); break;
        // Pushes the dragged position into the variables bound to x and y before the drag action
        // and the second action run.
        case MouseEvent.MOUSE_DRAGGED: userChange("dragaction", "x", element.x, "y", element.y); break;
        case MouseEvent.MOUSE_RELEASED: userChange("action"); break;
        default:
      }
    };
  }
}
