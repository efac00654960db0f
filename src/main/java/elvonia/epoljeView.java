/*
 * Builds and runs the Swing window of a simulation: the constructor creates the controls, binds
 * each one by name to a field of the epolje model, and registers a listener for every model
 * variable. Data moves both ways through named values. propagateValues copies model fields into
 * the view's named values, and read(String) copies one named value back into the model field of
 * the same name. createControl must run on the Swing event thread and adds each parent before its
 * children. reset restores the constant properties and then hands over to the superclass reset.
 */
package elvonia;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.melleria.ejs.library.View;
import org.melleria.ejs.library.control.EjsControl;
import org.melleria.ejs.library.control.displayejs.ControlArrow;
import org.melleria.ejs.library.control.displayejs.ControlParticle;
import org.melleria.ejs.library.control.displayejs.ControlText;
import org.melleria.ejs.library.control.displayejs.ControlTrace;
import org.melleria.ejs.library.control.displayejs.ControlTraceSet;
import org.melleria.ejs.library.control.displayejs.ControlVectorField3D;
import org.melleria.ejs.library.control.drawables.ControlZContourPlot;
import org.melleria.ejs.library.control.drawables.Plot2DWrapper;
import org.melleria.ejs.library.control.swing.ControlBar;
import org.melleria.ejs.library.control.swing.ControlButton;
import org.melleria.ejs.library.control.swing.ControlCheckBox;
import org.melleria.ejs.library.control.swing.ControlComboBox;
import org.melleria.ejs.library.control.swing.ControlDrawingPanel;
import org.melleria.ejs.library.control.swing.ControlFrame;
import org.melleria.ejs.library.control.swing.ControlLabel;
import org.melleria.ejs.library.control.swing.ControlPanel;
import org.melleria.ejs.library.control.swing.ControlRadioButton;
import org.melleria.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.displayejs.VectorField3D;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * Holds one public field per visual element so model code can reach the Swing and drawing objects
 * directly; these fields are assigned only in createControl, so they stay null until the
 * constructor has called it.
 */
class epoljeView extends EjsControl implements View {
	/**
	 * Kept as the concrete type so the view can ask whether the simulation is playing or paused,
	 * and can pass texts through translateString.
	 */
	private epoljeSimulation _simulation;
	/**
	 * Obtained by casting getModel(); read and propagateValues touch its fields directly, so every
	 * name handled there must exist on the model with the matching type.
	 */
	private epolje _model;
	/**
	 * In the constructor's parameter list, Frame still names the java.awt.Frame type, because a
	 * type position never resolves to this field.
	 */
	public Component Frame;
	/**
	 * Bottom strip of the frame, laid out as a horizontal box; it holds the two bars, the reset
	 * button, the combo box, the label and the four check boxes.
	 */
	public JPanel Panel;
	/**
	 * Shows F between xmin and xmax, so the bar's range follows the plot's horizontal limits
	 * rather than a fixed scale.
	 */
	public JProgressBar BarF;
	/**
	 * Shows q2 on a fixed 0 to 1 range; reset puts these two limits back.
	 */
	public JProgressBar Barq;
	/**
	 * Calls the model's reset action method when pressed; its text comes from the l_reset string.
	 */
	public JButton reset;
	/**
	 * Takes its options from selectitems, binds the choice to selected and calls the model's combo
	 * action.
	 */
	public JComboBox ComboBox;
	public JLabel Label;
	/**
	 * Toggles showe, which decides whether the vector field is drawn; it starts unselected, and
	 * reset unselects it again.
	 */
	public JCheckBox CheckBoxE;
	/**
	 * Toggles showv, which decides whether the contour plot of V is drawn.
	 */
	public JCheckBox CheckBoxv;
	/**
	 * Toggles showc, which shows or hides the red and green particles.
	 */
	public JCheckBox CheckBoxshowc;
	/**
	 * Toggles showF, but is enabled only while out is true, the same flag that makes ArrowF
	 * visible.
	 */
	public JCheckBox CheckBoxF;
	/**
	 * Fills the frame's center with fixed, square axes from xmin to xmax and ymin to ymax; a key
	 * press is stored in key and the model's key action method is called.
	 */
	public DrawingPanel2D DrawingPanel;
	/**
	 * Draws V as a wireframe contour over the same x and y range as the panel, with level as the
	 * number of levels and an automatic z scale; shown only while showv is true.
	 */
	public Plot2DWrapper ContourPlot;
	/**
	 * Draws the E array without autoscaling and in a single color, since clr is both its minimum
	 * and maximum color; shown only while showe is true.
	 */
	public VectorField3D VectorField;
	/**
	 * A disc of diameter D1 at (x1, y), filled with the panel's background color at alpha 32 and
	 * outlined in clre; mouse interaction is off.
	 */
	public InteractiveParticle sphere;
	/**
	 * Draws np traces whose points come from the X and Y arrays, with at most npt points each, in
	 * the gray color.
	 */
	public TraceSet TraceSet;
	/**
	 * Same diameter D1 as sphere, but centered at xr and colored red2; shown with showc.
	 */
	public InteractiveParticle red;
	/**
	 * Centered at xb and colored green2; its width comes from a model method while its height
	 * stays D1.
	 */
	public InteractiveParticle green;
	/**
	 * The only particle with interaction enabled: press, drag and release call the model's three
	 * Particle methods, and it is drawn at (x, y) with diameter size.
	 */
	public InteractiveParticle Particle;
	/**
	 * Drawn at (x2, y) in red, with a model method deciding whether it is shown.
	 */
	public InteractiveParticle Particle2;
	/**
	 * Starts at the particle's position (x, y) and is F long in x and 0 in y, so it always lies
	 * along the x axis; a negative F points it left. Shown while out is true.
	 */
	public InteractiveArrow ArrowF;
	/**
	 * Drawn at (x1, y1) in the clrc color, with its visibility given by a model method.
	 */
	public InteractiveParticle Particle3;
	/**
	 * Shows Q north of the point at x, at a height given by a model method.
	 */
	public InteractiveText TextQ;
	/**
	 * Shows l_q1 south of x1; both its height and its visibility come from model methods.
	 */
	public InteractiveText TextQ1;
	/**
	 * Shows l_q2 north of x2, at a height from a model method.
	 */
	public InteractiveText TextQ2;
	/**
	 * Plots F against x in blue with the shared stroke width; a model method decides whether it is
	 * visible.
	 */
	public InteractiveTrace TraceF;
	/**
	 * Shows l_imageq south of x2, so it sits opposite TextQ2 at the same x.
	 */
	public InteractiveText TextQ2L;
	/**
	 * Shows l_vc north of x1, at a height from a model method.
	 */
	public InteractiveText TextV;
	/**
	 * Title text l_title at the left edge xmin, anchored at its north-west corner.
	 */
	public InteractiveText Text;
	/**
	 * Left column of the frame in a border layout: the neutral button on top, SliderQo in the
	 * middle and Panel3 with the radio buttons at the bottom.
	 */
	public JPanel Panel2;
	/**
	 * Vertical slider bound to q0, running from -5 up to a maximum given by a model method and
	 * enabled only while type is true; press and release call two model methods.
	 */
	public JSlider SliderQo;
	/**
	 * Calls the model's neutral action and, like SliderQo, is enabled only while type is true.
	 */
	public JButton neutral;
	/**
	 * Lays the two radio buttons out in a single row.
	 */
	public JPanel Panel3;
	/**
	 * Bound to in; it starts unselected, and reset unselects it again.
	 */
	public JRadioButton RadioButtonin;
	/**
	 * Bound to out; it starts selected, and reset selects it again.
	 */
	public JRadioButton RadioButtonout;

