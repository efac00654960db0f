/*
 * Drives the window through its real Swing components, on a fresh model for each test, and
 * disposes the frame afterwards. Dispatched mouse events drag the charge across the drawing panel.
 * The combo box, check boxes, slider, buttons and radio buttons are clicked, a key press saves a
 * picture, and the popup menu opens a description page. Every check reads model fields and view
 * properties on the Swing thread through Gui.
 */
package elvonia;

import static elvonia.Gui.edt;
import static elvonia.Gui.get;
import static elvonia.Gui.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/** The jobs of the window, done through its real components as a user does them. */
class EpoljeViewTest {
  private epolje model;
  private epoljeView view;

  @BeforeEach
  void start() {
    model = new epolje(new String[0]);
    view = model._view;
  }

  @AfterEach
  void close() throws Exception {
    edt(() -> {
      model._onExit();
      ((JFrame) view.Frame).dispose();
    });
  }

  /**
   * World coordinates become pixels through the panel's own toPixelX and toPixelY, rounded, so
   * each event lands where that point is drawn; the button-1 mask makes the drag events count as
   * left-button drags.
   */
  private void mouse(int id, double x, double y) throws Exception {
    DrawingPanel2D panel = view.DrawingPanel;
    edt(() -> panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), MouseEvent.BUTTON1_DOWN_MASK,
        (int) Math.round(panel.toPixelX(x)), (int) Math.round(panel.toPixelY(y)), 1, false, MouseEvent.BUTTON1)));
  }

  /**
   * Presses at (model.x, model.y), drags through each given x at height 5 and releases at the last
   * one. At least one x is required, because the release reads xs[xs.length - 1].
   */
  private void dragCharge(double... xs) throws Exception {
    mouse(MouseEvent.MOUSE_PRESSED, model.x, model.y);
    for (double x : xs) mouse(MouseEvent.MOUSE_DRAGGED, x, 5);
    mouse(MouseEvent.MOUSE_RELEASED, xs[xs.length - 1], 5);
  }

  @Test
  void draggingTheChargeMovesItAlongTheAxisAndEverythingFollows() throws Exception {
    dragCharge(30, 20);
    edt(() -> {
      // A tolerance of 1 allows for the rounding to whole pixels in mouse.
      assertEquals(20, model.x, 1.0);
      assertEquals(0, model.y);
      assertFalse(model.drag);
      assertEquals(model.x1 + model.R1 * model.R1 / (model.x - model.x1), view.Particle2.x, 1e-9);
      assertEquals(model.x, view.ArrowF.x);
      assertTrue(model._isPlaying());
      assertTrue(view.ArrowF.visible && view.CheckBoxF.isEnabled() && !view.RadioButtonin.isSelected());
    });
    // A drag to -20 reaches the in case: the in radio button, ArrowF and CheckBoxF must follow,
    // and every entry of E must stay finite.
    dragCharge(-20);
    edt(() -> {
      assertTrue(model.in && !model.out);
      assertTrue(view.RadioButtonin.isSelected());
      assertFalse(view.ArrowF.visible || view.CheckBoxF.isEnabled());
      for (double[][] row : model.E) for (double[] v : row) assertTrue(Double.isFinite(v[2]) && Double.isFinite(v[3]), "a zero field gives a zero arrow");
    });
    // A drag to -90 must leave model.x equal to model.x1.
    dragCharge(-90);
    assertEquals(model.x1, get(() -> model.x), "never left of the sphere centre");
  }

  @Test
  void theComboBoxGroundsTheSphereAndIsolatesItAgain() throws Exception {
    // Each selection runs in its own edt step, so its listener has finished before the checks in
    // the next step.
    edt(() -> view.ComboBox.setSelectedItem("uzemljena sfera"));
    edt(() -> {
      assertFalse(model.type);
      assertEquals(model.q2, model.q0);
      assertEquals(0, model.q1);
      assertFalse(view.Particle3.visible || view.TextQ1.visible || view.SliderQo.isEnabled() || view.neutral.isEnabled());
    });
    edt(() -> view.ComboBox.setSelectedItem("izolirana sfera"));
    edt(() -> assertTrue(model.type && view.SliderQo.isEnabled() && view.neutral.isEnabled()));
  }

  @Test
  void theCheckBoxesShowAndHideWhatTheyBind() throws Exception {
    edt(() -> {
      assertFalse(view.VectorField.visible || view.red.visible || view.green.visible || view.TraceF.visible);
      view.CheckBoxE.doClick();
      view.CheckBoxshowc.doClick();
      view.CheckBoxF.doClick();
      assertTrue(view.VectorField.visible && view.red.visible && view.green.visible && view.TraceF.visible);
      assertEquals(model.gray, view.VectorField.minColor, "gray while the force attracts");
      view.CheckBoxE.doClick();
      assertFalse(view.VectorField.visible);
    });
    dragCharge(40, 30, 20);
    assertTrue(get(() -> view.TraceF.points.size() >= 3), "the force trace follows the drag");
    // Counts dark pixels before and after toggling CheckBoxv. The contours must add more than 1000
    // dark pixels, and toggling back must return to within 100 of the first count.
    int without = get(this::darkPixels);
    edt(view.CheckBoxv::doClick);
    assertTrue(get(this::darkPixels) > without + 1000, "the potential's contour lines show");
    edt(view.CheckBoxv::doClick);
    assertEquals(without, get(this::darkPixels), 100);
  }

  /** The pixels as dark as the contour lines: darker than the gray field lines. */
  private int darkPixels() {
    // Paints the panel into an offscreen RGB image of its current size and counts the pixels whose
    // green channel is below 90.
    BufferedImage image = new BufferedImage(view.DrawingPanel.getWidth(), view.DrawingPanel.getHeight(), BufferedImage.TYPE_INT_RGB);
    view.DrawingPanel.paint(image.getGraphics());
    int dark = 0;
    for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) if (new Color(image.getRGB(x, y)).getGreen() < 90) dark++;
    return dark;
  }

  @Test
  void theSliderSetsTheSphereChargeAndTheButtonNeutralizesIt() throws Exception {
    // Moving the slider to its top tick must set q0 to the model's slider maximum, with the border
    // title in the Qo=0.00 form. The neutral button must then set both back to zero.
    edt(() -> view.SliderQo.setValue(view.SliderQo.getMaximum()));
    edt(() -> {
      assertEquals(model._method_for_SliderQo_maximum(), model.q0, 1e-9);
      assertEquals("Qo=0.83", ((TitledBorder) view.SliderQo.getBorder()).getTitle());
      view.neutral.doClick();
      assertEquals(0, model.q0);
      assertEquals("Qo=0.00", ((TitledBorder) view.SliderQo.getBorder()).getTitle());
    });
  }

  @Test
  void theResetButtonStartsTheSimulationAgain() throws Exception {
    // Play has to stop first, so that the restart of play after the reset can be seen.
    waitFor("the lines to stop", () -> !model._isPlaying());
    edt(() -> view.ComboBox.setSelectedItem("uzemljena sfera"));
    dragCharge(20);
    edt(view.reset::doClick);
    edt(() -> {
      assertTrue(model.type);
      // The reset must restore x to 50, type to true and the izolirana sfera item, and start play
      // again; X[0] then moving away from x shows the lines growing once more.
      assertEquals(50, model.x);
      assertEquals("izolirana sfera", view.ComboBox.getSelectedItem());
      assertTrue(model._isPlaying());
    });
    waitFor("the lines to grow again", () -> Math.hypot(model.X[0] - model.x, model.Y[0]) > 10);
  }

  @Test
  void theRadioButtonsFlipTheInAndOutFlags() throws Exception {
    edt(() -> {
      // Clicking one radio button is expected to clear the other, as the ButtonGroup that
      // ControlPanel builds for its radio buttons does.
      view.RadioButtonin.doClick();
      assertTrue(model.in && !model.out && !view.RadioButtonout.isSelected());
      view.RadioButtonout.doClick();
      assertTrue(!model.in && model.out && !view.RadioButtonin.isSelected());
    });
  }

  @Test
  void pressingSOnTheDrawingSavesAPicture() throws Exception {
    Calendar now = Calendar.getInstance();
    // The expected name joins the year, the Calendar month counted from 0 and the day, with no
    // padding. Any leftover file is deleted first, so a successful read proves a new save.
    File file = new File("chargesphere" + now.get(Calendar.YEAR) + now.get(Calendar.MONTH) + now.get(Calendar.DAY_OF_MONTH) + "_1.gif");
    file.delete();
    try {
      // The KEY_PRESSED event for VK_S goes through ControlDrawingPanel's key listener to
      // keyAction; the saved image must be as wide as the panel.
      edt(() -> view.DrawingPanel.dispatchEvent(new KeyEvent(view.DrawingPanel, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_S, 's')));
      assertEquals(view.DrawingPanel.getWidth(), ImageIO.read(file).getWidth());
    } finally {
      file.delete();
    }
  }

  @Test
  void theRightClickMenuOpensTheDescriptionPages() throws Exception {
    // Loads the description page through ResourceLoader first, to check that it is on the class
    // path and contains O programu.
    assertTrue(new String(ResourceLoader.getResource("epolje_Intro 2.html").openStream().readAllBytes(), "UTF-8").contains("O programu"));
    List<String> titles = new ArrayList<>();
    edt(() -> {
      JPopupMenu menu = view.DrawingPanel.getComponentPopupMenu();
      // Shows the menu, reads every item's title, clicks the first item and hides the menu again,
      // all in one Swing step.
      menu.show(view.DrawingPanel, 10, 10);
      for (Component item : menu.getComponents()) titles.add(((JMenuItem) item).getText());
      ((JMenuItem) menu.getComponent(0)).doClick();
      menu.setVisible(false);
    });
    assertEquals(List.of("Električno polje točkastog naboja", "O programu"), titles);
    edt(() -> {
      Frame page = null;
      // The page is the showing frame, other than the main one, whose title matches the first
      // item. It must be 558 pixels wide, and it is disposed so it does not stay open into later
      // tests.
      for (Frame frame : Frame.getFrames()) if (frame.isShowing() && frame != view.Frame && frame.getTitle().equals(titles.get(0))) page = frame;
      assertNotNull(page);
      assertEquals(558, page.getWidth());
      page.dispose();
    });
  }
}
