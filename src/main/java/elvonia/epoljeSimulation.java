/*
 * Connects an epolje model to its view and sets up how the simulation runs. The constructor links
 * the model, simulation and view to each other, sets the frame rate and autoplay, resets, and then
 * registers two description pages. The window list names a single window, "Frame", which is also
 * the main window. setViewLocale applies translatable properties to named view elements and then
 * hands over to the superclass: the title, the size, the number formats and one text label.
 */
package elvonia;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.melleria.ejs.library.Simulation;
import org.melleria.ejs.library.utils.FontUtil;
import org.melleria.ejs.library.utils.TranslatorUtilClass;

class epoljeSimulation extends Simulation {

  // ----------------------------------------
  // Constructor
  // ----------------------------------------
  
  public epoljeSimulation (epolje _model, String _name, Frame _frame, URL _codebase, boolean _control) {
    fontUtil = new FontUtil(this);
    translatorUtil = new TranslatorUtilClass(this);
    // When osp_ejs is unset, System.getProperty returns null, so the equals call throws and the
    // catch falls back to not running under Ejs.
    try { setUnderEjs(System.getProperty("osp_ejs").equals("true")); } catch (Exception exc) { setUnderEjs(false); }

    setCodebase(_codebase);
    setModel(_model);
    // The model points back to this simulation. The view built on the next line is stored in both
    // the model's _view field and this simulation.
    _model._simulation = this;
    setView(_model._view = new epoljeView (this,_name,_frame));
    // Only when the model runs as an applet is the "Frame" window handed to the applet through
    // captureWindow.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame");
    // At 25 frames per second and one step per display, the model advances at most 25 steps a
    // second.
    setFPS(25);
    setStepsPerDisplay(1);
    if (_control) {
      setAutoplay(true);
    	reset();
    } else {
    	reset();
    	setAutoplay(true);
    }
  // Add description pages
    this.addDescriptionPage("Elektri\u010dno polje to\u010dkastog naboja", "epolje_Intro 1.html", 558, 349);
    this.addDescriptionPage("O programu", "epolje_Intro 2.html", 558, 349);

  }

  // ----------------------------------------
  // Description
  // ----------------------------------------
  
  public ArrayList getWindowsList () { 
    ArrayList windows = new ArrayList(); 
    windows.add("Frame");
    return windows; 
  }
  public String getMainWindow () { return "Frame"; }
  // ----------------------------------------
  // View Locales
  // ----------------------------------------
  
  protected void setViewLocale () {
    // Each property value comes from translateString, given a key and a default string. Some
    // defaults carry their own quote characters, for example "\"675,593\"".
    getView().getElement("Frame")
    .setProperty("title",translateString("View.Frame.title","\"Elektri\u010dno polje to\u010dkastog naboja\""))
    .setProperty("size",translateString("View.Frame.size","\"675,593\""))
    ;
    // Elements with no chained setProperty are only looked up, and nothing is set on them.
    getView().getElement("Panel")
    ;
    getView().getElement("BarF")
    .setProperty("format",translateString("View.BarF.format","F=0.00"))
    ;
    getView().getElement("Barq")
    .setProperty("format",translateString("View.Barq.format","\"Qi=0.00 C\""))
    ;
    getView().getElement("reset")
    ;
    getView().getElement("ComboBox")
    ;
    getView().getElement("Label")
    ;
    getView().getElement("CheckBoxE")
    ;
    getView().getElement("CheckBoxv")
    ;
    getView().getElement("CheckBoxshowc")
    ;
    getView().getElement("CheckBoxF")
    ;
    getView().getElement("DrawingPanel")
    ;
    getView().getElement("ContourPlot")
    ;
    getView().getElement("VectorField")
    ;
    getView().getElement("sphere")
    ;
    getView().getElement("TraceSet")
    ;
    getView().getElement("red")
    ;
    getView().getElement("green")
    ;
    getView().getElement("Particle")
    ;
    getView().getElement("Particle2")
    ;
    getView().getElement("ArrowF")
    ;
    getView().getElement("Particle3")
    ;
    getView().getElement("TextQ")
    .setProperty("text",translateString("View.TextQ.text","Q"))
    ;
    getView().getElement("TextQ1")
    ;
    getView().getElement("TextQ2")
    ;
    getView().getElement("TraceF")
    ;
    getView().getElement("TextQ2L")
    ;
    getView().getElement("TextV")
    ;
    getView().getElement("Text")
    ;
    getView().getElement("Panel2")
    ;
    getView().getElement("SliderQo")
    .setProperty("format",translateString("View.SliderQo.format","Qo=0.00"))
    .setProperty("size",translateString("View.SliderQo.size","50,40"))
    ;
    getView().getElement("neutral")
    ;
    getView().getElement("Panel3")
    ;
    getView().getElement("RadioButtonin")
    ;
    getView().getElement("RadioButtonout")
    ;
    
    // The superclass call comes last, after all element properties above have been applied.
    super.setViewLocale();
  }

}
