package org.melleria.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.melleria.ejs.library.Simulation;

/** Translates the view's texts from a resource bundle named after the simulation, if one ships. */
public class TranslatorUtilClass {
  private ResourceBundle bundle;

  public TranslatorUtilClass(Simulation simulation) {
    try {
      bundle = ResourceBundle.getBundle(simulation.getClass().getName());
    } catch (MissingResourceException exc) {
      bundle = null;
    }
  }

  /** The translation of key, else the default text. */
  public String translate(String key, String defaultText) {
    return bundle != null && bundle.containsKey(key) ? bundle.getString(key) : defaultText;
  }
}
