// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library;

import java.awt.Dimension;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.Timer;

import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Joins a model and its view, and runs the model with a Swing timer.
 */
public abstract class Simulation {
  public VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay;
  private int fps = 20, stepsPerDisplay = 1;
  private Timer timer;
  private Locale localeItem = Locale.getDefault();
  private final Map<String,Dimension> descriptionPages = new LinkedHashMap<String,Dimension>();

  public void setModel(Model _model) { model = _model; }
  public Model getModel() { return model; }
  public void setView(View _view) { view = _view; }
  public View getView() { return view; }
  public void setCodebase(URL _codebase) { codebase = _codebase; }
  public void setUnderEjs(boolean _underEjs) { underEjs = _underEjs; }
  public void setAutoplay(boolean _autoplay) { autoplay = _autoplay; }
  public void setStepsPerDisplay(int _steps) { stepsPerDisplay = _steps; }

  public void setFPS(int _fps) {
    fps = _fps;
    if (timer!=null) timer.setDelay(1000/fps);
  }

  /** Pauses, sets the model's start values, initialises it and the view, then updates. */
  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    view.reset();
    update();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    view.initialize();
    update();
  }

  public void update() { view.update(); }

  /** Runs stepsPerDisplay model steps, then updates the view. */
  public void step() {
    for (int i=0; i<stepsPerDisplay; i++) model._stepModel();
    update();
  }

  public void play() {
    if (timer==null) timer = new Timer(1000/fps, e -> step());
    timer.start();
  }

  public void pause() {
    if (timer!=null) timer.stop();
  }

  public boolean isPlaying() { return timer!=null && timer.isRunning(); }
  public boolean isPaused() { return !isPlaying(); }

  /** There are no translation files, so the default is the text. */
  public String translateString(String _key, String _default) { return _default; }

  public Locale getLocaleItem() { return localeItem; }

  public void setLocaleItem(Locale _item, boolean _save) {
    localeItem = _item;
    setViewLocale();
  }

  /** Shows the texts the subclass has set. */
  protected void setViewLocale() { update(); }

  public void addDescriptionPage(String _name, int _width, int _height) {
    descriptionPages.put(_name, new Dimension(_width,_height));
  }

  public Map<String,Dimension> getDescriptionPages() { return descriptionPages; }

  /** Lays out and repaints what the applet captured, so it shows in the page. */
  public void initEmersion() {
    if (!model._isApplet()) return;
    model._getApplet().validate();
    model._getApplet().repaint();
  }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();
}
