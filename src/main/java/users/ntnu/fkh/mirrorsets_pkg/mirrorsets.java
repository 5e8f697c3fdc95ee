package users.ntnu.fkh.mirrorsets_pkg;

import java.awt.Color;
import java.awt.Frame;
import java.net.URL;
import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model for mirrorsets: rays leave a point source and reflect off the mirrors the user draws, and
 * off the walls of the box when it is bounded.
 */
public class mirrorsets extends Model {
  mirrorsetsSimulation _simulation = null;
  mirrorsetsView _view = null;

  // Variables
  public double range, xmin, xmax, ymin, ymax, t, dt, size, size2, stroke, epsilon;
  public int npt, rcount, n, nl, nm, mshow, mid;
  public boolean showlight, bounded;
  public double xc, yc, c, vscale, nvalue, cvalue, nx, ny, nc, adb, bx, by, xm, ym;
  public double denom, a, b, x0, y0, scale;
  public double[] x, y, vx, vy, mx, my, mdx, mdy;
  public Object[] clr;
  public Object red, green;
  public double[][] fvalue, xs, ys;
  public String l_play, l_pause, l_reset, l_init, label, l_step, l_mirrors, l_showrays, l_bounded,
    l_msg, l_mirror, l_c, l_rays;

  public static void main(String[] _args) {
    ResourceLoader.addSearchPath("users/ntnu/fkh/");
    _addHtmlPageInfo("Intro Page", "_default_", "Intro Page", "./mirrorsets_Intro 1.html");
    SwingUtilities.invokeLater(() -> new mirrorsets("Frame", null, null, null, _args, true));
  }

  public mirrorsets(String _windowName, Frame _frame, URL _codeBase, LauncherApplet _applet,
      String[] _args, boolean _useCommandLine) {
    this._applet = _applet;
    new mirrorsetsSimulation(this, _windowName, _frame, _codeBase, _useCommandLine);
  }

  @Override
  public mirrorsetsSimulation _getSimulation() { return _simulation; }

  @Override
  public mirrorsetsView _getView() { return _view; }

  public void _reset() { _simulation.reset(); }

  public void _initialize() { _simulation.initialize(); }

  @Override
  public void _onExit() { _simulation.pause(); }

  /** The start values. */
  @Override
  public void _resetModel() {
    range = 10;
    xmin = ymin = -0.6*range;
    xmax = ymax = 0.6*range;
    t = 0;
    dt = 0.05;
    size = 0.4;
    size2 = 0.15;
    stroke = 2;
    npt = 400;
    epsilon = 1e-9;
    rcount = 0;
    showlight = false;
    bounded = true;
    xc = yc = 0;
    n = 36;
    nl = 12;
    x = new double[n];
    y = new double[n];
    vx = new double[n];
    vy = new double[n];
    red = Color.RED;
    green = Color.GREEN;
    clr = new Object[n];
    Arrays.fill(clr, Color.BLUE);
    cvalue = 2;
    c = cvalue;
    nvalue = 1;
    vscale = 0.5;
    scale = 1;
    nx = ny = nc = adb = bx = by = denom = a = b = x0 = y0 = xm = ym = 0;
    nm = 20;
    mx = new double[nm];
    my = new double[nm];
    mdx = new double[nm];
    mdy = new double[nm];
    mshow = 0;
    mid = -1;
    fvalue = new double[n][nm];
    xs = new double[n][nm];
    ys = new double[n][nm];
    l_play = "Play";
    l_pause = "Pause";
    l_reset = "reset";
    l_init = "initialize";
    label = "Mirrors";
    l_step = "step";
    l_mirrors = "mirrors";
    l_showrays = "show V";
    l_bounded = "bounded";
    l_msg = "Mouse drag and drop to draw mirrors";
    l_mirror = "mirror";
    l_c = "ray speed";
    l_rays = "# rays";
  }

  /** The nl rays start at the source, evenly spread over 360 degrees, at speed c. */
  @Override
  public void _initializeModel() {
    t = 0;
    for (int i=0; i<n; i++) {
      double angle = 2*Math.PI*i/nl;
      x[i] = xc;
      y[i] = yc;
      vx[i] = c*Math.cos(angle);
      vy[i] = c*Math.sin(angle);
    }
    for (int j=0; j<mshow; j++) _updateMirror(j);
  }

