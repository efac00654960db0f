/*
 * Replacement for a web browser that hosts an applet, which this machine does not have: it does
 * for an applet what a browser does, and nothing else.
 */
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Runs the applet class named by the first argument in a 675x593 frame: its code base is the
 * working directory; init() and start() run once it is shown, stop() and destroy() when the frame
 * is closed.
 */
@SuppressWarnings("removal")
public class AppletHost implements AppletStub {
  private final URL codeBase;
  private final Applet applet;
  private final JFrame frame;

  public AppletHost(String className) throws Exception {
    codeBase = new File(".").getCanonicalFile().toURI().toURL();
    applet = (Applet) Class.forName(className).getDeclaredConstructor().newInstance();
    applet.setStub(this);
    frame = new JFrame(className);
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        close();
      }
    });
    frame.add(applet);
    frame.setSize(675, 593);
    frame.setVisible(true);
    applet.init();
    applet.start();
    frame.validate();
  }

  public Applet getApplet() {
    return applet;
  }

  /** Stops and destroys the applet and closes its frame, as a browser leaving the page does. */
  public void close() {
    applet.stop();
    applet.destroy();
    frame.dispose();
  }

  public static void main(String[] args) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      try {
        new AppletHost(args[0]);
      } catch (Exception exc) {
        throw new IllegalStateException(exc);
      }
    });
  }

  public boolean isActive() {
    return true;
  }

  public URL getDocumentBase() {
    return codeBase;
  }

  public URL getCodeBase() {
    return codeBase;
  }

  public String getParameter(String name) {
    return null;
  }

  public AppletContext getAppletContext() {
    return null;
  }

  public void appletResize(int width, int height) {
    frame.setSize(width, height);
  }
}
