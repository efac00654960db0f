/*
 * Keeps a view's variables in a name-to-value store, its elements in the order they were added,
 * named targets, and each variable's listener method strings, and it runs method strings by
 * reflection. Elements join through addElement, then read and write the store when they refresh.
 * update() first lets propagateValues() copy the model's values in, then refreshes each element in
 * insertion order. A user's change in an element writes the store and then fires that variable's
 * listeners through invoke. The default screen is static, so every group shares it.
 */
package org.melleria.ejs.library.control;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.melleria.ejs.library.Simulation;
import org.melleria.ejs.library.control.swing.ControlDrawingPanel;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * The named store of a view's variables and the elements bound to them. Method strings such as
 * "_model._method_for_reset_action()" or "apply(\"x\")" are called by reflection on the target
 * added under that name or, with no target, on this view and then on the simulation.
 */
public class EjsControl {
  /**
   * Group 1 is an optional target name before a dot, group 2 the method name, group 3 the raw
   * argument text; for "_model._method_for_reset_action()" they are "_model",
   * "_method_for_reset_action" and empty.
   */
  private static final Pattern METHOD = Pattern.compile("\\s*(?:(\\w+)\\.)?(\\w+)\\((.*)\\)\\s*");
  private static int defaultScreen = 0;

  /** A value of the store, as getValue(name) returns it. */
  public interface Value {
    Object getObject();
  }

  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  /**
   * A name may map to null, and hasValue still reports it as present, unlike a name that was never
   * set.
   */
  private final Map<String, Object> values = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  /**
   * Read by ControlElement.userChange: when false, a user's change only writes the bound variables
   * and runs no listeners or actions.
   */
  private boolean updateSimulation = true;

  public EjsControl(Simulation simulation, String name, Frame frame) {
    this.simulation = simulation;
  }

  /** Chooses the screen on which frames open; a screen that does not exist is ignored. */
  public static void setDefaultScreen(int screen) {
    if (screen >= 0 && screen < GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices().length) defaultScreen = screen;
  }

  /** The bounds of the screen on which frames open. */
  public static Rectangle getDefaultScreenBounds() {
    return GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[defaultScreen].getDefaultConfiguration().getBounds();
  }

  public Simulation getSimulation() {
    return simulation;
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.setGroup(this);
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public void setUserCodebase(URL codebase) {
    ResourceLoader.addSearchPath(codebase.toString());
  }

  // Variables

  public void setValue(String name, Object value) {
    values.put(name, value);
  }

  public boolean hasValue(String name) {
    return values.containsKey(name);
  }

  public Value getValue(String name) {
    // The returned value reads the store on each getObject() call, so it sees later setValue calls
    // rather than the value held now.
    return () -> values.get(name);
  }

  public Object getObject(String name) {
    return values.get(name);
  }

  public double getDouble(String name) {
    return ((Number) values.get(name)).doubleValue();
  }

  public int getInt(String name) {
    return ((Number) values.get(name)).intValue();
  }

  public boolean getBoolean(String name) {
    return (Boolean) values.get(name);
  }

  public String getString(String name) {
    return (String) values.get(name);
  }

  public void addListener(String variable, String method) {
    listeners.computeIfAbsent(variable, key -> new ArrayList<>()).add(method);
  }

  void fireListeners(String variable) {
    // Runs each listener through invoke in the order added, so one added twice runs twice; a
    // variable with none runs nothing. ControlElement.userChange calls this while holding the loop
    // lock.
    for (String method : listeners.getOrDefault(variable, List.of())) invoke(method);
  }

  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public boolean isUpdateSimulation() {
    return updateSimulation;
  }

  // Life cycle

  /** Copies the model's values into the store; the view overrides it. */
  public void propagateValues() { }

  public void update() {
    // propagateValues must run first so that every refresh reads the model's current values from
    // the store.
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  /** Gives each drawing panel a right-click menu with the simulation's description pages. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (!(element instanceof ControlDrawingPanel)) continue;
      JPopupMenu menu = new JPopupMenu();
      menu.addPopupMenuListener(new PopupMenuListener() {
        public void popupMenuWillBecomeVisible(PopupMenuEvent event) {
          // The menu is rebuilt each time it opens, so description pages added after this call
          // still appear.
          menu.removeAll();
          for (Map.Entry<String, Runnable> page : simulation.getDescriptionPages().entrySet()) {
            menu.add(page.getKey()).addActionListener(action -> page.getValue().run());
          }
        }
        public void popupMenuWillBecomeInvisible(PopupMenuEvent event) { }
        public void popupMenuCanceled(PopupMenuEvent event) { }
      });
      ((JComponent) element.getObject()).setComponentPopupMenu(menu);
    }
  }

  // Method strings

  /** Calls a method string and returns what the method returns. */
  public Object invoke(String methodString) {
    Matcher matcher = METHOD.matcher(methodString);
    if (!matcher.matches()) throw new IllegalArgumentException("Not a method: " + methodString);
    List<String> arguments = new ArrayList<>();
    // Each argument loses its first and last character, meant for quotes: apply("x") passes the
    // string x. An empty list, as in reset(), splits to one empty string that is skipped, giving
    // no arguments.
    for (String argument : matcher.group(3).split(",")) {
      argument = argument.trim();
      if (!argument.isEmpty()) arguments.add(argument.substring(1, argument.length() - 1));
    }
    // With no target name this group is tried before the simulation, so "reset()" calls this
    // group's own reset() and never Simulation.reset(); apply("x") finds no one-argument apply
    // here and reaches the simulation.
    Object[] candidates = matcher.group(1) == null ? new Object[] { this, simulation } : new Object[] { targets.get(matcher.group(1)) };
    for (Object target : candidates) {
      for (Method method : target.getClass().getMethods()) {
        // The first public method with that name and argument count wins, and every argument is
        // passed as a string.
        if (!method.getName().equals(matcher.group(2)) || method.getParameterCount() != arguments.size()) continue;
        try {
          // Lets reflection call a public method declared in a class that is not public, which it
          // would otherwise refuse.
          method.setAccessible(true);
          return method.invoke(target, arguments.toArray());
        } catch (InvocationTargetException exc) {
          // Passes on the called method's own exception as the cause, so the caller sees it rather
          // than the reflection wrapper.
          throw new RuntimeException(exc.getCause());
        } catch (IllegalAccessException exc) {
          throw new IllegalStateException(exc);
        }
      }
    }
    throw new IllegalArgumentException("No method for " + methodString);
  }
}
