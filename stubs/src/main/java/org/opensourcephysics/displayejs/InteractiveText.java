// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.opensourcephysics.displayejs;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * A text centred on x,y; with elementposition NORTH the point is the text's top centre.
 */
public class InteractiveText extends Element {
  @Override
  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    FontMetrics metrics = _g.getFontMetrics();
    double baseline = "NORTH".equals(position) ? metrics.getAscent()
      : (metrics.getAscent()-metrics.getDescent())/2.0;
    _g.setColor(color);
    _g.drawString(text, (float) (_panel.toPixelX(x)-metrics.stringWidth(text)/2.0),
      (float) (_panel.toPixelY(y)+baseline));
  }
}
