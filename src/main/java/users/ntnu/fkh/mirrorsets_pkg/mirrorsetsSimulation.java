/*
 * Builds the simulation that joins a mirrorsets model to a new mirrorsetsView with a single
 * window, "Frame", which is also the main window. The constructor links the model and the view
 * both ways, captures the window when running as an applet, sets the frame rate and steps per
 * display, resets with autoplay off, and adds the intro page. setViewLocale reapplies translated
 * texts to view elements looked up by name.
 */
package users.ntnu.fkh.mirrorsets_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Simulation that connects the mirrorsets model with its view.
 */
class mirrorsetsSimulation extends Simulation {
  public mirrorsetsSimulation(mirrorsets _model, String _windowName, Frame _frame,
            URL _codeBase, boolean _useCommandLine) {
    super();
    videoUtil = new VideoUtilClass();
    try {
      // Any exception while reading the system property, such as a sandbox refusing access, leaves
      // the under-EJS flag false.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception exc) { setUnderEjs(false); }
    setCodebase(_codeBase);
    setModel(_model);
    // The model keeps this simulation, and its _view field receives the same view that is
    // registered here.
    _model._simulation = this;
    setView(_model._view = new mirrorsetsView(this,_windowName,_frame));
    if (_model._isApplet())
      _model._getApplet().captureWindow(_model,"Frame");
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches reset with autoplay off. They differ only in whether autoplay is switched off
    // before or after the reset.
    if (_useCommandLine) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    // The name matches the "Intro Page" that the applet registers with _addHtmlPageInfo, and 647
    // by 319 is the size given for it.
    addDescriptionPage("Intro Page", 647, 319);
    setLocaleItem(getLocaleItem(),false);
  }

  @Override
  public List<String> getWindowsList() {
    List<String> list = new ArrayList<String>();
    list.add("Frame");
    return list;
  }

  @Override
  public String getMainWindow() {
    return "Frame";
  }

  @Override
  protected void setViewLocale() {
    // Each translateString call takes a key and a quoted default. Elements fetched without
    // setProperty get no translated text.
    getView().getElement("Frame")
      .setProperty("title", translateString("View.Frame.title", "\"Frame\""))
      .setProperty("size", translateString("View.Frame.size", "\"493,551\""));
    getView().getElement("Panel");
    getView().getElement("reset")
      .setProperty("text", translateString("View.reset.text", "\"reset\""));
    getView().getElement("Sliderc")
      .setProperty("format", translateString("View.Sliderc.format", "\"ray speed=0.0\""));
    getView().getElement("Slidernl")
      .setProperty("format", translateString("View.Slidernl.format", "\"# rays\""));
    getView().getElement("Panel2");
    getView().getElement("initialize")
      .setProperty("text", translateString("View.initialize.text", "\"initialize\""));
    getView().getElement("twoStateButton")
      .setProperty("textOn", translateString("View.twoStateButton.textOn", "\"Play\""))
      .setProperty("textOff", translateString("View.twoStateButton.textOff", "\"Pause\""));
    getView().getElement("CheckBoxshowlight")
      .setProperty("text", translateString("View.CheckBoxshowlight.text", "\"show V\""));
    getView().getElement("CheckBoxbounded")
      .setProperty("text", translateString("View.CheckBoxbounded.text", "\"bounded\""));
    getView().getElement("DrawingPanel");
    getView().getElement("TraceSet");
    getView().getElement("Particle");
    getView().getElement("Arrow");
    getView().getElement("ArrowSetmirrors");
    getView().getElement("ArrowSetV");
    getView().getElement("Text")
      .setProperty("text", translateString("View.Text.text", "\"Mouse drag and drop to draw mirrors\""));
    getView().getElement("ParticleSet");
    getView().getElement("shape");
    // The base class runs its own locale handling last, after these properties are set.
    super.setViewLocale();
  }

}
