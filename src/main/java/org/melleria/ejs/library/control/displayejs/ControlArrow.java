package org.melleria.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/** An arrow from (x, y) along (sizex, sizey). */
public class ControlArrow extends ControlInteractiveElement<InteractiveArrow> {
  public ControlArrow() {
    super(new InteractiveArrow());
  }
}
