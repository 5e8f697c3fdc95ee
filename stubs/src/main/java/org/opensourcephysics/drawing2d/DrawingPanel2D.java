// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that shows the world box minimumX..maximumX by minimumY..maximumY and paints its
 * elements in order. With square set, one unit has the same length on both axes.
 */
public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean square;
  private final List<Element> elements = new ArrayList<Element>();
  private double scaleX, scaleY, offsetX, offsetY;

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  public void addElement(Element _element) { elements.add(_element); }

  public List<Element> getElements() { return elements; }

  private void computeScales() {
    scaleX = getWidth()/(maximumX-minimumX);
    scaleY = getHeight()/(maximumY-minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    offsetX = (getWidth()-scaleX*(maximumX-minimumX))/2;
    offsetY = (getHeight()-scaleY*(maximumY-minimumY))/2;
  }

  public double toPixelX(double _x) { computeScales(); return offsetX+(_x-minimumX)*scaleX; }
  public double toPixelY(double _y) { computeScales(); return getHeight()-offsetY-(_y-minimumY)*scaleY; }
  public double toWorldX(int _x) { computeScales(); return minimumX+(_x-offsetX)/scaleX; }
  public double toWorldY(int _y) { computeScales(); return minimumY+(getHeight()-offsetY-_y)/scaleY; }
  public double pixelsX(double _length) { computeScales(); return _length*scaleX; }
  public double pixelsY(double _length) { computeScales(); return _length*scaleY; }

  @Override
  protected void paintComponent(Graphics _g) {
    super.paintComponent(_g);
    Graphics2D g = (Graphics2D) _g.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) if (element.visible) element.draw(this, g);
    g.dispose();
  }
}
