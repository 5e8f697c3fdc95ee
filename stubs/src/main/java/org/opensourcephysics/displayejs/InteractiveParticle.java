// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * An ellipse of sizex by sizey centred on x,y, grabbed anywhere on it.
 */
public class InteractiveParticle extends Element {
  public InteractiveParticle() { color = Color.RED; }

  private Ellipse2D shape(DrawingPanel2D _panel) {
    double w = Math.max(_panel.pixelsX(sizex),2), h = Math.max(_panel.pixelsY(sizey),2);
    return new Ellipse2D.Double(_panel.toPixelX(x)-w/2, _panel.toPixelY(y)-h/2, w, h);
  }

  @Override
  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    _g.setColor(color);
    _g.fill(shape(_panel));
  }

  @Override
  public int[] hit(DrawingPanel2D _panel, int _x, int _y) {
    return shape(_panel).contains(_x,_y) ? new int[] { 0, 0 } : null;
  }
}
