/*
 * Runs the simulation inside an applet. It registers the code base and an empty string as resource
 * search paths, builds the epolje model, and keeps its simulation and view. It then starts the
 * simulation and forwards reset, initialize and stop to the model.
 */
package elvonia;

import java.awt.Frame;

import org.melleria.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

public class epoljeApplet extends LauncherApplet {
	
  public void init () {
    super.init();
    // This is to read properly the absolute or relative paths used to load resources
    ResourceLoader.addSearchPath(getCodeBase()+"");
    ResourceLoader.addSearchPath("");
    // With a parent Frame, the model is built under the window name "Frame" inside that frame;
    // otherwise both arguments are passed as null.
    if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
      _model = new epolje ("Frame", getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    } else {
      _model = new epolje (null, null, getCodeBase(), this, null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
  _simulation.initEmersion();
  }

  public void _reset () { _model._reset(); }

  public void _initialize () { _model._initialize(); }

  public void stop () { _model._onExit(); }
}
