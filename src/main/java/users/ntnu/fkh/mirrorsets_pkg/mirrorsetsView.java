/*
 * Connects a simulation model to its Swing controls and 2D drawing elements, and copies values
 * between them by variable name. The constructor links the model to this view and builds every
 * control on the Swing event thread. It then registers one listener per variable, so a change made
 * in a control runs apply on that name. read(String) copies one named control value into the
 * matching model field and lifts that name's block. propagateValues pushes model fields out to the
 * controls, skipping any name that blockVariable has marked. reset reapplies the fixed control
 * properties, lifts every block and then hands over to the base reset.
 */
package users.ntnu.fkh.mirrorsets_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTraceSet;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;

/**
 * View for mirrorsets
 */
class mirrorsetsView extends EjsControl implements View
{
  /**
   * Set once in the constructor; supplies the playing and paused state that propagateValues
   * publishes, and the translated strings used for titles, labels and slider formats.
   */
  private mirrorsetsSimulation _simulation = null;
  /**
   * The model whose public fields read(String) and propagateValues copy to and from. It is
   * obtained by casting the simulation's model, so construction fails with a ClassCastException if
   * the simulation holds a model of another type.
   */
  private mirrorsets _model = null;

  // VIEW elements
  public Component Frame;
  /**
   * These element fields stay null until createControl runs. Each then holds the object returned
   * by getObject for the element registered under the same name.
   */
  public JPanel Panel;
  public JButton reset;
  /**
   * Sliders bound to the variables c and nl; read(String) copies their values into the model under
   * those names.
   */
  public JSliderDouble Sliderc, Slidernl;
  public JPanel Panel2;
  /**
   * Both buttons sit in Panel2; initialize is a plain button, while twoStateButton swaps its text
   * and action according to _isPaused.
   */
  public JButton initialize, twoStateButton;
  public JCheckBox CheckBoxshowlight, CheckBoxbounded;
  /**
   * Parent of every drawing element; its axis limits come from xmin, xmax, ymin and ymax.
   */
  public DrawingPanel2D DrawingPanel;
  public TraceSet TraceSet;
  public InteractiveParticle Particle;
  public InteractiveArrow Arrow;
  /**
   * Two arrow sets: ArrowSetmirrors draws segments from the mirror arrays, and ArrowSetV draws one
   * arrow per ray from vx and vy.
   */
  public ElementSet ArrowSetmirrors, ArrowSetV;
  public InteractiveText Text;
  public ElementSet ParticleSet;
  public ElementShape shape;

  // Variables
  private boolean __range_canBeChanged__ = true, __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true,
    __ymin_canBeChanged__ = true, __ymax_canBeChanged__ = true, __t_canBeChanged__ = true,
    __dt_canBeChanged__ = true, __size_canBeChanged__ = true, __size2_canBeChanged__ = true,
    __stroke_canBeChanged__ = true, __npt_canBeChanged__ = true, __epsilon_canBeChanged__ = true,
    __rcount_canBeChanged__ = true, __showlight_canBeChanged__ = true, __xc_canBeChanged__ = true,
    __yc_canBeChanged__ = true, __n_canBeChanged__ = true, __nl_canBeChanged__ = true,
    __x_canBeChanged__ = true, __y_canBeChanged__ = true, __vx_canBeChanged__ = true,
    __vy_canBeChanged__ = true, __clr_canBeChanged__ = true, __red_canBeChanged__ = true,
    __green_canBeChanged__ = true, __c_canBeChanged__ = true, __vscale_canBeChanged__ = true,
    __nvalue_canBeChanged__ = true, __cvalue_canBeChanged__ = true, __nx_canBeChanged__ = true,
    __ny_canBeChanged__ = true, __nc_canBeChanged__ = true, __adb_canBeChanged__ = true,
    __bx_canBeChanged__ = true, __by_canBeChanged__ = true, __nm_canBeChanged__ = true,
    __mx_canBeChanged__ = true, __my_canBeChanged__ = true, __mdx_canBeChanged__ = true,
    __mdy_canBeChanged__ = true, __mshow_canBeChanged__ = true, __xm_canBeChanged__ = true,
    __ym_canBeChanged__ = true, __mid_canBeChanged__ = true, __fvalue_canBeChanged__ = true,
    __xs_canBeChanged__ = true, __ys_canBeChanged__ = true, __denom_canBeChanged__ = true,
    __a_canBeChanged__ = true, __b_canBeChanged__ = true, __x0_canBeChanged__ = true,
    __y0_canBeChanged__ = true, __scale_canBeChanged__ = true, __bounded_canBeChanged__ = true,
    __l_play_canBeChanged__ = true, __l_pause_canBeChanged__ = true, __l_reset_canBeChanged__ = true,
    __l_init_canBeChanged__ = true, __label_canBeChanged__ = true, __l_step_canBeChanged__ = true,
    __l_mirrors_canBeChanged__ = true, __l_showrays_canBeChanged__ = true, __l_bounded_canBeChanged__ = true,
    __l_msg_canBeChanged__ = true, __l_mirror_canBeChanged__ = true, __l_c_canBeChanged__ = true,
    __l_rays_canBeChanged__ = true;

