/*
 * Simulates a point charge q beside a metal sphere that is either insulated or grounded, using the
 * image-charge method, and fills grids of field arrows and potential plus a set of field-line
 * traces. dragp places the charge and seeds the trace points around it, then drag recomputes the
 * image charge, the grids E and V, the force F and the display texts. While the run plays, an RK4
 * solver moves each trace point along the field direction, taking its rates from getF. getF marks
 * a trace as stopped in S and counts it in SC when it meets the sphere or leaves the plot, and the
 * constraint pauses the run once every trace has stopped. reset must allocate the arrays before it
 * builds the solver, and initialize fills the grid coordinates and applies the labels before the
 * start points are copied into the solver.
 */
package elvonia;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import org.melleria.ejs.library.AbstractModel;
import org.melleria.ejs.library.LauncherApplet;
import org.melleria.ejs.library.Simulation;
import org.melleria.ejs.library.View;
import org.melleria.ejs.library.control.EjsControl;
import org.melleria.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * All model state lives in public fields that are shared by the solver, the view callbacks and the
 * helpers below, so every change to the charge goes through dragp and drag.
 */
public class epolje extends AbstractModel {

  public epoljeSimulation _simulation = null;
  public epoljeView _view = null;
  public epolje _model          = this;

  public static String _getEjsModel() {
    return "./epolje.xml";
  }

  public static String _getModelDirectory() {
    return "";
  }

  public static Set<String> _getEjsResources() {
    Set<String> resources = new HashSet<String>();
    resources.add("_examples/_data/epolje.gif");
    return resources;
  }

  /**
   * Reads the window options, picks the screen and library path, and then builds and auto-runs the
   * model.
   */
  public static void main(java.lang.String[] args) {
    String lookAndFeel = null;
    boolean decorate = true;
    if(args != null) {
      for (int i = 0; i < args.length; i++) {
        if(args[i].equals("-_lookAndFeel")) {
          // The option name takes the following argument as its value, and the loop skips past it.
          lookAndFeel = args[++i];
        } else
          if(args[i].equals("-_decorateWindows")) {
            decorate = true;
          } else if(args[i].equals("-_doNotDecorateWindows")) {
            decorate = false;
          }
      } 
    }
    // The look and feel is changed only when an option names one, and the decorate flag is applied
    // together with it.
    if(lookAndFeel != null) OSPRuntime.setLookAndFeel(decorate,lookAndFeel);
    ResourceLoader.addSearchPath(".");

    boolean isD = false;
    try {
          // The library path is set here when the system property is present, and otherwise it is
          // set after the screen step, so it is always set before the model is built.
          if(System.getProperty("osp_ejs")!=null) {
            Simulation.setPathToLibrary("C:/Programi/EJS_4.0/bin/config/");
            isD = true;
          }
    } catch(Exception exc) {}
    try {
      // A missing or non-numeric "screen" property makes parseInt throw, and the exception is
      // ignored, so the default screen stays.
      int theScreen = Integer.parseInt(System.getProperty("screen"));
      EjsControl.setDefaultScreen(theScreen);
    } catch(Exception exc) {}
    if(!isD) Simulation.setPathToLibrary("C:/Programi/EJS_4.0/bin/config/");
      new epolje(args);
  }

  public epolje() {
    this(null,null,null,null,null,false);
  }

  public epolje(String[] _arg) {
    this(null,null,null,null,_arg,true);
  }

