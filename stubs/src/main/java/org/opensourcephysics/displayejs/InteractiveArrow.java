// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * An arrow from x,y to x+sizex*scalex, y+sizey*scaley; the style SEGMENT has no head. It is
 * grabbed by its start, or by its head when enabledSecondary.
 */
public class InteractiveArrow extends Element {
  private static final int REACH = 6;

  /** The pixels of the start and of the head: x0, y0, x1, y1. */
  private double[] ends(DrawingPanel2D _panel) {
    return new double[] { _panel.toPixelX(x), _panel.toPixelY(y), _panel.toPixelX(x+sizex*scalex),
      _panel.toPixelY(y+sizey*scaley) };
  }

  @Override
  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    double[] ends = ends(_panel);
    double x0 = ends[0], y0 = ends[1], x1 = ends[2], y1 = ends[3];
    _g.setColor(color);
    _g.setStroke(new BasicStroke((float) stroke));
    _g.draw(new Line2D.Double(x0,y0,x1,y1));
    if ("SEGMENT".equals(style) || (x0==x1 && y0==y1)) return;
    double angle = Math.atan2(y1-y0,x1-x0);
    for (double side : new double[] { -0.4, 0.4 }) {
      _g.draw(new Line2D.Double(x1,y1,x1-8*Math.cos(angle+side),y1-8*Math.sin(angle+side)));
    }
  }

  @Override
  public int[] hit(DrawingPanel2D _panel, int _x, int _y) {
    double[] ends = ends(_panel);
    double x0 = ends[0], y0 = ends[1], x1 = ends[2], y1 = ends[3];
    if (enabledSecondary && Math.hypot(_x-x1,_y-y1)<=REACH) return new int[] { 0, 1 };
    return Math.hypot(_x-x0,_y-y0)<=REACH ? new int[] { 0, 0 } : null;
  }
}
