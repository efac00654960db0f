package org.melleria.ejs.library.utils;

import org.melleria.ejs.library.Simulation;

/** The simulation's font settings: the view keeps the fonts of its Swing components. */
public class FontUtil {
  public FontUtil(Simulation simulation) { }
}