	/**
	 * Builds the view in a fixed order: the model is reset and initialized before the first
	 * update, and setUpdateSimulation stays false while the controls are built. It is switched
	 * back on only after the second update.
	 */
	public epoljeView(epoljeSimulation _simulation, String _name, Frame _frame) {
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		// The cast throws ClassCastException if the simulation's model is not an epolje.
		_model = (epolje) _simulation.getModel();
		// Registers the simulation and the model under these names, the same prefixes that action
		// strings such as _model._method_for_reset_action() use.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The reset comes before initialize and before any update, so the first values handed to
		// the view are the model's starting state.
		_model.reset();
		initialize();
		setUpdateSimulation(false);
		// When the jnlp.codebase property is absent, new URL(null) throws, and the exception is
		// swallowed, so no user codebase is set.
		try { this.setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }
		catch(Exception _exc) {}
		// This first update runs before any element has been created by createControl.
		update();
		// Swing components must be created on the event dispatch thread. invokeAndWait blocks
		// until createControl returns, so the following lines see the built controls. If the wait
		// is interrupted or createControl throws, the exception is dropped and construction goes
		// on.
		if(SwingUtilities.isEventDispatchThread()) createControl();
		else try { SwingUtilities.invokeAndWait(new Runnable() { public void run() {	createControl(); } }); }
		catch (InvocationTargetException|InterruptedException exc) {}
		addElementsMenuEntries();
		// calculate the values for the elements
		update();
		// Simulation updates are enabled only after the second update has filled every element
		// with current values.
		setUpdateSimulation(true);
		// add listeners to synchronize the model and the view
		addListener("range", "apply(\"range\")");
		addListener("xmin", "apply(\"xmin\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("ymin", "apply(\"ymin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("t", "apply(\"t\")");
		addListener("dt", "apply(\"dt\")");
		addListener("size", "apply(\"size\")");
		addListener("size1", "apply(\"size1\")");
		addListener("size2", "apply(\"size2\")");
		addListener("level", "apply(\"level\")");
		addListener("stroke", "apply(\"stroke\")");
		addListener("type", "apply(\"type\")");
		addListener("showc", "apply(\"showc\")");
		addListener("showF", "apply(\"showF\")");
		addListener("gray", "apply(\"gray\")");
		addListener("red", "apply(\"red\")");
		addListener("clr", "apply(\"clr\")");
		addListener("red2", "apply(\"red2\")");
		addListener("green", "apply(\"green\")");
		addListener("green2", "apply(\"green2\")");
		addListener("black2", "apply(\"black2\")");
		addListener("demo", "apply(\"demo\")");
		addListener("gray2", "apply(\"gray2\")");
		addListener("black", "apply(\"black\")");
		addListener("clrc", "apply(\"clrc\")");
		addListener("clre", "apply(\"clre\")");
		addListener("key", "apply(\"key\")");
		addListener("filename", "apply(\"filename\")");
		addListener("colormode", "apply(\"colormode\")");
		addListener("drag", "apply(\"drag\")");
		addListener("npt", "apply(\"npt\")");
		addListener("in", "apply(\"in\")");
		addListener("out", "apply(\"out\")");
		addListener("q0", "apply(\"q0\")");
		addListener("x1", "apply(\"x1\")");
		addListener("D1", "apply(\"D1\")");
		addListener("R1", "apply(\"R1\")");
		addListener("R12", "apply(\"R12\")");
		addListener("x", "apply(\"x\")");
		addListener("y", "apply(\"y\")");
		addListener("q", "apply(\"q\")");
		addListener("z0", "apply(\"z0\")");
		addListener("x2", "apply(\"x2\")");
		addListener("q2", "apply(\"q2\")");
		addListener("n", "apply(\"n\")");
		addListener("E", "apply(\"E\")");
		addListener("d", "apply(\"d\")");
		addListener("k", "apply(\"k\")");
		addListener("V", "apply(\"V\")");
		addListener("F", "apply(\"F\")");
		addListener("q1", "apply(\"q1\")");
		addListener("xr", "apply(\"xr\")");
		addListener("xb", "apply(\"xb\")");
		addListener("np", "apply(\"np\")");
		addListener("X", "apply(\"X\")");
		addListener("Y", "apply(\"Y\")");
		addListener("S", "apply(\"S\")");
		addListener("SC", "apply(\"SC\")");
		addListener("FK", "apply(\"FK\")");
		addListener("Vball", "apply(\"Vball\")");
		addListener("l_play", "apply(\"l_play\")");
		addListener("l_pause", "apply(\"l_pause\")");
		addListener("l_reset", "apply(\"l_reset\")");
		addListener("l_init", "apply(\"l_init\")");
		addListener("label", "apply(\"label\")");
		addListener("l_step", "apply(\"l_step\")");
		addListener("l_v", "apply(\"l_v\")");
		addListener("l_q", "apply(\"l_q\")");
		addListener("l_label", "apply(\"l_label\")");
		addListener("l_q1", "apply(\"l_q1\")");
		addListener("l_q2", "apply(\"l_q2\")");
		addListener("l_E", "apply(\"l_E\")");
		addListener("l_V", "apply(\"l_V\")");
		addListener("l_Q", "apply(\"l_Q\")");
		addListener("l_F", "apply(\"l_F\")");
		addListener("l_imageq", "apply(\"l_imageq\")");
		addListener("l_vc", "apply(\"l_vc\")");
		addListener("l_neutral", "apply(\"l_neutral\")");
		addListener("l_in", "apply(\"l_in\")");
		addListener("l_out", "apply(\"l_out\")");
		addListener("selectitems", "apply(\"selectitems\")");
		addListener("selected", "apply(\"selected\")");
		addListener("l_title", "apply(\"l_title\")");
		addListener("l_ball_q", "apply(\"l_ball_q\")");
		addListener("l_potential", "apply(\"l_potential\")");
	}

	// The following methods implement the interface View
	public void read() { /* empty block */ }
	/**
	 * Copies the single named value from the view into the model field of the same name. Each test
	 * is a separate if, so all of them are evaluated, but at most one matches, and an unknown name
	 * changes nothing. Scalars are read with the getter for the field's type: getDouble, getInt,
	 * getBoolean, getString or getObject.
	 */
	public void read(String _name) {
		if("range".equals(_name)) {
			_model.range = getDouble("range");
		}
		if("xmin".equals(_name)) {
			_model.xmin = getDouble("xmin");
		}
		if("xmax".equals(_name)) {
			_model.xmax = getDouble("xmax");
		}
		if("ymin".equals(_name)) {
			_model.ymin = getDouble("ymin");
		}
		if("ymax".equals(_name)) {
			_model.ymax = getDouble("ymax");
		}
		if("t".equals(_name)) {
			_model.t = getDouble("t");
		}
		if("dt".equals(_name)) {
			_model.dt = getDouble("dt");
		}
		if("size".equals(_name)) {
			_model.size = getDouble("size");
		}
		if("size1".equals(_name)) {
			_model.size1 = getDouble("size1");
		}
		if("size2".equals(_name)) {
			_model.size2 = getDouble("size2");
		}
		if("level".equals(_name)) {
			// level is read as an int because the contour plot uses it as its number of levels.
			_model.level = getInt("level");
		}
		if("stroke".equals(_name)) {
			_model.stroke = getDouble("stroke");
		}
		if("type".equals(_name)) {
			// type is the flag that enables SliderQo and the neutral button.
			_model.type = getBoolean("type");
		}
		if("showc".equals(_name)) {
			_model.showc = getBoolean("showc");
		}
		if("showF".equals(_name)) {
			_model.showF = getBoolean("showF");
		}
		if("gray".equals(_name)) {
			_model.gray = getObject("gray");
		}
		if("red".equals(_name)) {
			_model.red = getObject("red");
		}
		if("clr".equals(_name)) {
			_model.clr = getObject("clr");
		}
		if("red2".equals(_name)) {
			_model.red2 = getObject("red2");
		}
		if("green".equals(_name)) {
			_model.green = getObject("green");
		}
		if("green2".equals(_name)) {
			_model.green2 = getObject("green2");
		}
		if("black2".equals(_name)) {
			_model.black2 = getObject("black2");
		}
		if("demo".equals(_name)) {
			_model.demo = getObject("demo");
		}
		if("gray2".equals(_name)) {
			_model.gray2 = getObject("gray2");
		}
		if("black".equals(_name)) {
			_model.black = getObject("black");
		}
		if("clrc".equals(_name)) {
			_model.clrc = getObject("clrc");
		}
		if("clre".equals(_name)) {
			_model.clre = getObject("clre");
		}
		if("key".equals(_name)) {
			// key receives the value the drawing panel stores through its keyPressed binding.
			_model.key = getInt("key");
		}
		if("filename".equals(_name)) {
			_model.filename = getString("filename");
		}
		if("colormode".equals(_name)) {
			_model.colormode = getBoolean("colormode");
		}
		if("drag".equals(_name)) {
			_model.drag = getBoolean("drag");
		}
		if("npt".equals(_name)) {
			_model.npt = getInt("npt");
		}
		if("in".equals(_name)) {
			// in and out are the variables of the two radio buttons; out also makes ArrowF visible
			// and enables CheckBoxF.
			_model.in = getBoolean("in");
		}
		if("out".equals(_name)) {
			_model.out = getBoolean("out");
		}
		if("q0".equals(_name)) {
			_model.q0 = getDouble("q0");
		}
		if("x1".equals(_name)) {
			_model.x1 = getDouble("x1");
		}
		if("D1".equals(_name)) {
			_model.D1 = getDouble("D1");
		}
		if("R1".equals(_name)) {
			_model.R1 = getDouble("R1");
		}
		if("R12".equals(_name)) {
			_model.R12 = getDouble("R12");
		}
		if("x".equals(_name)) {
			_model.x = getDouble("x");
		}
		if("y".equals(_name)) {
			_model.y = getDouble("y");
		}
		if("q".equals(_name)) {
			_model.q = getDouble("q");
		}
		if("z0".equals(_name)) {
			_model.z0 = getDouble("z0");
		}
		if("x2".equals(_name)) {
			_model.x2 = getDouble("x2");
		}
		if("q2".equals(_name)) {
			_model.q2 = getDouble("q2");
		}
		if("n".equals(_name)) {
			_model.n = getInt("n");
		}
		if("E".equals(_name)) {
			// A value that is not a double[][][] fails here with ClassCastException.
			double[][][] array = (double[][][])getValue("E").getObject();
			// Copies element by element into the model's existing array instead of replacing it,
			// and only up to the shorter length at each level. For example, an incoming first
			// dimension of 4 into a model of 3 copies indices 0 to 2, while an incoming 2 leaves
			// model index 2 unchanged.
			int n1 = array.length;
			if (n1>_model.E.length) n1 = _model.E.length;
			for(int i1 = 0; i1<n1;i1++) {
				// Each inner length is clipped again, so rows of different lengths are each
				// handled on their own.
				int n2 = array[i1].length;
				if (n2>_model.E[i1].length) n2 = _model.E[i1].length;
				for(int i2 = 0; i2<n2;i2++) {
					int n3 = array[i1][i2].length;
					if (n3>_model.E[i1][i2].length) n3 = _model.E[i1][i2].length;
					for(int i3 = 0; i3<n3;i3++) {
						_model.E[i1][i2][i3] = array[i1][i2][i3];
					}
				}
			}
		}
		if("d".equals(_name)) {
			_model.d = getDouble("d");
		}
		if("k".equals(_name)) {
			_model.k = getDouble("k");
		}
		if("V".equals(_name)) {
			// Same clipped, in-place copy as for E, with one dimension less; a value that is not a
			// double[][] throws ClassCastException.
			double[][] array = (double[][])getValue("V").getObject();
			int n1 = array.length;
			if (n1>_model.V.length) n1 = _model.V.length;
			for(int i1 = 0; i1<n1;i1++) {
				int n2 = array[i1].length;
				if (n2>_model.V[i1].length) n2 = _model.V[i1].length;
				for(int i2 = 0; i2<n2;i2++) {
					_model.V[i1][i2] = array[i1][i2];
				}
			}
		}
		if("F".equals(_name)) {
			_model.F = getDouble("F");
		}
		if("q1".equals(_name)) {
			_model.q1 = getDouble("q1");
		}
		if("xr".equals(_name)) {
			_model.xr = getDouble("xr");
		}
		if("xb".equals(_name)) {
			_model.xb = getDouble("xb");
		}
		if("np".equals(_name)) {
			_model.np = getInt("np");
		}
		if("X".equals(_name)) {
			// X and Y are the point arrays of TraceSet; copying in place keeps the model's array
			// objects, so their lengths never change here.
			double[] array = (double[])getValue("X").getObject();
			int n1 = array.length;
			if (n1>_model.X.length) n1 = _model.X.length;
			for(int i1 = 0; i1<n1;i1++) {
				_model.X[i1] = array[i1];
			}
		}
		if("Y".equals(_name)) {
			double[] array = (double[])getValue("Y").getObject();
			int n1 = array.length;
			if (n1>_model.Y.length) n1 = _model.Y.length;
			for(int i1 = 0; i1<n1;i1++) {
				_model.Y[i1] = array[i1];
			}
		}
		if("S".equals(_name)) {
			// S is copied the same clipped, in-place way, as a boolean array.
			boolean[] array = (boolean[])getValue("S").getObject();
			int n1 = array.length;
			if (n1>_model.S.length) n1 = _model.S.length;
			for(int i1 = 0; i1<n1;i1++) {
				_model.S[i1] = array[i1];
			}
		}
		if("SC".equals(_name)) {
			_model.SC = getInt("SC");
		}
		if("FK".equals(_name)) {
			_model.FK = getDouble("FK");
		}
		if("Vball".equals(_name)) {
			_model.Vball = getDouble("Vball");
		}
		if("l_play".equals(_name)) {
			// The l_ strings hold display texts that controls use through %name% references, such
			// as the reset button's %l_reset%.
			_model.l_play = getString("l_play");
		}
		if("l_pause".equals(_name)) {
			_model.l_pause = getString("l_pause");
		}
		if("l_reset".equals(_name)) {
			_model.l_reset = getString("l_reset");
		}
		if("l_init".equals(_name)) {
			_model.l_init = getString("l_init");
		}
		if("label".equals(_name)) {
			_model.label = getString("label");
		}
		if("l_step".equals(_name)) {
			_model.l_step = getString("l_step");
		}
		if("l_v".equals(_name)) {
			_model.l_v = getString("l_v");
		}
		if("l_q".equals(_name)) {
			_model.l_q = getString("l_q");
		}
		if("l_label".equals(_name)) {
			_model.l_label = getString("l_label");
		}
		if("l_q1".equals(_name)) {
			_model.l_q1 = getString("l_q1");
		}
		if("l_q2".equals(_name)) {
			_model.l_q2 = getString("l_q2");
		}
		if("l_E".equals(_name)) {
			_model.l_E = getString("l_E");
		}
		if("l_V".equals(_name)) {
			_model.l_V = getString("l_V");
		}
		if("l_Q".equals(_name)) {
			_model.l_Q = getString("l_Q");
		}
		if("l_F".equals(_name)) {
			_model.l_F = getString("l_F");
		}
		if("l_imageq".equals(_name)) {
			_model.l_imageq = getString("l_imageq");
		}
		if("l_vc".equals(_name)) {
			_model.l_vc = getString("l_vc");
		}
		if("l_neutral".equals(_name)) {
			_model.l_neutral = getString("l_neutral");
		}
		if("l_in".equals(_name)) {
			_model.l_in = getString("l_in");
		}
		if("l_out".equals(_name)) {
			_model.l_out = getString("l_out");
		}
		if("selectitems".equals(_name)) {
			_model.selectitems = getString("selectitems");
		}
		if("selected".equals(_name)) {
			_model.selected = getString("selected");
		}
		if("l_title".equals(_name)) {
			_model.l_title = getString("l_title");
		}
		if("l_ball_q".equals(_name)) {
			_model.l_ball_q = getString("l_ball_q");
		}
		if("l_potential".equals(_name)) {
			_model.l_potential = getString("l_potential");
		}
	}

	/**
	 * Pushes the simulation's play state and then every model field into the view's named values,
	 * under the same names read(String) uses, so the two methods must change together. Arrays are
	 * passed as the model's array references.
	 */
	@Override
	public void propagateValues() {
		// _isPlaying and _isPaused are only pushed out: read(String) has no branch for them and no
		// listener is added for them.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("range", _model.range);
		setValue("xmin", _model.xmin);
		setValue("xmax", _model.xmax);
		setValue("ymin", _model.ymin);
		setValue("ymax", _model.ymax);
		setValue("t", _model.t);
		setValue("dt", _model.dt);
		setValue("size", _model.size);
		setValue("size1", _model.size1);
		setValue("size2", _model.size2);
		setValue("level", _model.level);
		setValue("stroke", _model.stroke);
		setValue("type", _model.type);
		setValue("showc", _model.showc);
		setValue("showF", _model.showF);
		setValue("gray", _model.gray);
		setValue("red", _model.red);
		setValue("clr", _model.clr);
		setValue("red2", _model.red2);
		setValue("green", _model.green);
		setValue("green2", _model.green2);
		setValue("black2", _model.black2);
		setValue("demo", _model.demo);
		setValue("gray2", _model.gray2);
		setValue("black", _model.black);
		setValue("clrc", _model.clrc);
		setValue("clre", _model.clre);
		setValue("key", _model.key);
		setValue("filename", _model.filename);
		setValue("colormode", _model.colormode);
		setValue("drag", _model.drag);
		setValue("npt", _model.npt);
		setValue("in", _model.in);
		setValue("out", _model.out);
		setValue("q0", _model.q0);
		setValue("x1", _model.x1);
		setValue("D1", _model.D1);
		setValue("R1", _model.R1);
		setValue("R12", _model.R12);
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("q", _model.q);
		setValue("z0", _model.z0);
		setValue("x2", _model.x2);
		setValue("q2", _model.q2);
		setValue("n", _model.n);
		setValue("E", _model.E);
		setValue("d", _model.d);
		setValue("k", _model.k);
		setValue("V", _model.V);
		setValue("F", _model.F);
		setValue("q1", _model.q1);
		setValue("xr", _model.xr);
		setValue("xb", _model.xb);
		setValue("np", _model.np);
		setValue("X", _model.X);
		setValue("Y", _model.Y);
		setValue("S", _model.S);
		setValue("SC", _model.SC);
		setValue("FK", _model.FK);
		setValue("Vball", _model.Vball);
		setValue("l_play", _model.l_play);
		setValue("l_pause", _model.l_pause);
		setValue("l_reset", _model.l_reset);
		setValue("l_init", _model.l_init);
		setValue("label", _model.label);
		setValue("l_step", _model.l_step);
		setValue("l_v", _model.l_v);
		setValue("l_q", _model.l_q);
		setValue("l_label", _model.l_label);
		setValue("l_q1", _model.l_q1);
		setValue("l_q2", _model.l_q2);
		setValue("l_E", _model.l_E);
		setValue("l_V", _model.l_V);
		setValue("l_Q", _model.l_Q);
		setValue("l_F", _model.l_F);
		setValue("l_imageq", _model.l_imageq);
		setValue("l_vc", _model.l_vc);
		setValue("l_neutral", _model.l_neutral);
		setValue("l_in", _model.l_in);
		setValue("l_out", _model.l_out);
		setValue("selectitems", _model.selectitems);
		setValue("selected", _model.selected);
		setValue("l_title", _model.l_title);
		setValue("l_ball_q", _model.l_ball_q);
		setValue("l_potential", _model.l_potential);
	}

	/**
	 * Adds the elements so that each parent comes before the children that name it through the
	 * parent property: Frame, then Panel and its controls, DrawingPanel and its drawables, then
	 * Panel2 and Panel3. A property value naming a model variable, such as variable F, ties the
	 * element to it. A literal such as 0.0 stays fixed, and text between percent signs refers to a
	 * model string or model method. Every element also gets updateAfterModelAction() as a second
	 * action.
	 */
	private void createControl() {
		// A hidden 100 by 100 frame that waits for reset. The visible window is Frame, placed at
		// 118,81, whose title and size come through translateString with defaults. Frame has exit
		// set to true, and its onExit calls _model._onExit().
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// COMPONENT Frame
		Frame = (Component) addElement(new ControlFrame(),"Frame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.Frame.title","\"Električno polje točkastog naboja\""))
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("location","118,81")
			.setProperty("size",_simulation.translateString("View.Frame.size","\"675,593\"")).getObject();
		// JPANEL Panel
		Panel = (JPanel) addElement(new ControlPanel(),"Panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Frame")
			.setProperty("layout","hbox").getObject();
		// JPROGRESSBAR BarF
		BarF = (JProgressBar) addElement(new ControlBar(),"BarF")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","F")
			.setProperty("minimum","xmin")
			.setProperty("maximum","xmax")
			.setProperty("format",_simulation.translateString("View.BarF.format","F=0.00")).getObject();
		// JPROGRESSBAR Barq
		Barq = (JProgressBar) addElement(new ControlBar(),"Barq")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","q2")
			.setProperty("minimum","0.0")
			.setProperty("maximum","1.0")
			.setProperty("format",_simulation.translateString("View.Barq.format","\"Qi=0.00 C\"")).getObject();
		// JBUTTON reset
		reset = (JButton) addElement(new ControlButton(),"reset")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("text",_simulation.translateString("View.reset.text","%l_reset%"))
			.setProperty("action","_model._method_for_reset_action()").getObject();
		// COMPONENT ComboBox
		ComboBox = (JComboBox) addElement(new ControlComboBox(),"ComboBox")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("options",_simulation.translateString("View.ComboBox.options","%selectitems%"))
			.setProperty("variable","selected")
			.setProperty("action","_model._method_for_ComboBox_action()").getObject();
		// JLABEL Label
		Label = (JLabel) addElement(new ControlLabel(),"Label")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("text",_simulation.translateString("View.Label.text","%l_label%")).getObject();
		// JCHECKBOX CheckBoxE
		CheckBoxE = (JCheckBox) addElement(new ControlCheckBox(),"CheckBoxE")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","showe")
			.setProperty("selected","false")
			.setProperty("text",_simulation.translateString("View.CheckBoxE.text","%l_E%"))
			.setProperty("action","_model._method_for_CheckBoxE_action()").getObject();
		// JCHECKBOX CheckBoxv
		CheckBoxv = (JCheckBox) addElement(new ControlCheckBox(),"CheckBoxv")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","showv")
			.setProperty("text",_simulation.translateString("View.CheckBoxv.text","%l_V%")).getObject();
		// JCHECKBOX CheckBoxshowc
		CheckBoxshowc = (JCheckBox) addElement(new ControlCheckBox(),"CheckBoxshowc")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","showc")
			.setProperty("text",_simulation.translateString("View.CheckBoxshowc.text","%l_Q%")).getObject();
		// JCHECKBOX CheckBoxF
		CheckBoxF = (JCheckBox) addElement(new ControlCheckBox(),"CheckBoxF")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","showF")
			.setProperty("text",_simulation.translateString("View.CheckBoxF.text","%l_F%"))
			.setProperty("enabled","out").getObject();
		// DRAWINGPANEL DrawingPanel
		DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Frame")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","xmin")
			.setProperty("maximumX","xmax")
			.setProperty("minimumY","ymin")
			.setProperty("maximumY","ymax")
			.setProperty("square","true")
			.setProperty("keyAction","_model._method_for_DrawingPanel_keyAction()")
			.setProperty("keyPressed","key")
			.setProperty("background","200,220,208").getObject();
		// ZCONTOURPLOT ContourPlot
		ContourPlot = (Plot2DWrapper) addElement(new ControlZContourPlot(),"ContourPlot")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("z","V")
			.setProperty("autoscaleZ","true")
			.setProperty("minimumX","xmin")
			.setProperty("maximumX","xmax")
			.setProperty("minimumY","ymin")
			.setProperty("maximumY","ymax")
			.setProperty("visible","showv")
			.setProperty("levels","level")
			.setProperty("colormode","WIREFRAME")
			.setProperty("gridcolor","darkGray").getObject();
		// VECTORFIELD VectorField
		VectorField = (VectorField3D) addElement(new ControlVectorField3D(),"VectorField")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("data","E")
			.setProperty("autoscale","false")
			.setProperty("visible","showe")
			.setProperty("mincolor","clr")
			.setProperty("maxcolor","clr").getObject();
		// PARTICLE sphere
		sphere = (InteractiveParticle) addElement(new ControlParticle(),"sphere")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x1")
			.setProperty("y","y")
			.setProperty("sizex","D1")
			.setProperty("sizey","D1")
			.setProperty("enabled","false")
			.setProperty("secondaryColor","clre")
			.setProperty("color","200,220,208,32")
			.setProperty("stroke","stroke").getObject();
		// TRACESET TraceSet
		TraceSet = (TraceSet) addElement(new ControlTraceSet(),"TraceSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("elementnumber","np")
			.setProperty("x","X")
			.setProperty("y","Y")
			.setProperty("maxpoints","npt")
			.setProperty("color","gray").getObject();
		// PARTICLE red
		red = (InteractiveParticle) addElement(new ControlParticle(),"red")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xr")
			.setProperty("y","y")
			.setProperty("sizex","D1")
			.setProperty("sizey","D1")
			.setProperty("visible","showc")
			.setProperty("enabled","false")
			.setProperty("color","red2").getObject();
		// PARTICLE green
		green = (InteractiveParticle) addElement(new ControlParticle(),"green")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xb")
			.setProperty("y","y")
			.setProperty("sizex","%_model._method_for_green_sizex()%")
			.setProperty("sizey","D1")
			.setProperty("visible","showc")
			.setProperty("enabled","false")
			.setProperty("color","green2").getObject();
		// PARTICLE Particle
		Particle = (InteractiveParticle) addElement(new ControlParticle(),"Particle")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizex","size")
			.setProperty("sizey","size")
			.setProperty("enabled","true")
			.setProperty("pressaction","_model._method_for_Particle_pressaction()")
			.setProperty("dragaction","_model._method_for_Particle_dragaction()")
			.setProperty("action","_model._method_for_Particle_action()")
			.setProperty("color","green").getObject();
		// PARTICLE Particle2
		Particle2 = (InteractiveParticle) addElement(new ControlParticle(),"Particle2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x2")
			.setProperty("y","y")
			.setProperty("sizex","size")
			.setProperty("sizey","size")
			.setProperty("visible","%_model._method_for_Particle2_visible()%")
			.setProperty("enabled","false")
			.setProperty("color","red").getObject();
		// ARROW ArrowF
		ArrowF = (InteractiveArrow) addElement(new ControlArrow(),"ArrowF")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizex","F")
			.setProperty("sizey","0")
			.setProperty("visible","out")
			.setProperty("enabled","false")
			.setProperty("color","blue")
			.setProperty("secondaryColor","blue")
			.setProperty("stroke","stroke").getObject();
		// PARTICLE Particle3
		Particle3 = (InteractiveParticle) addElement(new ControlParticle(),"Particle3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x1")
			.setProperty("y","y1")
			.setProperty("sizex","size")
			.setProperty("sizey","size")
			.setProperty("visible","%_model._method_for_Particle3_visible()%")
			.setProperty("enabled","false")
			.setProperty("color","clrc").getObject();
		// TEXT TextQ
		TextQ = (InteractiveText) addElement(new ControlText(),"TextQ")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x")
			.setProperty("y","%_model._method_for_TextQ_y()%")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.TextQ.text","Q"))
			.setProperty("elementposition","NORTH").getObject();
		// TEXT TextQ1
		TextQ1 = (InteractiveText) addElement(new ControlText(),"TextQ1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x1")
			.setProperty("y","%_model._method_for_TextQ1_y()%")
			.setProperty("visible","%_model._method_for_TextQ1_visible()%")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.TextQ1.text","%l_q1%"))
			.setProperty("elementposition","SOUTH").getObject();
		// TEXT TextQ2
		TextQ2 = (InteractiveText) addElement(new ControlText(),"TextQ2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x2")
			.setProperty("y","%_model._method_for_TextQ2_y()%")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.TextQ2.text","%l_q2%"))
			.setProperty("elementposition","NORTH").getObject();
		// TRACE TraceF
		TraceF = (InteractiveTrace) addElement(new ControlTrace(),"TraceF")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x")
			.setProperty("y","F")
			.setProperty("norepeat","true")
			.setProperty("visible","%_model._method_for_TraceF_visible()%")
			.setProperty("color","blue")
			.setProperty("stroke","stroke").getObject();
		// TEXT TextQ2L
		TextQ2L = (InteractiveText) addElement(new ControlText(),"TextQ2L")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x2")
			.setProperty("y","%_model._method_for_TextQ2L_y()%")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.TextQ2L.text","%l_imageq%"))
			.setProperty("elementposition","SOUTH").getObject();
		// TEXT TextV
		TextV = (InteractiveText) addElement(new ControlText(),"TextV")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x1")
			.setProperty("y","%_model._method_for_TextV_y()%")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.TextV.text","%l_vc%"))
			.setProperty("elementposition","NORTH").getObject();
		// TEXT Text
		Text = (InteractiveText) addElement(new ControlText(),"Text")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xmin")
			.setProperty("y","%_model._method_for_Text_y()%")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.Text.text","%l_title%"))
			.setProperty("elementposition","NORTH_WEST").getObject();
		// JPANEL Panel2
		Panel2 = (JPanel) addElement(new ControlPanel(),"Panel2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","Frame")
			.setProperty("layout","border").getObject();
		// JSLIDER SliderQo
		SliderQo = (JSlider) addElement(new ControlSlider(),"SliderQo")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Panel2")
			.setProperty("variable","q0")
			.setProperty("minimum","-5")
			.setProperty("maximum","%_model._method_for_SliderQo_maximum()%")
			.setProperty("format",_simulation.translateString("View.SliderQo.format","Qo=0.00"))
			.setProperty("orientation","VERTICAL")
			.setProperty("closest","false")
			.setProperty("enabled","type")
			.setProperty("pressaction","_model._method_for_SliderQo_pressaction()")
			.setProperty("action","_model._method_for_SliderQo_action()")
			.setProperty("size",_simulation.translateString("View.SliderQo.size","50,40")).getObject();
		// JBUTTON neutral
		neutral = (JButton) addElement(new ControlButton(),"neutral")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","Panel2")
			.setProperty("text",_simulation.translateString("View.neutral.text","%l_neutral%"))
			.setProperty("enabled","type")
			.setProperty("action","_model._method_for_neutral_action()").getObject();
		// JPANEL Panel3
		Panel3 = (JPanel) addElement(new ControlPanel(),"Panel3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Panel2")
			.setProperty("layout","grid:1,0,0,0").getObject();
		// JRADIOBUTTON RadioButtonin
		RadioButtonin = (JRadioButton) addElement(new ControlRadioButton(),"RadioButtonin")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("variable","in")
			.setProperty("selected","false")
			.setProperty("text",_simulation.translateString("View.RadioButtonin.text","%l_in%"))
			.setProperty("action","_model._method_for_RadioButtonin_action()").getObject();
		// JRADIOBUTTON RadioButtonout
		RadioButtonout = (JRadioButton) addElement(new ControlRadioButton(),"RadioButtonout")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("variable","out")
			.setProperty("selected","true")
			.setProperty("text",_simulation.translateString("View.RadioButtonout.text","%l_out%"))
			.setProperty("action","_model._method_for_RadioButtonout_action()").getObject();
	}

	/**
	 * Resets the view
	 */
	@Override
	public void reset() {
		// Sets again only the properties that createControl gives as constants, such as Barq's 0
		// to 1 range and the starting radio button selection; properties bound to model variables
		// or methods are left alone.
		getElement("Frame")
			.setProperty("title",_simulation.translateString("View.Frame.title","\"Električno polje točkastog naboja\""))
			.setProperty("visible","true");
		getElement("Panel");
		getElement("BarF")
			.setProperty("format",_simulation.translateString("View.BarF.format","F=0.00"));
		getElement("Barq")
			.setProperty("minimum","0.0")
			.setProperty("maximum","1.0")
			.setProperty("format",_simulation.translateString("View.Barq.format","\"Qi=0.00 C\""));
		getElement("reset");
		getElement("ComboBox");
		getElement("Label");
		// CheckBoxE goes back to unselected, matching its starting state.
		getElement("CheckBoxE")
			.setProperty("selected","false");
		getElement("CheckBoxv");
		getElement("CheckBoxshowc");
		getElement("CheckBoxF");
		getElement("DrawingPanel")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("square","true")
			.setProperty("background","200,220,208");
		getElement("ContourPlot")
			.setProperty("autoscaleZ","true")
			.setProperty("colormode","WIREFRAME")
			.setProperty("gridcolor","darkGray");
		getElement("VectorField")
			.setProperty("autoscale","false");
		// Restores the alpha-32 fill that matches the panel's background color.
		getElement("sphere")
			.setProperty("enabled","false")
			.setProperty("color","200,220,208,32");
		getElement("TraceSet");
		getElement("red")
			.setProperty("enabled","false")
;
		getElement("green")
			.setProperty("enabled","false")
;
		getElement("Particle")
			.setProperty("enabled","true")
;
		getElement("Particle2")
			.setProperty("enabled","false")
			;
		// Only sizey is restored here; sizex stays bound to F, which keeps the arrow horizontal.
		getElement("ArrowF")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("color","blue")
			.setProperty("secondaryColor","blue")
;
		getElement("Particle3")
			.setProperty("enabled","false")
			;
		getElement("TextQ")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.TextQ.text","Q"))
			.setProperty("elementposition","NORTH")
;
		getElement("TextQ1")
			.setProperty("enabled","false")
			.setProperty("elementposition","SOUTH")
;
		getElement("TextQ2")
			.setProperty("enabled","false")
			.setProperty("elementposition","NORTH")
;
		getElement("TraceF")
			.setProperty("norepeat","true")
			.setProperty("color","blue")
;
		getElement("TextQ2L")
			.setProperty("enabled","false")
			.setProperty("elementposition","SOUTH")
;
		getElement("TextV")
			.setProperty("enabled","false")
			.setProperty("elementposition","NORTH")
;
		getElement("Text")
			.setProperty("enabled","false")
			.setProperty("elementposition","NORTH_WEST")
;
		getElement("Panel2");
		// The slider's maximum is not restored here because it comes from a model method, not a
		// constant.
		getElement("SliderQo")
			.setProperty("minimum","-5")
			.setProperty("format",_simulation.translateString("View.SliderQo.format","Qo=0.00"))
			.setProperty("orientation","VERTICAL")
			.setProperty("closest","false")
			.setProperty("size",_simulation.translateString("View.SliderQo.size","50,40"));
		getElement("neutral");
		getElement("Panel3");
		// The radio buttons return to their starting pair: in unselected, out selected.
		getElement("RadioButtonin")
			.setProperty("selected","false");
		getElement("RadioButtonout")
			.setProperty("selected","true");
		// The superclass reset runs last, after all the element properties above have been
		// restored.
		super.reset();
	}

}
