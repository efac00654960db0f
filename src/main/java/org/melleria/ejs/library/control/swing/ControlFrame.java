package org.melleria.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.melleria.ejs.library.control.ControlElement;
import org.melleria.ejs.library.control.EjsControl;

/**
 * A window. One that waits for a reset is shown only after the simulation's first reset; one that
 * an applet captured stays hidden. Closing it runs onExit and, with exit set, ends the program
 * unless it runs as an applet.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean exit, waitForReset, visible, captured;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        runAction("onExit");
        if (exit && !group.getSimulation().getModel()._isApplet()) System.exit(0);
        frame.setVisible(false);
      }
    });
  }

  public Object getObject() {
    return frame;
  }

  protected void setValue(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(toText(value)); break;
      case "layout": frame.getContentPane().setLayout(ControlPanel.layout(toText(value), frame.getContentPane())); break;
      case "visible": visible = toBoolean(value); show(); break;
      case "location":
        Rectangle screen = EjsControl.getDefaultScreenBounds();
        frame.setLocation(screen.x + ((Dimension) value).width, screen.y + ((Dimension) value).height);
        break;
      case "size": frame.setSize((Dimension) value); break;
      case "background": frame.getContentPane().setBackground((Color) value); break;
      case "exit": exit = toBoolean(value); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      default:
    }
  }

  private void show() {
    frame.setVisible(visible && !waitForReset && !captured);
  }

  /** Called after each reset of the simulation. */
  public void endWaitForReset() {
    waitForReset = false;
    show();
  }

  /** Hands the window's content to an applet; the window itself stays hidden. */
  public Container capture() {
    captured = true;
    show();
    Container content = frame.getContentPane();
    frame.setContentPane(new JPanel());
    return content;
  }

  public boolean isCaptured() {
    return captured;
  }
}
