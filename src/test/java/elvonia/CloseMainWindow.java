package elvonia;

import java.awt.Frame;
import java.awt.event.WindowEvent;

/** Starts the program as its main does, then closes its window as a user does. */
public class CloseMainWindow {
  public static void main(String[] args) throws Exception {
    epolje.main(new String[] { "-_lookAndFeel", "Metal", "-_doNotDecorateWindows" });
    Gui.waitFor("the window", () -> frame() != null);
    Gui.edt(() -> frame().dispatchEvent(new WindowEvent(frame(), WindowEvent.WINDOW_CLOSING)));
    Thread.sleep(30000);
    System.exit(3);
  }

  private static Frame frame() {
    for (Frame frame : Frame.getFrames()) {
      if (frame.isShowing() && frame.getTitle().startsWith("Električno polje")) return frame;
    }
    return null;
  }
}