  /**
   * The simulation has to exist before the view can be fetched from it, and command-line arguments
   * are applied only once both are in place.
   */
  public epolje(String _simName, Frame _parentFrame, URL _codeBase, LauncherApplet _theApplet, String[] _arguments, boolean _autoRun) {
    __theArguments = _arguments;
    __theApplet = _theApplet;
    NumberFormat facc = NumberFormat.getInstance();
    if (facc instanceof DecimalFormat) ((DecimalFormat)facc).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new epoljeSimulation(this,_simName,_parentFrame,_codeBase, _autoRun);
    _view = (epoljeView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

  public View getView() {
    return _view;
  }

  public Simulation getSimulation() {
    return _simulation;
  }

  //==============================
  // methods to resets all solvers
  //==============================

  public void _resetSolvers() {_ODEi_evolution1.resetSolver(); 
   _external.resetIC();}

  //==============================
  // methods for external windows
  //==============================

  public String _externalInitCommand(String _options) {
    StringBuffer _commands = new StringBuffer();
     return _commands.toString();
  }

  public synchronized void _externalSetValues(boolean _first, ExternalApp _external) { 

  }


  public synchronized void _externalGetValues(boolean _first, ExternalApp _external) { 

  }


  //==============================
  // Model variables
  //==============================

  // Declaration of variables
  public double range = 200.0, xmin = -range/2.0, xmax = range/2.0, ymin = -range/2.0,ymax = range/2.0, t = 0.0, dt = 0.05, size = range/60.0, size1 = size/2.0, size2 = size*size/16.0;
  public int level = 64;
  public double stroke = 3.0;
  public boolean type = true;
  public boolean showc = false;
  public boolean showF = false;
  public Object gray = new Color(128,128,128), red = new Color(255,0,0), clr = gray, red2 = new Color(255,0,0,64), green = new Color(0,255,0), green2 = new Color(0,255,0,64), black2 = new Color(0,0,0,128), demo = new Color(200,208,220), gray2 = new Color(128,128,128,128), black = new Color(0,0,0), clrc = green, clre = null;
  public int key = 0;
  public String filename = "";
  public boolean colormode = false;
  public boolean drag = false;
  public int npt = 200;
  public boolean in = false, out = true;
  /**
   * Defaults put the sphere centre at x1 = -50 with radius R1 = 40 and the charge at x = 50, so z0
   * = 100, the image sits at x2 = -50 + 1600/100 = -34 and its charge is q2 = -1*40/100 = -0.4.
   */
  public double q0 = 0.0, x1 = xmin/2.0, D1 = range/2.5, R1 = D1/2.0, R12 = R1*R1, x = xmax/2.0, y = 0.0, q = 1.0, z0 = x-x1, x2 = x1+R1*R1/z0, q2 = -q*R1/z0;
  public int n = 31;
  /**
   * Grid of n×n nodes, where slots 0 and 1 hold the node coordinates, 2 and 3 the arrow components
   * and 4 the field magnitude.
   */
  public double [][][]  E;
  /**
   * Grid spacing d = 200/30 ≈ 6.67 and force constant k = 100*100*10 = 100000.
   */
  public double d = (xmax-xmin)/(n-1), k = xmax*xmax*10.0;
  public double [][]  V;
  /**
   * q1 is the extra charge placed at the sphere centre so that an insulated sphere carries net
   * charge q0, and xr and xb are offsets from x1 that scale with q2.
   */
  public double F = 0.0, q1 = 0.0, xr = 0.0, xb = 0.0;
  public int np = 48;
  public double [] X, Y;
  /**
   * S flags each trace point that has stopped, and SC counts the flags set.
   */
  public boolean [] S;
  public int SC = 0;
  /**
   * The trace speed is FK = (200/60)²*5 ≈ 55.6 units per unit time, the same at every point,
   * because getF returns only the field direction.
   */
  public double FK = size*size*5.0;
  /**
   * Vball is the sphere potential, scaled by 100, that drag computes.
   */
  public double Vball = 0.0;
  public String l_play = "play", l_pause = "pause", l_reset = "PONOVO", l_init = "initialize", label = "play", l_step = "step", l_v = "Uzemljena sfera", l_q = "Izolirana sfera", l_label = "selected", l_q1 = "", l_q2 = "", l_E = "Električno polje", l_V = "Potencijal", l_Q = "Dipol", l_F = "Trag", l_imageq = "Zrcalni naboj", l_vc = "", l_neutral = "naboj", l_in = "F>", l_out = "", selectitems = l_q+";"+l_v, selected = "", l_title = "", l_ball_q = "Net charge in metal ball", l_potential = "potential";

  //==============================
  // Initialization method
  //==============================

  public void _initialization1() {
    // Node (i, j) sits at xmin+i*d, ymin+j*d, so i = 0 gives -100 and i = 30 gives 100, which
    // covers the plot edge to edge.
    for(int i = 0; i < n; i++) { 
      for(int j = 0; j < n; j++) { 
         E[i][j][0] = xmin+i*d;
         E[i][j][1] = ymin+j*d;
       }
     }
      // state seeds the traces and computes the grids, and hr_hr swaps in the other labels and
      // runs state again.
      state();
     hr_hr();
  }

  //==============================
  // Evolution solvers
  //==============================

  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Packs X, Y and t into a single state vector for RK4 and copies the results back after each
   * step.
   */
  private class _ODE_evolution1 implements ODE {
    private RK4 __solver = null;
    private double[] __state = null;
    private double[] _X, _Y;

    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }

   /**
    * Initializes arrays in this solver
    */
    private void initArrays() {
      // The layout is [X..., Y..., t], so with np = 48 the vector has 97 entries.
      __state = new double[0 + X.length + Y.length + 1];
      _X = new double[X.length];
      _Y = new double[Y.length];
    }

   /**
    * Determines whether arrays in this solver must be resized
    * @return true if arrays must be resized
    */
    private boolean arraysChanged() {
      // Only the lengths are compared, so the buffers are rebuilt only when np changes.
      if(X.length != _X.length) return true;
      if(Y.length != _Y.length) return true;
      return false;
    }

   /**
    * Resets solver for initial state
    */
    void resetSolver() {
      int index = 0;
      if(arraysChanged()) {
        initArrays();
      }
      System.arraycopy(X,0,__state,index,X.length);
      index += X.length;
      System.arraycopy(Y,0,__state,index,Y.length);
      index += Y.length;
      __state[index++] = t;
      // A new RK4 is created so that it starts from the freshly copied state and the current dt.
      __solver = new RK4(this);
      __solver.initialize(dt);
    }

   /**
    * Evolves the model state by one step
    */
    void step() {
      int index = 0;
      if(arraysChanged()) {
        resetSolver();
      }
      // The step size follows dt whenever it has changed since the last step.
      if(dt != __solver.getStepSize()) {
        __solver.setStepSize(dt);
      }
      // The state is copied in again before every step because dragp may have moved the points or
      // cleared t in between.
      System.arraycopy(X,0,__state,index,X.length);
      index += X.length;
      System.arraycopy(Y,0,__state,index,Y.length);
      index += Y.length;
      __state[index++] = t;
      __solver.step();
      index = 0;
      // The results are written back to the model arrays so that the view and getF see the new
      // positions.
      System.arraycopy(__state,index,X,0,X.length);
      index += X.length;
      System.arraycopy(__state,index,Y,0,Y.length);
      index += Y.length;
      t = __state[index++];
    }

   /**
    * Returns the state vector
    * @return double[]
    */
    public double[] getState() { return __state; }

   /**
    * Returns the rate vector for the state vector
    * @param state double[]
    * @param rate double[]
    */
    public void getRate(double[] state, double[] rate) {
      int index = 0;
      System.arraycopy(state,index,_X,0,_X.length);
      index += _X.length;
      System.arraycopy(state,index,_Y,0,_Y.length);
      index += _Y.length;
      double time = state[index++];
      int open_index = 0;
      // x rates come first and then y rates, matching the state layout; the loop variable n hides
      // the grid-size field here.
      for(int i=0, n=_X.length; i<n; i++) {
        rate[open_index++] = getF(i,_X[i],_Y[i],0);
      }
      for(int i=0, n=_Y.length; i<n; i++) {
        rate[open_index++] = getF(i,_X[i],_Y[i],1);
      }
      // Time advances at rate 1, so t tracks the integration time.
      rate[open_index++] = 1;
    }

  }

  //==============================
  // Constraints methods
  //==============================

  public void _constraints1()
   {
    
    // Once all np traces have stopped, a playing run is paused; SC can also be cleared by the E
    // checkbox action.
    if ((SC>=np) && (_isPlaying())) _pause();

  }

  /**
   * Replaces the labels with lowercase and bilingual variants, and rebuilds selectitems because it
   * is built from l_q and l_v.
   */
  public void hr_hr()  {
    l_play = "pokreni";
    l_init = "postavi";
    l_reset = "ponovo";
    l_pause = "zaustavi";
    l_step = "u koracima";
    l_v = "uzemljena sfera";
    l_q = "izolirana sfera";
    selectitems = l_q+";"+l_v;
    l_E = "električno polje";
    l_V = "potencijal";
    l_Q = "dipol";
    l_F = "Ftrag";
    l_imageq = "zrcalni naboj";
    // The play/pause label is reset to the new l_play so that playpause, which compares against
    // l_play, keeps toggling correctly.
    label = l_play;
    l_neutral = "NABOJ";
    l_in = "F>";
    l_out = "";
    l_ball_q = "NABOJ UNUTAR SFERE";
    l_potential = "POTENCIJAL SFERE";
    state();
}

public void locale(String _locale) {
  // Only the code "hr_hr" is recognised; any other locale leaves the labels as they are.
  if (_locale.equals("hr_hr")) hr_hr();
}

  //==============================
  // Auxiliary methods
  //==============================

  int count = 0;
  /**
   * The calendar is created once with the model, so saved file names carry the date at which the
   * model was created.
   */
  GregorianCalendar calendar = new GregorianCalendar();

  public void saveImageaction() {
    if ((key == KeyEvent.VK_S) && (!_isApplet()))
     {
      // Produces names such as chargesphere<year><month><day>_<count>.gif, with the counter
      // keeping repeated saves on the same date apart.
      String datestr = calendar.get(Calendar.YEAR)+""+calendar.get(Calendar.MONTH)+""+calendar.get(Calendar.DAY_OF_MONTH);
      count++;
      this._saveImage("chargesphere"+datestr+"_"+count+".gif","DrawingPanel"); 
    }

  }

  /**
   * Toggles between running and paused, and switches the button label to the opposite action.
   */
  public void playpause() {
    if (label==l_play) {
      label = l_pause;
      this._play();
    } else {
      label = l_play;
      this._pause();
    }

  }

  /**
   * Scratch values shared by getF and drag; drag also reads the r12 that getF leaves behind.
   */
  double fx, fy, f;
  double r02, r12, r22;

  /**
   * Places the charge and restarts the traces: it clears the drawn trace, updates in/out,
   * recomputes the image charge, reseeds the points, recomputes the grids and starts the run.
   */
  public void dragp() {
    _view.getElement("TraceSet").reset();
    // The charge may not pass left of the sphere centre.
    if (x<x1) x = x1;
    // Because y is forced to 0, the charge is inside exactly when x < x1+R1, which by default
    // means x < -10.
    if (x<x1+R1) in = true; else in = false;
    out = !in;
    z0 = x-x1;
    x2 = x1+R1*R1/z0;
    q2 = -q*R1/z0;
    y = 0.0;
    // The np = 48 start points sit 7.5° apart on a circle of radius size1 ≈ 1.67 around the
    // charge.
    double dphi = 2.0*Math.PI/np;
    double phi;
    for(int i = 0; i < np; i++) { 
      phi = i*dphi;
       X[i] = x+size1*Math.cos(phi);
       Y[i] = y+size1*Math.sin(phi);
       S[i] = false;
     }
      // The stop count is cleared together with the flags so that the constraint does not pause
      // the new run at once.
      SC = 0;
     drag();
      this._play();
  }

  /**
   * Returns one component of the trace velocity for point np: component k = 0 gives x and any
   * other k gives y; both parameters hide the fields of the same name.
   */
  public double getF(int np, double xp, double yp, int k) {
    // Stopped points, and every point while the charge is being dragged, get a zero rate, so they
    // stay where they are.
    if ((!S[np]) && (!drag))
     {
      r02 = (xp-x1)*(xp-x1)+(yp-y)*(yp-y);
      // A trace stops when it enters the sphere from an outside charge, when it reaches the
      // surface from an inside charge while the sphere is grounded or at zero potential, or when
      // it leaves the plot box; the solver can call this several times per step, so the stop is
      // recorded at the first evaluation that meets a condition.
      if (((out) && (r02<R12)) || ((in) && ((Vball==0.0) || (!type)) && (r02>=R12)) || (xp<xmin) || (xp>xmax) || (yp<ymin) || (yp>ymax)) {
         S[np] = true;
           SC++;
         return 0.0;
       }
      r12 = (xp-x)*(xp-x)+(yp-y)*(yp-y);
      // The charge and its image together give the field outside the sphere for an outside charge
      // and inside the sphere for an inside charge.
      if ((out) || ((in) && (r02<R12)))
       {
        r22 = (xp-x2)*(xp-x2)+(yp-y)*(yp-y);
        fx = q*(xp-x)/(r12*Math.sqrt(r12))+q2*(xp-x2)/(r22*Math.sqrt(r22));
        fy = q*(yp-y)/(r12*Math.sqrt(r12))+q2*(yp-y)/(r22*Math.sqrt(r22));
      } 
      else {
        // Otherwise the charge is inside and the point is outside an insulated sphere, so the
        // field is that of charge q placed at the centre.
        r22 = (xp-x1)*(xp-x1)+yp*yp;
        fx = q*(xp-x1)/(r22*Math.sqrt(r22));
        fy = q*yp/(r22*Math.sqrt(r22));
      }
      // Dividing by the magnitude leaves only the direction, so each trace moves at speed FK.
      f = Math.sqrt(fx*fx+fy*fy);
      if (k==0) return FK*fx/f; else return FK*fy/f;
    }
    return 0.0;
  }

  /**
   * Sets the label for the selected sphere kind and then redoes the whole layout through dragp.
   */
  public void state() {
    if (type) l_label = l_q; else l_label = l_v;
    dragp();
  }

  /**
   * Truncates toward zero to two decimals: 1.239 gives 1.23 and -0.407 gives -0.4.
   */
  public double dvalue(double q) {
    return (int)(100*q)/100.0;
  }

  public void setColorMode() {
    // The colour spectrum is used only when it is selected and nothing is being dragged; otherwise
    // the contour plot is drawn as a wireframe.
    if ((colormode) && (!drag)) _view.getElement("ContourPlot").setProperty("colormode", "SPECTRUM"); else _view.getElement("ContourPlot").setProperty("colormode", "WIREFRAME");
  }

  double qe = 0.0;

  /**
   * Recomputes every grid node's arrow and potential, plus the force, the colours and the display
   * texts, all from the current charge and image.
   */
  public void drag() {
    double r2im = 0;
    double r2 = 0;
    y = 0.0;
    // A grounded sphere takes the image charge as its net charge, which makes q1 zero.
    if (!type) q0 = q2;
    // For the defaults q1 = 0.4 + 0 = 0.4, which cancels the image charge so that the insulated
    // sphere stays neutral.
    q1 = -q2+q0;
    for(int ii = 0; ii < n; ii++) { 
      for(int jj = 0; jj < n; jj++) { 
        r02 = (E[ii][jj][0]-x1)*(E[ii][jj][0]-x1)+E[ii][jj][1]*E[ii][jj][1];
        r2im = (E[ii][jj][0]-x2)*(E[ii][jj][0]-x2)+E[ii][jj][1]*E[ii][jj][1];
        // Keeps the distance to the image from going below size2 ≈ 0.69, which bounds the image
        // terms at nodes close to it.
        if (r2im<size2) r2im = size2;
        if (r2im<size2) r22 = size2;
        if ((!out) && (r02>=R12)) {
          r2 = (E[ii][jj][0]-x1)*(E[ii][jj][0]-x1)+E[ii][jj][1]*E[ii][jj][1];
          // r12 still holds the last trajectory distance computed in getF
          if (r2<r12) qe = q; else qe = q0;
          E[ii][jj][2] = qe*(E[ii][jj][0]-x1)/(r2*Math.sqrt(r2));
          E[ii][jj][3] = qe*E[ii][jj][1]/(r2*Math.sqrt(r2));
          V[ii][jj] = qe/Math.sqrt(r2);
        } else {
          r2 = (E[ii][jj][0]-x)*(E[ii][jj][0]-x)+E[ii][jj][1]*E[ii][jj][1];
          E[ii][jj][2] = q*(E[ii][jj][0]-x)/(r2*Math.sqrt(r2))+q2*(E[ii][jj][0]-x2)/(r2im*Math.sqrt(r2im));
          E[ii][jj][3] = q*(E[ii][jj][1]-y)/(r2*Math.sqrt(r2))+q2*E[ii][jj][1]/(r2im*Math.sqrt(r2im));
          V[ii][jj] = q/Math.sqrt(r2)+q2/Math.sqrt(r2im);
        }
        // An insulated sphere with an outside charge also gets the centre charge q1, which adds a
        // radial term at every node.
        if ((type) && (out)) {
          double r2c = (E[ii][jj][0]-x1)*(E[ii][jj][0]-x1)+E[ii][jj][1]*E[ii][jj][1];
          E[ii][jj][2] = E[ii][jj][2]+q1*(E[ii][jj][0]-x1)/(r2c*Math.sqrt(r2c));
          E[ii][jj][3] = E[ii][jj][3]+q1*(E[ii][jj][1]-y)/(r2c*Math.sqrt(r2c));
          V[ii][jj] = V[ii][jj]+q1/Math.sqrt(r2c);
        } else if ((in) || (q0+q==0)) {
          if (r02>=R12) {
            E[ii][jj][2] = 0.0;
            E[ii][jj][3] = 0.0;
            V[ii][jj] = q/R1;
          }
        }
        // Slot 4 holds the field magnitude. Slots 2 and 3 are then scaled to length d (about 6.67)
        // so every arrow spans one grid cell; where the field is zero, the arrow stays zero.
        E[ii][jj][4] = Math.sqrt(E[ii][jj][2]*E[ii][jj][2]+E[ii][jj][3]*E[ii][jj][3]);
        if (E[ii][jj][4]>0.0) {
          E[ii][jj][2] = d*E[ii][jj][2]/E[ii][jj][4];
          E[ii][jj][3] = d*E[ii][jj][3]/E[ii][jj][4];
        }
      }
     }
     // The force uses the image charge, plus the centre charge for an insulated sphere; for the
     // defaults this gives 100000*(-0.4)/84² ≈ -5.67 plus 100000*0.4/100² = 4, so F ≈ -1.67 and
     // the colour is gray.
     if (out) {
      F = k*q*q2/((x-x2)*(x-x2));
      if (type) F = F+k*q1*q/((x-x1)*(x-x1));
    }
    l_q1 = dvalue(q1)+"C";
    l_q2 = dvalue(q2)+"C";
    if (F<0.0) clr = gray; else clr = red;
    // With q2 = -0.4 and size ≈ 3.33, xr ≈ -48.67 and xb ≈ -51.33.
    xr = x1-q2*size;
    xb = x1+q2*size;
    // A zero q1 leaves clrc unchanged.
    if (q1>0.0) clrc = green; else if (q1<0.0) clrc = red;
    if (showc) clre = demo; else if (type) clre = gray; else clre = black;
    // For the defaults this gives 100*(0/40 + 1/100) = 1; for a grounded sphere q0/R1 = -0.01
    // cancels q/z0, so the result is about zero.
    Vball = 100.0*(q0/R1+q/z0);
    l_vc = dvalue(Vball)+"V, "+dvalue(q0)+"C";
    l_title = l_ball_q+"="+dvalue(q0)+"C"+" ,"+l_potential+"="+dvalue(Vball)+"V";
  }

  //==============================
  // methods called by the _view
  //==============================

  public void _method_for_reset_action() {
    // Each view action pauses the simulation loop while it changes the shared fields and then
    // restarts it.
    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  public void _method_for_ComboBox_action() {
    _simulation.disableLoop();
    // Any selection other than l_q means a grounded sphere, and dragp then rebuilds everything for
    // that kind.
    if (selected.equals(l_q)) type = true; else type = false;
    dragp();
    _simulation.enableLoop();
  }

  public void _method_for_CheckBoxE_action() {
    _simulation.disableLoop();
    SC = 0;
    _simulation.enableLoop();
  }

  public void _method_for_DrawingPanel_keyAction() {
    _simulation.disableLoop();
    saveImageaction();
    _simulation.enableLoop();
  }

  /**
   * For the defaults the size is 80 + 0.4*3.33*2 ≈ 82.67.
   */
  public double _method_for_green_sizex() {
    return D1+q1*size*2.0;
  }

  public void _method_for_Particle_pressaction() {
    _simulation.disableLoop();
    // Setting drag freezes all traces through getF and switches the contour plot to wireframe.
    drag = true;
    setColorMode();
    _simulation.enableLoop();
  }

  public void _method_for_Particle_dragaction() {
    _simulation.disableLoop();
    dragp();
    _simulation.enableLoop();
  }

  public void _method_for_Particle_action() {
    _simulation.disableLoop();
    // On release the traces move again and the run resumes.
    drag = false;
    setColorMode();
    this._play();
    _simulation.enableLoop();
  }

  public boolean _method_for_Particle2_visible() {
    return q2!=0.0;
  }

  public boolean _method_for_Particle3_visible() {
    return q1!=0.0;
  }

  public double _method_for_TextQ_y() {
    return y-size;
  }

  public double _method_for_TextQ1_y() {
    return size/2.0;
  }

  public boolean _method_for_TextQ1_visible() {
    return q1!=0.0;
  }

  public double _method_for_TextQ2_y() {
    return -size;
  }

  public boolean _method_for_TraceF_visible() {
    return showF && out;
  }

  public double _method_for_TextQ2L_y() {
    return size*2.0;
  }

  public double _method_for_TextV_y() {
    return -R1;
  }

  public double _method_for_Text_y() {
    return ymax-size;
  }

  public double _method_for_SliderQo_maximum() {
    // The maximum is 50 divided by the gap between the charge and the sphere surface, so with the
    // 60-unit default gap it is about 0.83.
    return 50.0/(x-x1-R1);
  }

  public void _method_for_SliderQo_pressaction() {
    _simulation.disableLoop();
    drag = true;
    setColorMode();
    _simulation.enableLoop();
  }

  public void _method_for_SliderQo_action() {
    _simulation.disableLoop();
    drag = false;
    setColorMode();
    _simulation.enableLoop();
  }

  public void _method_for_neutral_action() {
    _simulation.disableLoop();
    // Sets the sphere's net charge to zero and redoes the layout.
    q0 = 0.0;
    dragp();
    _simulation.enableLoop();
  }

  public void _method_for_RadioButtonin_action() {
    _simulation.disableLoop();
    // Keeps in and out as opposite values of each other.
    out = !in;
    _simulation.enableLoop();
  }

  public void _method_for_RadioButtonout_action() {
    _simulation.disableLoop();
    in = !out;
    _simulation.enableLoop();
  }

  //==============================
  // Reset
  //==============================

  public synchronized void reset() {
    // Restores every default, so any later changes to the charge or arrays start from the values
    // shown here.
    range = 200.0;
    xmin = -range/2.0;
    xmax = range/2.0;
    ymin = -range/2.0;
    ymax = range/2.0;
    t = 0.0;
    dt = 0.05;
    size = range/60.0;
    size1 = size/2.0;
    size2 = size*size/16.0;
    level = 64;
    stroke = 3.0;
    type = true;
    showc = false;
    showF = false;
    gray = new Color(128,128,128);
    red = new Color(255,0,0);
    clr = gray;
    red2 = new Color(255,0,0,64);
    green = new Color(0,255,0);
    green2 = new Color(0,255,0,64);
    black2 = new Color(0,0,0,128);
    demo = new Color(200,208,220);
    gray2 = new Color(128,128,128,128);
    black = new Color(0,0,0);
    clrc = green;
    key = 0;
    filename = "";
    colormode = false;
    drag = false;
    npt = 200;
    in = false;
    out = true;
    q0 = 0.0;
    x1 = xmin/2.0;
    D1 = range/2.5;
    R1 = D1/2.0;
    R12 = R1*R1;
    x = xmax/2.0;
    y = 0.0;
    q = 1.0;
    z0 = x-x1;
    x2 = x1+R1*R1/z0;
    q2 = -q*R1/z0;
    n = 31;
    // Each node has 5 slots: x, y, the two arrow components and the field magnitude.
    E = new double[n][n][5];
    for(int i = 0; i < n; i++) { 
      for(int j = 0; j < n; j++) { 
        for(int k = 0; k < 5; k++) { 
           E[i][j][k] = 0.0;
         }
       }
     }
    d = (xmax-xmin)/(n-1);
    k = xmax*xmax*10.0;
    V = new double[n][n];
    for(int i = 0; i < n; i++) { 
      for(int j = 0; j < n; j++) { 
         V[i][j] = 0.0;
       }
     }
    F = 0.0;
    q1 = 0.0;
    xr = 0.0;
    xb = 0.0;
    np = 48;
    // The trace arrays are sized by np, and the solver reads their lengths.
    X = new double[np];
    for(int i = 0; i < np; i++) { 
       X[i] = 0.0;
     }
    Y = new double[np];
    for(int i = 0; i < np; i++) { 
       Y[i] = 0.0;
     }
    S = new boolean[np];
    for(int i = 0; i < np; i++) { 
       S[i] = false;
     }
      SC = 0;
    FK = size*size*5.0;
    Vball = 0.0;
    l_play = "play";
    l_pause = "pause";
    l_reset = "PONOVO";
    l_init = "initialize";
    label = "play";
    l_step = "step";
    l_v = "Uzemljena sfera";
    l_q = "Izolirana sfera";
    l_label = "selected";
    l_q1 = "";
    l_q2 = "";
    l_E = "Električno polje";
    l_V = "Potencijal";
    l_Q = "Dipol";
    l_F = "Trag";
    l_imageq = "Zrcalni naboj";
    l_vc = "";
    l_neutral = "naboj";
    l_in = "F>";
    l_out = "";
    selectitems = l_q+";"+l_v;
    selected = "";
    l_title = "";
    l_ball_q = "Net charge in metal ball";
    l_potential = "potential";

    // The solver is built last because its constructor sizes its buffers from X and Y, which must
    // already be allocated.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  //==============================
  // Initialize all values
  //==============================

  public synchronized void initialize() {
    // The grid coordinates and trace points must be set before the solver copies X, Y and t.
    _initialization1();
    _resetSolvers();
  }

  //==============================
  // Evolution of systems
  //==============================

  public synchronized void step() {
    // Each step moves all trace points together through a single RK4 step.
    _ODEi_evolution1.step();
  }

  //==============================
  // Update non-evolving systems
  //==============================

  public synchronized void update() {
    // After each step, the constraint checks whether every trace has stopped.
    _constraints1();
  }

  //==============================
  // Free Memory
  //==============================

  public void _freeMemory() {
    // Drops the grids, the trace arrays and the solver, so the model cannot step again until reset
    // rebuilds them.
    E = null;
    V = null;
    X = null;
    Y = null;
    S = null;

    _ODEi_evolution1 = null;
    System.gc();
  }
}
