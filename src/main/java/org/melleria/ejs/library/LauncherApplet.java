package org.melleria.ejs.library;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JApplet;

import org.melleria.ejs.library.control.swing.ControlFrame;

/** Base of a simulation's applet; the host calls init(), start() and stop(). */
@SuppressWarnings("removal")
public class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /** The Frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Component component = getParent();
    while (component != null && !(component instanceof Frame)) component = component.getParent();
    return (Frame) component;
  }

  /** Moves the content of the model's window of that name into the applet; the window stays hidden. */
  public void captureWindow(AbstractModel model, String name) {
    setContentPane(((ControlFrame) model.getView().getElement(name)).capture());
    validate();
  }
}
