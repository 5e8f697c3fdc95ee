// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of a model: the hooks the Simulation calls, and the applet the model was made with.
 */
public abstract class Model {
  private static final Map<String,String> htmlPages = new HashMap<String,String>();
  protected LauncherApplet _applet;

  /** Records the HTML file of a description page. */
  public static void _addHtmlPageInfo(String _page, String _locale, String _title, String _link) {
    htmlPages.put(_page, _link);
  }

  public static String _getHtmlPageLink(String _page) { return htmlPages.get(_page); }

  public boolean _isApplet() { return _applet!=null; }

  public LauncherApplet _getApplet() { return _applet; }

  public int _getPreferredStepsPerDisplay() { return 1; }

  public abstract Simulation _getSimulation();

  public abstract View _getView();

  /** Sets the start values. */
  public abstract void _resetModel();

  /** Runs the initialisation. */
  public abstract void _initializeModel();

  /** Runs one evolution step. */
  public abstract void _stepModel();

  public abstract void _onExit();
}
