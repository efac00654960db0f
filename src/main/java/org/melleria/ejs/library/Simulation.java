package org.melleria.ejs.library;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.melleria.ejs.library.control.ControlElement;
import org.melleria.ejs.library.control.swing.ControlFrame;
import org.melleria.ejs.library.utils.FontUtil;
import org.melleria.ejs.library.utils.TranslatorUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model and its view. The loop thread paces the frames; each frame runs on the Swing
 * thread under the loop lock: stepsPerDisplay model steps, the model's update, then the view's.
 * Handlers take the same (reentrant) lock with disableLoop() and enableLoop(); play(), pause() and
 * reset() never wait for the loop thread, and the loop thread never holds the lock.
 */
public abstract class Simulation {
  private static String pathToLibrary;

  protected FontUtil fontUtil;
  protected TranslatorUtilClass translatorUtil;
  private AbstractModel model;
  private View view;
  private boolean underEjs;
  private boolean autoplay;
  private int fps = 10;
  private int stepsPerDisplay = 1;
  private final ReentrantLock loopLock = new ReentrantLock();
  private volatile Thread loopThread;
  private final Map<String, Runnable> descriptionPages = new LinkedHashMap<>();

  public static void setPathToLibrary(String path) {
    pathToLibrary = path;
  }

  public void setUnderEjs(boolean underEjs) {
    this.underEjs = underEjs;
  }

  public void setCodebase(URL codebase) {
    if (codebase != null) ResourceLoader.addSearchPath(codebase.toString());
  }

  public void setModel(AbstractModel model) {
    this.model = model;
  }

  public AbstractModel getModel() {
    return model;
  }

  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() {
    return view;
  }

  public void setFPS(int fps) {
    this.fps = fps;
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  /** A hook for the texts of the view's elements in the simulation's language. */
  protected void setViewLocale() { }

  /** Arguments beyond those that main reads: none are defined for a simulation. */
  public void processArguments(String[] args) { }

  // The loop

  public void play() {
    if (loopThread != null) return;
    Thread thread = new Thread(this::loop, "Simulation loop");
    thread.setDaemon(true);
    loopThread = thread;
    thread.start();
  }

  public void pause() {
    loopThread = null;
  }

  public boolean isPlaying() {
    return loopThread != null;
  }

  public boolean isPaused() {
    return loopThread == null;
  }

  public void disableLoop() {
    loopLock.lock();
  }

  public void enableLoop() {
    loopLock.unlock();
  }

  private void loop() {
    Thread me = Thread.currentThread();
    Runnable frame = () -> {
      disableLoop();
      try {
        if (loopThread != me) return;
        for (int i = 0; i < stepsPerDisplay; i++) model.step();
        model.update();
        view.update();
      } finally {
        enableLoop();
      }
    };
    while (loopThread == me) {
      long start = System.currentTimeMillis();
      try {
        SwingUtilities.invokeAndWait(frame);
        Thread.sleep(Math.max(1, 1000 / fps - (System.currentTimeMillis() - start)));
      } catch (InterruptedException | InvocationTargetException exc) {
        if (loopThread == me) loopThread = null;
        if (exc instanceof InvocationTargetException) exc.getCause().printStackTrace();
      }
    }
  }

  // Life cycle

  public void reset() {
    disableLoop();
    try {
      pause();
      model.reset();
      model.initialize();
      view.reset();
      view.initialize();
      view.update();
      for (ControlElement window : windows()) ((ControlFrame) window).endWaitForReset();
    } finally {
      enableLoop();
    }
    if (autoplay) play();
  }

  public void initialize() {
    disableLoop();
    try {
      pause();
      model.initialize();
      view.initialize();
      view.update();
    } finally {
      enableLoop();
    }
  }

  /** Every element's second action: the model's update after its own action, then the view's. */
  public void updateAfterModelAction() {
    model.update();
    view.update();
  }

  /** Copies a view variable into the model. */
  public void apply(String variable) {
    view.read(variable);
  }

  // Windows and texts

  public String translateString(String key, String defaultText) {
    return translatorUtil.translate(key, defaultText);
  }

  public List getWindowsList() {
    return new ArrayList();
  }

  public String getMainWindow() {
    return null;
  }

  private List<ControlElement> windows() {
    List<ControlElement> windows = new ArrayList<>();
    for (Object name : getWindowsList()) {
      ControlElement window = view.getElement((String) name);
      if (window instanceof ControlFrame) windows.add(window);
    }
    return windows;
  }

  /** Shows the simulation's windows that an applet did not capture. */
  public void initEmersion() {
    for (ControlElement window : windows()) {
      if (!((ControlFrame) window).isCaptured()) window.setProperty("visible", "true");
    }
  }

  /** Adds a page, found through the ResourceLoader, that opens in a window of that size. */
  public void addDescriptionPage(String title, String file, int width, int height) {
    descriptionPages.put(title, () -> {
      JFrame window = new JFrame(title);
      try {
        window.add(new JScrollPane(new JEditorPane(ResourceLoader.getResource(file))));
      } catch (IOException exc) {
        window.add(new JScrollPane(new JEditorPane("text/plain", file + ": " + exc)));
      }
      window.setSize(width, height);
      window.setVisible(true);
    });
  }

  /** The description pages by title, each with what opens it. */
  public Map<String, Runnable> getDescriptionPages() {
    return descriptionPages;
  }
}
