package org.melleria.ejs.library;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import org.melleria.ejs.library.external.ExternalApp;

/** Base of a model: its state, its steps and the calls its code makes on the simulation. */
public abstract class AbstractModel {
  public String[] __theArguments;
  public LauncherApplet __theApplet;
  /** The link to an external program; none is linked. */
  protected ExternalApp _external = new ExternalApp();

  public abstract Simulation getSimulation();

  public abstract View getView();

  public abstract void reset();

  public abstract void initialize();

  public abstract void step();

  public abstract void update();

  public abstract void _freeMemory();

  public boolean _isApplet() {
    return __theApplet != null;
  }

  public LauncherApplet _getApplet() {
    return __theApplet;
  }

  public void _play() {
    getSimulation().play();
  }

  public void _pause() {
    getSimulation().pause();
  }

  public boolean _isPlaying() {
    return getSimulation().isPlaying();
  }

  public void _reset() {
    getSimulation().reset();
  }

  public void _initialize() {
    getSimulation().initialize();
  }

  /** Stops the loop and frees the model. */
  public void _onExit() {
    getSimulation().disableLoop();
    try {
      _pause();
      _freeMemory();
    } finally {
      getSimulation().enableLoop();
    }
  }

  /** Paints the named element's component into an image and writes it in the format of the file's ending. */
  public void _saveImage(String file, String element) {
    Component component = (Component) getView().getElement(element).getObject();
    BufferedImage image = new BufferedImage(component.getWidth(), component.getHeight(), BufferedImage.TYPE_INT_RGB);
    Graphics2D graphics = image.createGraphics();
    component.paint(graphics);
    graphics.dispose();
    try {
      ImageIO.write(image, file.substring(file.lastIndexOf('.') + 1), new File(file));
    } catch (IOException exc) {
      throw new UncheckedIOException(exc);
    }
  }
}