  /**
   * Construction order matters: the model is reset before any control exists, and controls are
   * built before listeners are added and before simulation updates are switched back on. The
   * caller blocks until all controls are created.
   */
  public mirrorsetsView(mirrorsetsSimulation _simulation,String _name,Frame _frame)
  {
    // The base control receives the simulation and owner frame before any element is added.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    this._model = (mirrorsets) _simulation.getModel();
    // The back reference lets model code reach this view; it is set before _resetModel runs so the
    // model can use it from that call on.
    this._model._view = this;
    // Registering the targets under these names is what lets action strings such as
    // "_model._method_for_reset_action()" in createControl resolve to real objects.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Resets the model before initialize and the first update, so controls start from the reset
    // values rather than from field defaults.
    _model._resetModel();
    initialize();
    // Simulation updates stay off while the controls and menu entries are being built; they are
    // switched back on only after the second update.
    setUpdateSimulation(false);
    try {
      // If the jnlp.codebase property is absent or malformed, the URL constructor throws. The
      // empty catch then skips setUserCodebase and construction goes on.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); 
    } catch (Exception exc) { }
    // First update, made before any control element exists.
    update();
    // Swing components must be built on the event dispatch thread. If the constructor is already
    // on it, createControl runs directly; otherwise invokeAndWait blocks until it finishes, so the
    // code below always sees the built elements.
    if(SwingUtilities.isEventDispatchThread()) createControl(); 
    else {
    try {
      SwingUtilities.invokeAndWait(new Runnable()
         { public void run() { createControl(); } });
      } catch (InvocationTargetException e) { e.printStackTrace();
      } catch (InterruptedException e) { e.printStackTrace(); }
    }
    // Runs only after createControl, because the menu entries refer to elements that must already
    // be registered.
    addElementsMenuEntries();
    // Second update, now that the controls exist, so each one shows the current model values.
    update();
    // Updates of the simulation are re-enabled only now, after the view is fully built.
    setUpdateSimulation(true);
    // Each listener runs the script apply("name") when its variable changes, which leads back to
    // read(String) for that name. There is one listener per entry in the flag list, plus none for
    // _isPlaying or _isPaused.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("npt","apply(\"npt\")");
    addListener("epsilon","apply(\"epsilon\")");
    addListener("rcount","apply(\"rcount\")");
    addListener("showlight","apply(\"showlight\")");
    addListener("xc","apply(\"xc\")");
    addListener("yc","apply(\"yc\")");
    addListener("n","apply(\"n\")");
    addListener("nl","apply(\"nl\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("clr","apply(\"clr\")");
    addListener("red","apply(\"red\")");
    addListener("green","apply(\"green\")");
    addListener("c","apply(\"c\")");
    addListener("vscale","apply(\"vscale\")");
    addListener("nvalue","apply(\"nvalue\")");
    addListener("cvalue","apply(\"cvalue\")");
    addListener("nx","apply(\"nx\")");
    addListener("ny","apply(\"ny\")");
    addListener("nc","apply(\"nc\")");
    addListener("adb","apply(\"adb\")");
    addListener("bx","apply(\"bx\")");
    addListener("by","apply(\"by\")");
    addListener("nm","apply(\"nm\")");
    addListener("mx","apply(\"mx\")");
    addListener("my","apply(\"my\")");
    addListener("mdx","apply(\"mdx\")");
    addListener("mdy","apply(\"mdy\")");
    addListener("mshow","apply(\"mshow\")");
    addListener("xm","apply(\"xm\")");
    addListener("ym","apply(\"ym\")");
    addListener("mid","apply(\"mid\")");
    addListener("fvalue","apply(\"fvalue\")");
    addListener("xs","apply(\"xs\")");
    addListener("ys","apply(\"ys\")");
    addListener("denom","apply(\"denom\")");
    addListener("a","apply(\"a\")");
    addListener("b","apply(\"b\")");
    addListener("x0","apply(\"x0\")");
    addListener("y0","apply(\"y0\")");
    addListener("scale","apply(\"scale\")");
    addListener("bounded","apply(\"bounded\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_mirrors","apply(\"l_mirrors\")");
    addListener("l_showrays","apply(\"l_showrays\")");
    addListener("l_bounded","apply(\"l_bounded\")");
    addListener("l_msg","apply(\"l_msg\")");
    addListener("l_mirror","apply(\"l_mirror\")");
    addListener("l_c","apply(\"l_c\")");
    addListener("l_rays","apply(\"l_rays\")");
  }

  /**
   * The no-argument form copies nothing; per-variable copying is done by read(String).
   */
  public void read() { }

  /**
   * Copies one control value into the model field of the same name and sets that name's flag back
   * to true, so propagateValues resumes pushing it. The names are distinct, so at most one branch
   * matches. An unknown or null name matches none and changes nothing, because "x".equals(null) is
   * false.
   */
  public void read(String _name)
  {
    // Scalar values are read with the getter matching the field type and assigned directly.
    if("range".equals(_name)) { _model.range = getDouble("range"); __range_canBeChanged__ = true; }
    if("xmin".equals(_name)) { _model.xmin = getDouble("xmin"); __xmin_canBeChanged__ = true; }
    if("xmax".equals(_name)) { _model.xmax = getDouble("xmax"); __xmax_canBeChanged__ = true; }
    if("ymin".equals(_name)) { _model.ymin = getDouble("ymin"); __ymin_canBeChanged__ = true; }
    if("ymax".equals(_name)) { _model.ymax = getDouble("ymax"); __ymax_canBeChanged__ = true; }
    if("t".equals(_name)) { _model.t = getDouble("t"); __t_canBeChanged__ = true; }
    if("dt".equals(_name)) { _model.dt = getDouble("dt"); __dt_canBeChanged__ = true; }
    if("size".equals(_name)) { _model.size = getDouble("size"); __size_canBeChanged__ = true; }
    if("size2".equals(_name)) { _model.size2 = getDouble("size2"); __size2_canBeChanged__ = true; }
    if("stroke".equals(_name)) { _model.stroke = getDouble("stroke"); __stroke_canBeChanged__ = true; }
    // npt is read as an int; it also sets the TraceSet maxpoints property.
    if("npt".equals(_name)) { _model.npt = getInt("npt"); __npt_canBeChanged__ = true; }
    if("epsilon".equals(_name)) { _model.epsilon = getDouble("epsilon"); __epsilon_canBeChanged__ = true; }
    if("rcount".equals(_name)) { _model.rcount = getInt("rcount"); __rcount_canBeChanged__ = true; }
    if("showlight".equals(_name)) { _model.showlight = getBoolean("showlight"); __showlight_canBeChanged__ = true; }
    if("xc".equals(_name)) { _model.xc = getDouble("xc"); __xc_canBeChanged__ = true; }
    if("yc".equals(_name)) { _model.yc = getDouble("yc"); __yc_canBeChanged__ = true; }
    if("n".equals(_name)) { _model.n = getInt("n"); __n_canBeChanged__ = true; }
    if("nl".equals(_name)) { _model.nl = getInt("nl"); __nl_canBeChanged__ = true; }
    // Arrays are copied element by element into the existing model array, so the model keeps its
    // own array object and length. For example, a source of length 5 into a model array of length
    // 3 copies indexes 0 to 2 and drops 3 and 4. A source of length 2 overwrites 0 and 1 and
    // leaves index 2 as it was.
    if("x".equals(_name)) {
      double[] _source = (double[]) getValue("x").getObject();
      int _length = _source.length;
      if(_length>_model.x.length) _length=_model.x.length;
      for(int _index=0;_index<_length;_index++) _model.x[_index] = _source[_index];
      __x_canBeChanged__ = true;
    }
    // Same bounded copy as for x, applied to y.
    if("y".equals(_name)) {
      double[] _source = (double[]) getValue("y").getObject();
      int _length = _source.length;
      if(_length>_model.y.length) _length=_model.y.length;
      for(int _index=0;_index<_length;_index++) _model.y[_index] = _source[_index];
      __y_canBeChanged__ = true;
    }
    // vx and vy use the same bounded copy; ArrowSetV draws these values as arrow components.
    if("vx".equals(_name)) {
      double[] _source = (double[]) getValue("vx").getObject();
      int _length = _source.length;
      if(_length>_model.vx.length) _length=_model.vx.length;
      for(int _index=0;_index<_length;_index++) _model.vx[_index] = _source[_index];
      __vx_canBeChanged__ = true;
    }
    if("vy".equals(_name)) {
      double[] _source = (double[]) getValue("vy").getObject();
      int _length = _source.length;
      if(_length>_model.vy.length) _length=_model.vy.length;
      for(int _index=0;_index<_length;_index++) _model.vy[_index] = _source[_index];
      __vy_canBeChanged__ = true;
    }
    // clr is an Object array but follows the same bounded element copy as the double arrays.
    if("clr".equals(_name)) {
      Object[] _source = (Object[]) getValue("clr").getObject();
      int _length = _source.length;
      if(_length>_model.clr.length) _length=_model.clr.length;
      for(int _index=0;_index<_length;_index++) _model.clr[_index] = _source[_index];
      __clr_canBeChanged__ = true;
    }
    // red and green are fetched as plain Objects without any conversion.
    if("red".equals(_name)) { _model.red = getObject("red"); __red_canBeChanged__ = true; }
    if("green".equals(_name)) { _model.green = getObject("green"); __green_canBeChanged__ = true; }
    if("c".equals(_name)) { _model.c = getDouble("c"); __c_canBeChanged__ = true; }
    if("vscale".equals(_name)) { _model.vscale = getDouble("vscale"); __vscale_canBeChanged__ = true; }
    if("nvalue".equals(_name)) { _model.nvalue = getDouble("nvalue"); __nvalue_canBeChanged__ = true; }
    if("cvalue".equals(_name)) { _model.cvalue = getDouble("cvalue"); __cvalue_canBeChanged__ = true; }
    if("nx".equals(_name)) { _model.nx = getDouble("nx"); __nx_canBeChanged__ = true; }
    if("ny".equals(_name)) { _model.ny = getDouble("ny"); __ny_canBeChanged__ = true; }
    if("nc".equals(_name)) { _model.nc = getDouble("nc"); __nc_canBeChanged__ = true; }
    if("adb".equals(_name)) { _model.adb = getDouble("adb"); __adb_canBeChanged__ = true; }
    if("bx".equals(_name)) { _model.bx = getDouble("bx"); __bx_canBeChanged__ = true; }
    if("by".equals(_name)) { _model.by = getDouble("by"); __by_canBeChanged__ = true; }
    // nm is an int, while the mirror coordinate arrays that follow are copied with the bounded
    // rule.
    if("nm".equals(_name)) { _model.nm = getInt("nm"); __nm_canBeChanged__ = true; }
    // mx, my, mdx and mdy feed ArrowSetmirrors as positions and sizes; each keeps its model length
    // when copied.
    if("mx".equals(_name)) {
      double[] _source = (double[]) getValue("mx").getObject();
      int _length = _source.length;
      if(_length>_model.mx.length) _length=_model.mx.length;
      for(int _index=0;_index<_length;_index++) _model.mx[_index] = _source[_index];
      __mx_canBeChanged__ = true;
    }
    if("my".equals(_name)) {
      double[] _source = (double[]) getValue("my").getObject();
      int _length = _source.length;
      if(_length>_model.my.length) _length=_model.my.length;
      for(int _index=0;_index<_length;_index++) _model.my[_index] = _source[_index];
      __my_canBeChanged__ = true;
    }
    if("mdx".equals(_name)) {
      double[] _source = (double[]) getValue("mdx").getObject();
      int _length = _source.length;
      if(_length>_model.mdx.length) _length=_model.mdx.length;
      for(int _index=0;_index<_length;_index++) _model.mdx[_index] = _source[_index];
      __mdx_canBeChanged__ = true;
    }
    if("mdy".equals(_name)) {
      double[] _source = (double[]) getValue("mdy").getObject();
      int _length = _source.length;
      if(_length>_model.mdy.length) _length=_model.mdy.length;
      for(int _index=0;_index<_length;_index++) _model.mdy[_index] = _source[_index];
      __mdy_canBeChanged__ = true;
    }
    // mshow and mid are ints read with getInt.
    if("mshow".equals(_name)) { _model.mshow = getInt("mshow"); __mshow_canBeChanged__ = true; }
    if("xm".equals(_name)) { _model.xm = getDouble("xm"); __xm_canBeChanged__ = true; }
    if("ym".equals(_name)) { _model.ym = getDouble("ym"); __ym_canBeChanged__ = true; }
    if("mid".equals(_name)) { _model.mid = getInt("mid"); __mid_canBeChanged__ = true; }
    // Two-dimensional copy: the row count is capped at the smaller of the two arrays, then each
    // row is capped separately. For example, a 2x4 source into a 3x3 model copies rows 0 and 1,
    // columns 0 to 2 only, and leaves row 2 untouched.
    if("fvalue".equals(_name)) {
      double[][] _source = (double[][]) getValue("fvalue").getObject();
      int _length = _source.length;
      if(_length>_model.fvalue.length) _length=_model.fvalue.length;
      for(int _index=0;_index<_length;_index++){
      int _2len = _source[_index].length;
      if(_2len>_model.fvalue[_index].length) _2len=_model.fvalue[_index].length;
      for(int _2ind=0;_2ind<_2len;_2ind++) _model.fvalue[_index][_2ind] = _source[_index][_2ind];
      }
      __fvalue_canBeChanged__ = true;
    }
    // xs and ys use the same row-then-column capping as fvalue.
    if("xs".equals(_name)) {
      double[][] _source = (double[][]) getValue("xs").getObject();
      int _length = _source.length;
      if(_length>_model.xs.length) _length=_model.xs.length;
      for(int _index=0;_index<_length;_index++){
      int _2len = _source[_index].length;
      if(_2len>_model.xs[_index].length) _2len=_model.xs[_index].length;
      for(int _2ind=0;_2ind<_2len;_2ind++) _model.xs[_index][_2ind] = _source[_index][_2ind];
      }
      __xs_canBeChanged__ = true;
    }
    if("ys".equals(_name)) {
      double[][] _source = (double[][]) getValue("ys").getObject();
      int _length = _source.length;
      if(_length>_model.ys.length) _length=_model.ys.length;
      for(int _index=0;_index<_length;_index++){
      int _2len = _source[_index].length;
      if(_2len>_model.ys[_index].length) _2len=_model.ys[_index].length;
      for(int _2ind=0;_2ind<_2len;_2ind++) _model.ys[_index][_2ind] = _source[_index][_2ind];
      }
      __ys_canBeChanged__ = true;
    }
    if("denom".equals(_name)) { _model.denom = getDouble("denom"); __denom_canBeChanged__ = true; }
    if("a".equals(_name)) { _model.a = getDouble("a"); __a_canBeChanged__ = true; }
    if("b".equals(_name)) { _model.b = getDouble("b"); __b_canBeChanged__ = true; }
    if("x0".equals(_name)) { _model.x0 = getDouble("x0"); __x0_canBeChanged__ = true; }
    if("y0".equals(_name)) { _model.y0 = getDouble("y0"); __y0_canBeChanged__ = true; }
    if("scale".equals(_name)) { _model.scale = getDouble("scale"); __scale_canBeChanged__ = true; }
    // bounded is driven by CheckBoxbounded, so this branch records its state in the model.
    if("bounded".equals(_name)) { _model.bounded = getBoolean("bounded"); __bounded_canBeChanged__ = true; }
    // The l_ strings and label are read as Strings and assigned directly, with the same flag
    // reset.
    if("l_play".equals(_name)) { _model.l_play = getString("l_play"); __l_play_canBeChanged__ = true; }
    if("l_pause".equals(_name)) { _model.l_pause = getString("l_pause"); __l_pause_canBeChanged__ = true; }
    if("l_reset".equals(_name)) { _model.l_reset = getString("l_reset"); __l_reset_canBeChanged__ = true; }
    if("l_init".equals(_name)) { _model.l_init = getString("l_init"); __l_init_canBeChanged__ = true; }
    if("label".equals(_name)) { _model.label = getString("label"); __label_canBeChanged__ = true; }
    if("l_step".equals(_name)) { _model.l_step = getString("l_step"); __l_step_canBeChanged__ = true; }
    if("l_mirrors".equals(_name)) { _model.l_mirrors = getString("l_mirrors"); __l_mirrors_canBeChanged__ = true; }
    if("l_showrays".equals(_name)) { _model.l_showrays = getString("l_showrays"); __l_showrays_canBeChanged__ = true; }
    if("l_bounded".equals(_name)) { _model.l_bounded = getString("l_bounded"); __l_bounded_canBeChanged__ = true; }
    if("l_msg".equals(_name)) { _model.l_msg = getString("l_msg"); __l_msg_canBeChanged__ = true; }
    if("l_mirror".equals(_name)) { _model.l_mirror = getString("l_mirror"); __l_mirror_canBeChanged__ = true; }
    if("l_c".equals(_name)) { _model.l_c = getString("l_c"); __l_c_canBeChanged__ = true; }
    if("l_rays".equals(_name)) { _model.l_rays = getString("l_rays"); __l_rays_canBeChanged__ = true; }
  }

  /**
   * Publishes model state to the controls. _isPlaying and _isPaused are always sent first. Every
   * other variable is sent only while its flag is true, so a name blocked by blockVariable keeps
   * the value its control already shows.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    // _isPaused enables the reset and initialize buttons and drives twoStateButton, so it must be
    // refreshed on every pass.
    setValue("_isPaused",_simulation.isPaused());
    // Each of the following lines pairs one flag with one model field. A new variable needs a line
    // here, a branch in read(String) and blockVariable, and a reset of its flag in reset.
    if(__range_canBeChanged__) setValue("range",_model.range);
    if(__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    if(__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if(__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    if(__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__size_canBeChanged__) setValue("size",_model.size);
    if(__size2_canBeChanged__) setValue("size2",_model.size2);
    if(__stroke_canBeChanged__) setValue("stroke",_model.stroke);
    if(__npt_canBeChanged__) setValue("npt",_model.npt);
    if(__epsilon_canBeChanged__) setValue("epsilon",_model.epsilon);
    if(__rcount_canBeChanged__) setValue("rcount",_model.rcount);
    if(__showlight_canBeChanged__) setValue("showlight",_model.showlight);
    if(__xc_canBeChanged__) setValue("xc",_model.xc);
    if(__yc_canBeChanged__) setValue("yc",_model.yc);
    if(__n_canBeChanged__) setValue("n",_model.n);
    if(__nl_canBeChanged__) setValue("nl",_model.nl);
    // Arrays are passed to setValue as the model's own array objects.
    if(__x_canBeChanged__) setValue("x",_model.x);
    if(__y_canBeChanged__) setValue("y",_model.y);
    if(__vx_canBeChanged__) setValue("vx",_model.vx);
    if(__vy_canBeChanged__) setValue("vy",_model.vy);
    if(__clr_canBeChanged__) setValue("clr",_model.clr);
    if(__red_canBeChanged__) setValue("red",_model.red);
    if(__green_canBeChanged__) setValue("green",_model.green);
    if(__c_canBeChanged__) setValue("c",_model.c);
    if(__vscale_canBeChanged__) setValue("vscale",_model.vscale);
    if(__nvalue_canBeChanged__) setValue("nvalue",_model.nvalue);
    if(__cvalue_canBeChanged__) setValue("cvalue",_model.cvalue);
    if(__nx_canBeChanged__) setValue("nx",_model.nx);
    if(__ny_canBeChanged__) setValue("ny",_model.ny);
    if(__nc_canBeChanged__) setValue("nc",_model.nc);
    if(__adb_canBeChanged__) setValue("adb",_model.adb);
    if(__bx_canBeChanged__) setValue("bx",_model.bx);
    if(__by_canBeChanged__) setValue("by",_model.by);
    if(__nm_canBeChanged__) setValue("nm",_model.nm);
    if(__mx_canBeChanged__) setValue("mx",_model.mx);
    if(__my_canBeChanged__) setValue("my",_model.my);
    if(__mdx_canBeChanged__) setValue("mdx",_model.mdx);
    if(__mdy_canBeChanged__) setValue("mdy",_model.mdy);
    if(__mshow_canBeChanged__) setValue("mshow",_model.mshow);
    if(__xm_canBeChanged__) setValue("xm",_model.xm);
    if(__ym_canBeChanged__) setValue("ym",_model.ym);
    if(__mid_canBeChanged__) setValue("mid",_model.mid);
    // The two-dimensional arrays are passed in the same way, as whole objects.
    if(__fvalue_canBeChanged__) setValue("fvalue",_model.fvalue);
    if(__xs_canBeChanged__) setValue("xs",_model.xs);
    if(__ys_canBeChanged__) setValue("ys",_model.ys);
    if(__denom_canBeChanged__) setValue("denom",_model.denom);
    if(__a_canBeChanged__) setValue("a",_model.a);
    if(__b_canBeChanged__) setValue("b",_model.b);
    if(__x0_canBeChanged__) setValue("x0",_model.x0);
    if(__y0_canBeChanged__) setValue("y0",_model.y0);
    if(__scale_canBeChanged__) setValue("scale",_model.scale);
    // bounded and showlight flow back here to their checkboxes; showlight also sets the visibility
    // of ArrowSetV and ParticleSet.
    if(__bounded_canBeChanged__) setValue("bounded",_model.bounded);
    // The label strings are published last, under the same flag rule as the numeric values.
    if(__l_play_canBeChanged__) setValue("l_play",_model.l_play);
    if(__l_pause_canBeChanged__) setValue("l_pause",_model.l_pause);
    if(__l_reset_canBeChanged__) setValue("l_reset",_model.l_reset);
    if(__l_init_canBeChanged__) setValue("l_init",_model.l_init);
    if(__label_canBeChanged__) setValue("label",_model.label);
    if(__l_step_canBeChanged__) setValue("l_step",_model.l_step);
    if(__l_mirrors_canBeChanged__) setValue("l_mirrors",_model.l_mirrors);
    if(__l_showrays_canBeChanged__) setValue("l_showrays",_model.l_showrays);
    if(__l_bounded_canBeChanged__) setValue("l_bounded",_model.l_bounded);
    if(__l_msg_canBeChanged__) setValue("l_msg",_model.l_msg);
    if(__l_mirror_canBeChanged__) setValue("l_mirror",_model.l_mirror);
    if(__l_c_canBeChanged__) setValue("l_c",_model.l_c);
    if(__l_rays_canBeChanged__) setValue("l_rays",_model.l_rays);
  }

  /**
   * Stops propagateValues from overwriting one variable. The block lasts until read(String) for
   * that name or reset sets the flag true again. For example, after blockVariable("c"), the c
   * control keeps what it shows until read("c") copies it into the model and lifts the block. An
   * unknown name changes nothing.
   */
  public void blockVariable(String _name) {
    if("range".equals(_name)) __range_canBeChanged__ = false;
    if("xmin".equals(_name)) __xmin_canBeChanged__ = false;
    if("xmax".equals(_name)) __xmax_canBeChanged__ = false;
    if("ymin".equals(_name)) __ymin_canBeChanged__ = false;
    if("ymax".equals(_name)) __ymax_canBeChanged__ = false;
    if("t".equals(_name)) __t_canBeChanged__ = false;
    if("dt".equals(_name)) __dt_canBeChanged__ = false;
    if("size".equals(_name)) __size_canBeChanged__ = false;
    if("size2".equals(_name)) __size2_canBeChanged__ = false;
    if("stroke".equals(_name)) __stroke_canBeChanged__ = false;
    if("npt".equals(_name)) __npt_canBeChanged__ = false;
    if("epsilon".equals(_name)) __epsilon_canBeChanged__ = false;
    if("rcount".equals(_name)) __rcount_canBeChanged__ = false;
    if("showlight".equals(_name)) __showlight_canBeChanged__ = false;
    if("xc".equals(_name)) __xc_canBeChanged__ = false;
    if("yc".equals(_name)) __yc_canBeChanged__ = false;
    if("n".equals(_name)) __n_canBeChanged__ = false;
    if("nl".equals(_name)) __nl_canBeChanged__ = false;
    // Array and label names can be blocked the same way as scalars.
    if("x".equals(_name)) __x_canBeChanged__ = false;
    if("y".equals(_name)) __y_canBeChanged__ = false;
    if("vx".equals(_name)) __vx_canBeChanged__ = false;
    if("vy".equals(_name)) __vy_canBeChanged__ = false;
    if("clr".equals(_name)) __clr_canBeChanged__ = false;
    if("red".equals(_name)) __red_canBeChanged__ = false;
    if("green".equals(_name)) __green_canBeChanged__ = false;
    if("c".equals(_name)) __c_canBeChanged__ = false;
    if("vscale".equals(_name)) __vscale_canBeChanged__ = false;
    if("nvalue".equals(_name)) __nvalue_canBeChanged__ = false;
    if("cvalue".equals(_name)) __cvalue_canBeChanged__ = false;
    if("nx".equals(_name)) __nx_canBeChanged__ = false;
    if("ny".equals(_name)) __ny_canBeChanged__ = false;
    if("nc".equals(_name)) __nc_canBeChanged__ = false;
    if("adb".equals(_name)) __adb_canBeChanged__ = false;
    if("bx".equals(_name)) __bx_canBeChanged__ = false;
    if("by".equals(_name)) __by_canBeChanged__ = false;
    if("nm".equals(_name)) __nm_canBeChanged__ = false;
    if("mx".equals(_name)) __mx_canBeChanged__ = false;
    if("my".equals(_name)) __my_canBeChanged__ = false;
    if("mdx".equals(_name)) __mdx_canBeChanged__ = false;
    if("mdy".equals(_name)) __mdy_canBeChanged__ = false;
    if("mshow".equals(_name)) __mshow_canBeChanged__ = false;
    if("xm".equals(_name)) __xm_canBeChanged__ = false;
    if("ym".equals(_name)) __ym_canBeChanged__ = false;
    if("mid".equals(_name)) __mid_canBeChanged__ = false;
    if("fvalue".equals(_name)) __fvalue_canBeChanged__ = false;
    if("xs".equals(_name)) __xs_canBeChanged__ = false;
    if("ys".equals(_name)) __ys_canBeChanged__ = false;
    if("denom".equals(_name)) __denom_canBeChanged__ = false;
    if("a".equals(_name)) __a_canBeChanged__ = false;
    if("b".equals(_name)) __b_canBeChanged__ = false;
    if("x0".equals(_name)) __x0_canBeChanged__ = false;
    if("y0".equals(_name)) __y0_canBeChanged__ = false;
    if("scale".equals(_name)) __scale_canBeChanged__ = false;
    if("bounded".equals(_name)) __bounded_canBeChanged__ = false;
    if("l_play".equals(_name)) __l_play_canBeChanged__ = false;
    if("l_pause".equals(_name)) __l_pause_canBeChanged__ = false;
    if("l_reset".equals(_name)) __l_reset_canBeChanged__ = false;
    if("l_init".equals(_name)) __l_init_canBeChanged__ = false;
    if("label".equals(_name)) __label_canBeChanged__ = false;
    if("l_step".equals(_name)) __l_step_canBeChanged__ = false;
    if("l_mirrors".equals(_name)) __l_mirrors_canBeChanged__ = false;
    if("l_showrays".equals(_name)) __l_showrays_canBeChanged__ = false;
    if("l_bounded".equals(_name)) __l_bounded_canBeChanged__ = false;
    if("l_msg".equals(_name)) __l_msg_canBeChanged__ = false;
    if("l_mirror".equals(_name)) __l_mirror_canBeChanged__ = false;
    if("l_c".equals(_name)) __l_c_canBeChanged__ = false;
    if("l_rays".equals(_name)) __l_rays_canBeChanged__ = false;
  }

  /**
   * Builds the whole element tree and must run on the Swing event thread, as the constructor
   * ensures. Parents are added before their children, since each child names its parent by string.
   * A property value that is a variable name binds the element to that variable. A value between
   * percent signs, or an action string, calls a model method. Every element gets a second action
   * that calls updateAfterModelAction().
   */
  private void createControl() {
    // A hidden 100x100 frame that waits for reset. It is registered as an element but not stored
    // in any field.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // The main window. Closing it exits and calls _model._onExit(). The title and size come from
    // translateString, with the quoted text as the default when no translation exists.
    Frame = (Component) addElement(new ControlFrame(),"Frame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Frame.title","\"Frame\""))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","33,49")
      .setProperty("size",_simulation.translateString("View.Frame.size","\"493,551\""))
      .getObject();
    // A horizontal box placed south of the drawing area; it holds the buttons, sliders and Panel2.
    Panel = (JPanel) addElement(new ControlPanel(),"Panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Frame")
      .setProperty("layout","hbox")
      .getObject();
    // Enabled only while _isPaused is true; pressing it calls the model's reset action method.
    reset = (JButton) addElement(new ControlButton(),"reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("text",_simulation.translateString("View.reset.text","\"reset\""))
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_reset_action()")
      .getObject();
    // Bound to c, with its minimum and maximum supplied by model methods rather than fixed
    // numbers.
    Sliderc = (JSliderDouble) addElement(new ControlSlider(),"Sliderc")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","c")
      .setProperty("minimum","%_model._method_for_Sliderc_minimum()%")
      .setProperty("maximum","%_model._method_for_Sliderc_maximum()%")
      .setProperty("format",_simulation.translateString("View.Sliderc.format","\"ray speed=0.0\""))
      .getObject();
    // Bound to nl, ranging from 1 up to the current value of variable n. Dragging calls a model
    // method as the slider moves.
    Slidernl = (JSliderDouble) addElement(new ControlSlider(),"Slidernl")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("variable","nl")
      .setProperty("minimum","1")
      .setProperty("maximum","n")
      .setProperty("format",_simulation.translateString("View.Slidernl.format","\"# rays\""))
      .setProperty("dragaction","_model._method_for_Slidernl_dragaction()")
      .getObject();
    // A grid of any number of rows and two columns with no gaps, so its four controls form a 2x2
    // block.
    Panel2 = (JPanel) addElement(new ControlPanel(),"Panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel")
      .setProperty("layout","grid:0,2,0,0")
      .getObject();
    // Enabled only while paused, like the reset button, and calls the model's initialize action
    // method.
    initialize = (JButton) addElement(new ControlButton(),"initialize")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("text",_simulation.translateString("View.initialize.text","\"initialize\""))
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_initialize_action()")
      .getObject();
    // Bound to _isPaused; which of its two texts and actions applies follows that variable, and
    // each action calls its own model method.
    twoStateButton = (JButton) addElement(new ControlTwoStateButton(),"twoStateButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("variable","_isPaused")
      .setProperty("textOn",_simulation.translateString("View.twoStateButton.textOn","\"Play\""))
      .setProperty("actionOn","_model._method_for_twoStateButton_actionOn()")
      .setProperty("textOff",_simulation.translateString("View.twoStateButton.textOff","\"Pause\""))
      .setProperty("actionOff","_model._method_for_twoStateButton_actionOff()")
      .getObject();
    // Bound to showlight. The same variable sets the visibility of ArrowSetV and ParticleSet, so
    // ticking it shows or hides both.
    CheckBoxshowlight = (JCheckBox) addElement(new ControlCheckBox(),"CheckBoxshowlight")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("variable","showlight")
      .setProperty("text",_simulation.translateString("View.CheckBoxshowlight.text","\"show V\""))
      .getObject();
    // Bound to bounded, which read(String) copies into the model.
    CheckBoxbounded = (JCheckBox) addElement(new ControlCheckBox(),"CheckBoxbounded")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Panel2")
      .setProperty("variable","bounded")
      .setProperty("text",_simulation.translateString("View.CheckBoxbounded.text","\"bounded\""))
      .getObject();
    // Fixed axis limits from xmin to ymax with autoscale off, and equal scale on both axes. The
    // mouse position is written into xm and ym. Drag and click call separate model methods.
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
      .setProperty("x","xm")
      .setProperty("y","ym")
      .setProperty("dragaction","_model._method_for_DrawingPanel_dragaction()")
      .setProperty("action","_model._method_for_DrawingPanel_action()")
      .getObject();
    // Draws nl traces whose new points come from the x and y arrays, keeping at most npt points
    // per trace. Whether the points are joined is decided by a model method.
    TraceSet = (org.opensourcephysics.displayejs.TraceSet) addElement(new ControlTraceSet(),"TraceSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","nl")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("maxpoints","npt")
      .setProperty("connected","%_model._method_for_TraceSet_connected()%")
      .setProperty("color","blue")
      .getObject();
    // A draggable particle at (xc, yc) sized by size; a drag calls a model method, which lets the
    // user move this point.
    Particle = (InteractiveParticle) addElement(new ControlParticle(),"Particle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","xc")
      .setProperty("y","yc")
      .setProperty("sizex","size")
      .setProperty("sizey","size")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Particle_dragaction()")
      .getObject();
    // An arrow from (x0, y0) with components bx and by. It is disabled, so it does not respond to
    // the mouse.
    Arrow = (InteractiveArrow) addElement(new ControlArrow(),"Arrow")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","x0")
      .setProperty("y","y0")
      .setProperty("sizex","bx")
      .setProperty("sizey","by")
      .setProperty("visible","debug")
      .setProperty("enabled","false")
      .setProperty("color","magenta")
      .setProperty("secondaryColor","magenta")
      .getObject();
    // One segment per mirror, placed at (mx, my) and spanning (mdx, mdy), with its line width
    // bound to stroke. The count and visibility come from model methods. A click calls the model's
    // action method.
    ArrowSetmirrors = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlArrowSet(),"ArrowSetmirrors")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","%_model._method_for_ArrowSetmirrors_elementnumber()%")
      .setProperty("x","mx")
      .setProperty("y","my")
      .setProperty("sizex","mdx")
      .setProperty("sizey","mdy")
      .setProperty("visible","%_model._method_for_ArrowSetmirrors_visible()%")
      .setProperty("enabledSecondary","true")
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_ArrowSetmirrors_action()")
      .setProperty("style","SEGMENT")
      .setProperty("color","black")
      .setProperty("secondaryColor","black")
      .setProperty("stroke","stroke")
      .getObject();
    // Shares nl, x and y with TraceSet, so each ray gets one arrow at its current point. The arrow
    // components are vx and vy, drawn with vscale as the scale on both axes.
    ArrowSetV = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlArrowSet(),"ArrowSetV")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","nl")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","vx")
      .setProperty("sizey","vy")
      .setProperty("scalex","vscale")
      .setProperty("scaley","vscale")
      .setProperty("visible","showlight")
      .setProperty("enabled","true")
      .setProperty("color","red")
      .setProperty("secondaryColor","red")
      .getObject();
    // A fixed instruction at x = 0 and y = ymax, placed north of that point. It is disabled, so it
    // ignores the mouse.
    Text = (InteractiveText) addElement(new ControlText(),"Text")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("x","0")
      .setProperty("y","ymax")
      .setProperty("enabled","false")
      .setProperty("text",_simulation.translateString("View.Text.text","\"Mouse drag and drop to draw mirrors\""))
      .setProperty("elementposition","NORTH")
      .getObject();
    // One marker of size size2 at each ray position. Like ArrowSetV it is visible only while
    // showlight is true, and it is not interactive.
    ParticleSet = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlParticleSet(),"ParticleSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("elementnumber","nl")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex","size2")
      .setProperty("sizey","size2")
      .setProperty("visible","showlight")
      .setProperty("enabled","false")
      .getObject();
    // An unfilled rectangle whose width and height both follow range.
    shape = (ElementShape) addElement(new ControlShape2D(),"shape")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","DrawingPanel")
      .setProperty("sizeX","range")
      .setProperty("sizeY","range")
      .setProperty("style","RECTANGLE")
      .setProperty("fillColor","null")
      .getObject();
  }

  /**
   * Reapplies the constant, non-bound properties and translated strings to each element, then
   * lifts every block. Bound properties such as Slidernl's maximum are not set here because they
   * follow their variables.
   */
  public void reset() {
    getElement("Frame")
      .setProperty("title",_simulation.translateString("View.Frame.title","\"Frame\""))
      .setProperty("visible","true");
    getElement("Panel");
    getElement("reset")
      .setProperty("text",_simulation.translateString("View.reset.text","\"reset\""));
    getElement("Sliderc")
      .setProperty("format",_simulation.translateString("View.Sliderc.format","\"ray speed=0.0\""));
    // Only the fixed minimum is restored; the maximum stays bound to n.
    getElement("Slidernl")
      .setProperty("minimum","1")
      .setProperty("format",_simulation.translateString("View.Slidernl.format","\"# rays\""));
    getElement("Panel2");
    getElement("initialize")
      .setProperty("text",_simulation.translateString("View.initialize.text","\"initialize\""));
    getElement("twoStateButton")
      .setProperty("textOn",_simulation.translateString("View.twoStateButton.textOn","\"Play\""))
      .setProperty("textOff",_simulation.translateString("View.twoStateButton.textOff","\"Pause\""));
    getElement("CheckBoxshowlight")
      .setProperty("text",_simulation.translateString("View.CheckBoxshowlight.text","\"show V\""));
    getElement("CheckBoxbounded")
      .setProperty("text",_simulation.translateString("View.CheckBoxbounded.text","\"bounded\""));
    // The drawing panel's fixed-scale settings are restored here; its axis limits stay bound to
    // xmin, xmax, ymin and ymax.
    getElement("DrawingPanel")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true");
    getElement("TraceSet")
      .setProperty("color","blue");
    getElement("Particle")
      .setProperty("enabled","true");
    getElement("Arrow")
      .setProperty("enabled","false")
      .setProperty("color","magenta")
      .setProperty("secondaryColor","magenta");
    // Restores the mirror segment style and colours along with both enabled flags.
    getElement("ArrowSetmirrors")
      .setProperty("enabledSecondary","true")
      .setProperty("enabled","true")
      .setProperty("style","SEGMENT")
      .setProperty("color","black")
      .setProperty("secondaryColor","black");
    getElement("ArrowSetV")
      .setProperty("enabled","true");
    // The instruction text is reset to its translated default at the same fixed position.
    getElement("Text")
      .setProperty("x","0")
      .setProperty("enabled","false")
      .setProperty("text",_simulation.translateString("View.Text.text","\"Mouse drag and drop to draw mirrors\""))
      .setProperty("elementposition","NORTH");
    getElement("ParticleSet")
      .setProperty("enabled","false");
    getElement("shape")
      .setProperty("style","RECTANGLE")
      .setProperty("fillColor","null");
    // Every flag is set true so that no block from before the reset survives it.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __epsilon_canBeChanged__ = true;
    __rcount_canBeChanged__ = true;
    __showlight_canBeChanged__ = true;
    __xc_canBeChanged__ = true;
    __yc_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __nl_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __clr_canBeChanged__ = true;
    __red_canBeChanged__ = true;
    __green_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __vscale_canBeChanged__ = true;
    __nvalue_canBeChanged__ = true;
    __cvalue_canBeChanged__ = true;
    __nx_canBeChanged__ = true;
    __ny_canBeChanged__ = true;
    __nc_canBeChanged__ = true;
    __adb_canBeChanged__ = true;
    __bx_canBeChanged__ = true;
    __by_canBeChanged__ = true;
    __nm_canBeChanged__ = true;
    __mx_canBeChanged__ = true;
    __my_canBeChanged__ = true;
    __mdx_canBeChanged__ = true;
    __mdy_canBeChanged__ = true;
    __mshow_canBeChanged__ = true;
    __xm_canBeChanged__ = true;
    __ym_canBeChanged__ = true;
    __mid_canBeChanged__ = true;
    __fvalue_canBeChanged__ = true;
    __xs_canBeChanged__ = true;
    __ys_canBeChanged__ = true;
    __denom_canBeChanged__ = true;
    __a_canBeChanged__ = true;
    __b_canBeChanged__ = true;
    __x0_canBeChanged__ = true;
    __y0_canBeChanged__ = true;
    __scale_canBeChanged__ = true;
    __bounded_canBeChanged__ = true;
    __l_play_canBeChanged__ = true;
    __l_pause_canBeChanged__ = true;
    __l_reset_canBeChanged__ = true;
    __l_init_canBeChanged__ = true;
    __label_canBeChanged__ = true;
    __l_step_canBeChanged__ = true;
    __l_mirrors_canBeChanged__ = true;
    __l_showrays_canBeChanged__ = true;
    __l_bounded_canBeChanged__ = true;
    __l_msg_canBeChanged__ = true;
    __l_mirror_canBeChanged__ = true;
    __l_c_canBeChanged__ = true;
    __l_rays_canBeChanged__ = true;
    // The base reset runs last, after this view's own properties and flags are restored.
    super.reset();
  }


}
