/*
 * Replacement for the outside display library, which no registry serves: written for this
 * project from its callers.
 */
package org.opensourcephysics.display2d;

import java.awt.Color;

/** Palettes of colours for plots. */
public class ColorMapper {
  public static final int SPECTRUM = 0, WIREFRAME = 1;

  /** n colours: along the hue from blue to red for SPECTRUM, all black for WIREFRAME. */
  public static Color[] getColorPalette(int n, int type) {
    Color[] palette = new Color[n];
    for (int i = 0; i < n; i++) {
      palette[i] = type == WIREFRAME ? Color.black : Color.getHSBColor(2f / 3 * (n > 1 ? 1 - i / (n - 1f) : 1), 1, 1);
    }
    return palette;
  }
}
