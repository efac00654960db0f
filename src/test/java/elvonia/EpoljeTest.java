/*
 * Tests the program as its constructors build it. The tests cover the first window's state and the
 * growth of the lines until play pauses, the static answers and the language and play-pause
 * methods, and, in a separate JVM, that closing the window ends that process with status 0. After
 * each test the model is stopped and its window disposed, so no frames carry over into the next
 * test.
 */
package elvonia;

import static elvonia.Gui.edt;
import static elvonia.Gui.get;
import static elvonia.Gui.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The program as its start builds it. */
class EpoljeTest {
  private epolje model;

  @AfterEach
  void close() throws Exception {
    // model stays null when a constructor threw before the assignment, and then there is nothing
    // to close.
    if (model != null) edt(() -> {
      model._onExit();
      ((JFrame) model._view.Frame).dispose();
    });
  }

  @Test
  void startsWithItsWindowAndGrowsTheFieldLinesUntilTheRunPauses() throws Exception {
    model = new epolje(new String[0]);
    epoljeView view = model._view;
    edt(() -> {
      JFrame frame = (JFrame) view.Frame;
      assertTrue(frame.isShowing());
      assertEquals("Električno polje točkastog naboja", frame.getTitle());
      assertEquals(new Rectangle(118, 81, 675, 593), frame.getBounds());
      assertEquals("F=-1.67", view.BarF.getString());
      assertEquals("Qi=-0.40 C", view.Barq.getString());
      assertEquals("NABOJ UNUTAR SFERE=0.0C ,POTENCIJAL SFERE=1.0V", view.Text.text);
      assertEquals("1.0V, 0.0C", view.TextV.text);
      assertEquals("-0.4C", view.TextQ2.text);
      assertEquals("0.4C", view.TextQ1.text);
      assertEquals(-34.0, view.Particle2.x, 1e-9);
      assertEquals("izolirana sfera", view.ComboBox.getSelectedItem());
      assertEquals("ponovo", view.reset.getText());
    });
    // Polls until SC reaches 48 and play has stopped; waitFor fails the test after 30 seconds.
    waitFor("all 48 lines to stop and the run to pause", () -> model.SC >= 48 && !model._isPlaying());
    // The distance from (x, y) to the first entries of X and Y is computed inside get, so the
    // arrays are read on the Swing thread.
    double grown = get(() -> Math.hypot(model.X[0] - model.x, model.Y[0] - model.y));
    assertTrue(grown > 20, "the first line grew " + grown);
  }

  @Test
  void answersTheCallsOfOtherCode() throws Exception {
    model = new epolje();
    assertEquals("./epolje.xml", epolje._getEjsModel());
    assertEquals("", epolje._getModelDirectory());
    assertTrue(epolje._getEjsResources().contains("_examples/_data/epolje.gif"));
    edt(() -> {
      // l_reset is changed first so that the locale call must visibly restore the text that the
      // check expects.
      model.l_reset = "changed";
      model.locale("hr_hr");
      assertEquals("ponovo", model.l_reset);
      model.label = model.l_pause;
      model.playpause();
      assertEquals(model.l_play, model.label);
      assertFalse(model._isPlaying());
      model.playpause();
      assertTrue(model._isPlaying());
    });
  }

  /** Starts the program with main in another JVM, closes its window there and sees that JVM end. */
  @Test
  void closingTheWindowEndsTheProgram() throws Exception {
    // Runs java from the running JDK with the same class path, so that CloseMainWindow finds the
    // same classes. Status 0 is expected here, while CloseMainWindow itself exits with 3 if the
    // program is still running after 30 seconds.
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), CloseMainWindow.class.getName())
        .inheritIO().start();
    assertTrue(process.waitFor(60, TimeUnit.SECONDS), "the program did not end");
    assertEquals(0, process.exitValue());
  }
}
