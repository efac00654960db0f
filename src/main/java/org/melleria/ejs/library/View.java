package org.melleria.ejs.library;

import org.melleria.ejs.library.control.ControlElement;

/** What the simulation and the models call on a view. */
public interface View {
  ControlElement getElement(String name);

  void reset();

  void initialize();

  void update();

  /** Copies every view variable into the model. */
  void read();

  /** Copies one view variable into the model. */
  void read(String variable);

  /** Copies the model's values into the view's variables. */
  void propagateValues();
}
