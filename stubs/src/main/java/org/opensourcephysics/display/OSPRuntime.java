/*
 * Replacement for the outside display library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Runtime settings of the display. */
public class OSPRuntime {
  /**
   * Sets the look and feel of that name (one of the installed looks, such as Metal, Nimbus or
   * GTK+, or a class name) and whether frames take their decorations from it.
   */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    try {
      String className = name;
      for (UIManager.LookAndFeelInfo look : UIManager.getInstalledLookAndFeels()) {
        if (look.getName().equalsIgnoreCase(name)) className = look.getClassName();
      }
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + name);
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
  }
}
