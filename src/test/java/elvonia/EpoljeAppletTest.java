/*
 * Inside an AppletHost, checks that the applet builds the model, places the drawing panel in its
 * own content pane and keeps the window hidden while the simulation plays. It then checks that
 * closing the host stops the simulation.
 */
package elvonia;

import static elvonia.Gui.edt;
import static elvonia.Gui.get;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import applethost.AppletHost;

/** The applet in the host that stands in for a browser. */
class EpoljeAppletTest {
  @Test
  void theAppletShowsTheSimulationInItsAreaAndStopEndsIt() throws Exception {
    AppletHost host = get(() -> new AppletHost("elvonia.epoljeApplet"));
    epoljeApplet applet = (epoljeApplet) host.getApplet();
    epolje model = (epolje) applet._model;
    // Closing the host happens in the same Swing step as the checks, so the last assertion
    // requires the stop to take effect at once.
    edt(() -> {
      assertSame(applet.getContentPane(), model._view.DrawingPanel.getParent());
      assertTrue(model._view.DrawingPanel.isShowing());
      assertFalse(model._view.Frame.isShowing());
      assertTrue(model._isPlaying());
      host.close();
      assertFalse(model._isPlaying());
    });
  }
}
