// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * A RECTANGLE of sizeX by sizeY centred on x,y; filled with fillColor unless that is null.
 */
public class ElementShape extends Element {
  @Override
  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    double w = _panel.pixelsX(sizex), h = _panel.pixelsY(sizey);
    Rectangle2D rectangle = new Rectangle2D.Double(_panel.toPixelX(x)-w/2, _panel.toPixelY(y)-h/2, w, h);
    if (fillColor!=null) {
      _g.setColor(fillColor);
      _g.fill(rectangle);
    }
    _g.setColor(color);
    _g.draw(rectangle);
  }
}
