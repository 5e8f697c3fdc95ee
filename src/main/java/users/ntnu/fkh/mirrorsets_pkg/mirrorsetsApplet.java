/*
 * Starts the mirrorsets model inside an applet. init registers resource search paths and an intro
 * page, then builds a mirrorsets model, keeps its simulation and view, and starts the simulation.
 * The reset, initialize and stop actions are handed to that model.
 */
package users.ntnu.fkh.mirrorsets_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Applet launcher for the mirrorsets model.
 */
public class mirrorsetsApplet extends LauncherApplet {
  static{
    // This static block runs when the class loads, so these two tool flags are already off before
    // any applet instance is built.
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadExportTool     = false;
  }

  public mirrorsetsApplet() {
  }

  @Override
  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/users/ntnu/fkh/");
    ResourceLoader.addSearchPath(getCodeBase() + "users/ntnu/fkh/");
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    mirrorsets._addHtmlPageInfo("Intro Page", "_default_", "Intro Page", "./mirrorsets_Intro 1.html");
    // With a parent frame, the model gets the window name "Frame" and that frame; without one,
    // both are passed as null.
    if (getParentFrame()!=null) {
      _model = new mirrorsets("Frame", getParentFrame(), getCodeBase(), this,
        null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new mirrorsets(null, null, getCodeBase(), this,
        null,true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    _simulation.initEmersion();
  }

  @Override
  public void _reset() {
    ((mirrorsets)_model)._reset();
  }

  @Override
  public void _initialize() {
    ((mirrorsets)_model)._initialize();
  }

  @Override
  public void stop() {
    // stop does not call super.stop and hands exiting to the model instead.
    _model._onExit();
  }

}
