// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * elementnumber traces; trace i follows the point (x[i], y[i]) and keeps at most maxpoints
 * points, drawn joined when connected, else as dots.
 */
public class TraceSet extends Element {
  private final List<List<double[]>> traces = new ArrayList<List<double[]>>();
  private Object xs, ys;
  private int maxPoints = 100;
  private boolean connected = true;

  @Override
  public void set(String _name, Object _value) {
    switch (_name) {
      case "elementnumber":
        int number = (int) Math.round(toDouble(_value));
        while (traces.size()>number) traces.remove(traces.size()-1);
        while (traces.size()<number) traces.add(new ArrayList<double[]>());
        break;
      case "x": xs = _value; break;
      case "y": ys = _value; break;
      case "maxpoints": maxPoints = (int) Math.round(toDouble(_value)); break;
      case "connected": connected = toBoolean(_value); break;
      default: super.set(_name, _value);
    }
  }

  /** Adds each trace's current point, unless it equals the trace's last one. */
  public void addPoints() {
    if (xs==null || ys==null) return;
    for (int i=0; i<traces.size(); i++) {
      double[] point = { toDouble(Array.get(xs,i)), toDouble(Array.get(ys,i)) };
      List<double[]> trace = traces.get(i);
      if (!trace.isEmpty() && Arrays.equals(trace.get(trace.size()-1),point)) continue;
      trace.add(point);
      while (trace.size()>maxPoints) trace.remove(0);
    }
  }

  public List<List<double[]>> getTraces() { return traces; }

  public void clear() {
    for (List<double[]> trace : traces) trace.clear();
  }

  @Override
  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    _g.setColor(color);
    for (List<double[]> trace : traces) {
      double[] last = null;
      for (double[] point : trace) {
        double px = _panel.toPixelX(point[0]), py = _panel.toPixelY(point[1]);
        if (!connected) _g.fill(new Rectangle2D.Double(px-1,py-1,2,2));
        else if (last!=null) _g.draw(new Line2D.Double(last[0],last[1],px,py));
        last = new double[] { px, py };
      }
    }
  }
}
