package org.melleria.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.melleria.ejs.library.Simulation;

/**
 * Base of every view element. A property value is an action (a method string run on an event), a
 * %variable% or a %method()% evaluated at every update, a constant that parses for the property's
 * type, or else the name of a variable the property is bound to. Bindings go both ways: the
 * group pushes each variable's value into the bound properties, and a user's change of the element
 * goes back through userChange().
 */
public abstract class ControlElement {
  private static final String SECOND_ACTION = "_ejs_SecondAction_";

  protected EjsControl group;
  /** The BorderLayout place given by the "position" property, used when the parent adds this. */
  protected String position;
  /** True while the group sets a property, so that a component's listeners can tell it from a user. */
  protected boolean updating;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, String> evaluated = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();

  /** The Swing component or drawable this element wraps. */
  public abstract Object getObject();

  /** Gives a property its value, a constant or the value of the variable it is bound to. */
  protected abstract void setValue(String property, Object value);

  /** The element's own value of a property bound to a variable the group does not hold yet. */
  protected Object getValue(String property) {
    return null;
  }

  public void reset() { }

  public void initialize() { }

  /** Runs at every update, once the bound and evaluated properties hold their new values. */
  protected void afterUpdate() { }

  /** Adds a child element to this one's container. */
  protected void addChild(ControlElement child) {
    ((Container) getObject()).add((Component) child.getObject(), child.position);
  }

  void setGroup(EjsControl group) {
    this.group = group;
  }

  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    evaluated.remove(property);
    switch (property) {
      case "action": case "pressaction": case "dragaction": case "keyAction": case "onExit": case SECOND_ACTION:
        actions.put(property, value);
        return this;
      case "parent":
        group.getElement(value).addChild(this);
        return this;
      case "position":
        position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
        return this;
      default:
    }
    if (value.length() > 2 && value.startsWith("%") && value.endsWith("%")) {
      String inner = value.substring(1, value.length() - 1);
      if (inner.endsWith(")")) {
        evaluated.put(property, inner);
        set(property, group.invoke(inner));
      } else {
        bind(property, inner);
      }
      return this;
    }
    Object constant = constant(property, value);
    if (constant == null) {
      bind(property, value);
    } else {
      set(property, constant);
    }
    return this;
  }

  private void bind(String property, String variable) {
    bindings.put(property, variable);
    Object own = getValue(property);
    if (group.hasValue(variable)) {
      set(property, group.getObject(variable));
    } else if (own != null) {
      group.setValue(variable, own);
    }
  }

  /** Sets the variable a property is bound to, as a constant value of that property does. */
  protected void setBoundVariable(String property, Object value) {
    String variable = bindings.get(property);
    if (variable != null) group.setValue(variable, value);
  }

  private void set(String property, Object value) {
    updating = true;
    try {
      setValue(property, value);
    } finally {
      updating = false;
    }
  }

  /** Gives every bound and evaluated property its current value. */
  void refresh() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      if (group.hasValue(binding.getValue())) set(binding.getKey(), group.getObject(binding.getValue()));
    }
    for (Map.Entry<String, String> method : evaluated.entrySet()) {
      set(method.getKey(), group.invoke(method.getValue()));
    }
    afterUpdate();
  }

  /** Runs the method string of an action property, if the element has one. */
  protected void runAction(String action) {
    String method = actions.get(action);
    if (method != null) group.invoke(method);
  }

  /**
   * A user's change: sets the variables bound to the given properties (pairs of property and
   * value), then runs their listeners, the action and the second action, all under the loop lock.
   * While the group does not update the simulation, only the variables are set.
   */
  protected void userChange(String action, Object... changes) {
    Simulation simulation = group.getSimulation();
    simulation.disableLoop();
    try {
      for (int i = 0; i < changes.length; i += 2) setBoundVariable((String) changes[i], changes[i + 1]);
      if (!group.isUpdateSimulation()) return;
      for (int i = 0; i < changes.length; i += 2) {
        String variable = bindings.get(changes[i]);
        if (variable != null) group.fireListeners(variable);
      }
      if (action != null) runAction(action);
      runAction(SECOND_ACTION);
    } finally {
      simulation.enableLoop();
    }
  }

  // Constants

  private static Object constant(String property, String value) {
    switch (property) {
      case "layout": case "colormode": case "elementposition": case "orientation":
        return value;
      case "text": case "title": case "format": case "options":
        return unquote(value);
      case "color": case "secondaryColor": case "background": case "mincolor": case "maxcolor": case "gridcolor":
        return toColor(value);
      case "size": case "location":
        return toDimension(unquote(value));
      default:
    }
    if ("true".equals(value) || "false".equals(value)) return Boolean.valueOf(value);
    try {
      return Double.valueOf(value);
    } catch (NumberFormatException exc) {
      return null;
    }
  }

  private static String unquote(String value) {
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) return value.substring(1, value.length() - 1);
    return value;
  }

  private static Color toColor(String value) {
    try {
      Object named = Color.class.getField(value).get(null);
      return named instanceof Color ? (Color) named : null;
    } catch (ReflectiveOperationException exc) {
      int[] rgba = toInts(value);
      if (rgba == null || rgba.length < 3) return null;
      return new Color(rgba[0], rgba[1], rgba[2], rgba.length > 3 ? rgba[3] : 255);
    }
  }

  private static Dimension toDimension(String value) {
    int[] wh = toInts(value);
    return wh == null || wh.length != 2 ? null : new Dimension(wh[0], wh[1]);
  }

  private static int[] toInts(String value) {
    String[] parts = value.split(",");
    int[] numbers = new int[parts.length];
    try {
      for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    } catch (NumberFormatException exc) {
      return null;
    }
    return numbers;
  }

  // Conversions of bound values

  protected static double toDouble(Object value) {
    return ((Number) value).doubleValue();
  }

  protected static boolean toBoolean(Object value) {
    return (Boolean) value;
  }

  protected static String toText(Object value) {
    return value == null ? "" : value.toString();
  }
}