  /**
   * Each ray moves for dt at speed c. A ray whose step crosses a mirror segment reflects at the
   * crossing and goes on for the rest of the step; with bounded, the box's walls reflect too.
   */
  @Override
  public void _stepModel() {
    for (int i=0; i<nl; i++) {
      double speed = Math.hypot(vx[i],vy[i]);
      if (speed>0) {
        vx[i] *= c/speed;
        vy[i] *= c/speed;
      }
      double time = dt, xn = x[i]+vx[i]*time, yn = y[i]+vy[i]*time;
      for (int bounce=0; bounce<=nm; bounce++) {
        int hit = _firstMirrorCrossed(i, xn, yn);
        if (hit<0) break;
        double length = Math.hypot(mdx[hit],mdy[hit]);
        nx = -mdy[hit]/length;
        ny = mdx[hit]/length;
        nc = vx[i]*nx+vy[i]*ny;
        vx[i] -= 2*nc*nx;
        vy[i] -= 2*nc*ny;
        x[i] = x0 = xs[i][hit];
        y[i] = y0 = ys[i][hit];
        bx = nx;
        by = ny;
        rcount++;
        _track(i);
        time *= 1-a;
        xn = x[i]+vx[i]*time;
        yn = y[i]+vy[i]*time;
      }
      if (bounded) {
        double half = range/2;
        if (Math.abs(xn)>half && Math.abs(x[i])<=half) {
          xn = Math.signum(xn)*range-xn;
          vx[i] = -vx[i];
          rcount++;
        }
        if (Math.abs(yn)>half && Math.abs(y[i])<=half) {
          yn = Math.signum(yn)*range-yn;
          vy[i] = -vy[i];
          rcount++;
        }
      }
      x[i] = xn;
      y[i] = yn;
      _track(i);
    }
    t += dt;
  }

  /**
   * The mirror that ray i's move to (xn,yn) crosses first, or -1. A crossing is a change of side of
   * the mirror's line (fvalue) at a point (xs,ys) that lies on the segment; a is the fraction of the
   * move done there, b the fraction of the segment.
   */
  private int _firstMirrorCrossed(int i, double xn, double yn) {
    int hit = -1;
    double first = 1;
    for (int j=0; j<mshow; j++) {
      double f = _side(j, xn, yn);
      if (fvalue[i][j]*f>=0) continue;
      double s = fvalue[i][j]/(fvalue[i][j]-f);
      xs[i][j] = x[i]+s*(xn-x[i]);
      ys[i][j] = y[i]+s*(yn-y[i]);
      denom = mdx[j]*mdx[j]+mdy[j]*mdy[j];
      adb = (xs[i][j]-mx[j])*mdx[j]+(ys[i][j]-my[j])*mdy[j];
      b = adb/denom;
      if (b>=0 && b<=1 && s<first) {
        first = s;
        hit = j;
      }
    }
    a = first;
    return hit;
  }

  /** The signed distance of (px,py) from mirror j's line; 0 for a mirror with no length. */
  private double _side(int j, double px, double py) {
    double length = Math.hypot(mdx[j],mdy[j]);
    return length<epsilon ? 0 : (mdx[j]*(py-my[j])-mdy[j]*(px-mx[j]))/length;
  }

  /** Records the side of each mirror ray i is on; on a line, within epsilon, it keeps the last. */
  private void _track(int i) {
    for (int j=0; j<mshow; j++) {
      double f = _side(j, x[i], y[i]);
      if (Math.abs(f)>epsilon) fvalue[i][j] = f;
    }
  }

  /** Brings the crossing data of mirror j up to date with where it stands now. */
  private void _updateMirror(int j) {
    for (int i=0; i<nl; i++) fvalue[i][j] = _side(j, x[i], y[i]);
  }

  public void _method_for_reset_action() { _reset(); }

  public double _method_for_Sliderc_minimum() { return cvalue/10; }

  public double _method_for_Sliderc_maximum() { return 2*cvalue; }

  /** A new number of rays: they restart from the source. */
  public void _method_for_Slidernl_dragaction() { _initialize(); }

  public void _method_for_initialize_action() { _initialize(); }

  public void _method_for_twoStateButton_actionOn() { _simulation.play(); }

  public void _method_for_twoStateButton_actionOff() { _simulation.pause(); }

  /** A drag on the panel: the first starts a new mirror at the mouse, the next stretch it. */
  public void _method_for_DrawingPanel_dragaction() {
    if (mid<0) {
      if (mshow>=nm) return;
      mid = mshow++;
      mx[mid] = xm;
      my[mid] = ym;
    }
    mdx[mid] = xm-mx[mid];
    mdy[mid] = ym-my[mid];
    _updateMirror(mid);
  }

  /** The release ends the mirror at the mouse; one with no length is dropped. */
  public void _method_for_DrawingPanel_action() {
    if (mid<0) return;
    mdx[mid] = xm-mx[mid];
    mdy[mid] = ym-my[mid];
    if (mdx[mid]==0 && mdy[mid]==0) mshow--;
    else _updateMirror(mid);
    mid = -1;
  }

  /** With show V the traces are dots, one a step, so that their spacing shows the speed. */
  public boolean _method_for_TraceSet_connected() { return !showlight; }

  /** The rays restart from the source where it was dragged to. */
  public void _method_for_Particle_dragaction() { _initialize(); }

  public int _method_for_ArrowSetmirrors_elementnumber() { return mshow; }

  public boolean _method_for_ArrowSetmirrors_visible() { return mshow>0; }

  /** A mirror was moved or stretched: the crossing data follow it. */
  public void _method_for_ArrowSetmirrors_action() {
    for (int j=0; j<mshow; j++) _updateMirror(j);
  }
}
