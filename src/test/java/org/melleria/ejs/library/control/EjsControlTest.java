/*
 * Tests EjsControl with a bare Simulation and a Recorder target. The tests cover how bound
 * properties follow control variables, the order in which a user's click sets the variable and
 * runs the listener, the action and the second action, the switch that stops these from running,
 * and how constants are parsed for each property while other names bind to variables.
 */
package org.melleria.ejs.library.control;

import static elvonia.Gui.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JProgressBar;

import org.junit.jupiter.api.Test;
import org.melleria.ejs.library.Simulation;
import org.melleria.ejs.library.control.swing.ControlBar;
import org.melleria.ejs.library.control.swing.ControlCheckBox;
import org.melleria.ejs.library.control.swing.ControlDrawingPanel;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

class EjsControlTest {
  /**
   * Records each call by name so that tests can compare the order; its methods are reached through
   * expression strings such as t.act() once the recorder is registered as t.
   */
  public static class Recorder {
    final List<String> calls = new ArrayList<>();

    public void listen(String variable) {
      calls.add("listener " + variable);
    }

    public void act() {
      calls.add("action");
    }

    public void second() {
      calls.add("second");
    }
  }

  private final EjsControl control = new EjsControl(new Simulation() { }, null, null);
  private final Recorder recorder = new Recorder();

  /**
   * Registers the recorder as t and a listener on "on" before the box is added. The box then binds
   * variable to on, text to %label%, and both actions to recorder methods.
   */
  private JCheckBox checkBox() {
    control.addTarget("t", recorder);
    control.addListener("on", "t.listen(\"on\")");
    return (JCheckBox) control.addElement(new ControlCheckBox(), "box")
        .setProperty("variable", "on").setProperty("text", "%label%")
        .setProperty("action", "t.act()").setProperty("_ejs_SecondAction_", "t.second()").getObject();
  }

  @Test
  void aVariableReachesEveryPropertyBoundToIt() throws Exception {
    // Values set before the box exists still reach it when it binds, and update pushes the later
    // ones. No listener or action runs for these changes made in code.
    control.setValue("on", true);
    control.setValue("label", "Q");
    JCheckBox box = checkBox();
    control.getElement("box").setProperty("enabled", "on");
    assertTrue(box.isSelected() && box.isEnabled());
    assertEquals("Q", box.getText());
    control.setValue("on", false);
    control.setValue("label", "R");
    control.update();
    assertFalse(box.isSelected() || box.isEnabled());
    assertEquals("R", box.getText());
    assertEquals(List.of(), recorder.calls);
  }

  @Test
  void aUsersChangeSetsTheVariableThenRunsListenerActionAndSecondAction() throws Exception {
    JCheckBox box = checkBox();
    assertFalse(control.getBoolean("on"), "an unset variable takes the box's own state");
    edt(box::doClick);
    assertTrue(control.getBoolean("on"));
    assertEquals(List.of("listener on", "action", "second"), recorder.calls);
  }

  @Test
  void nothingRunsWhileTheSimulationIsNotUpdated() throws Exception {
    JCheckBox box = checkBox();
    // With updates off, the click still writes the variable.
    control.setUpdateSimulation(false);
    edt(box::doClick);
    assertTrue(control.getBoolean("on"));
    assertEquals(List.of(), recorder.calls);
  }

  @Test
  void constantsParseForTheirPropertyAndOtherNamesBindToVariables() {
    control.setValue("low", -2.0);
    // The quoted format keeps its surrounding text, so Qi= and C stay while 0.00 turns -2.0 into
    // -2.00. The maximum 2 is parsed as a number, while low binds to the variable.
    JProgressBar bar = (JProgressBar) control.addElement(new ControlBar(), "bar")
        .setProperty("minimum", "low").setProperty("maximum", "2").setProperty("variable", "low")
        .setProperty("format", "\"Qi=0.00 C\"").getObject();
    assertEquals("Qi=-2.00 C", bar.getString());
    // 200,220,208 is parsed as a Color for background, and maximumX binds to low, which sets xmax
    // to -2.
    DrawingPanel2D panel = (DrawingPanel2D) control.addElement(new ControlDrawingPanel(), "panel")
        .setProperty("background", "200,220,208").setProperty("maximumX", "low").getObject();
    assertEquals(new Color(200, 220, 208), panel.getBackground());
    assertEquals(-2.0, panel.xmax);
  }
}
