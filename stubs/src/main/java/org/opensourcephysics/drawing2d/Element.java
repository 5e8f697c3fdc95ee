// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A drawable with a position, a size, colours and flags, set by property name.
 */
public abstract class Element {
  public double x, y, sizex = 1, sizey = 1, scalex = 1, scaley = 1, stroke = 1;
  public boolean visible = true, enabled, enabledSecondary;
  public Color color = Color.BLACK, fillColor;
  public String style = "", text = "", position = "";

  /** Sets a property by name; names this element does not use are left out. */
  public void set(String _name, Object _value) {
    switch (_name.toLowerCase()) {
      case "x": x = toDouble(_value); break;
      case "y": y = toDouble(_value); break;
      case "sizex": sizex = toDouble(_value); break;
      case "sizey": sizey = toDouble(_value); break;
      case "scalex": scalex = toDouble(_value); break;
      case "scaley": scaley = toDouble(_value); break;
      case "stroke": stroke = toDouble(_value); break;
      case "visible": visible = toBoolean(_value); break;
      case "enabled": enabled = toBoolean(_value); break;
      case "enabledsecondary": enabledSecondary = toBoolean(_value); break;
      case "color": color = toColor(_value); break;
      case "fillcolor": fillColor = toColor(_value); break;
      case "style": style = String.valueOf(_value); break;
      case "text": text = String.valueOf(_value); break;
      case "elementposition": position = String.valueOf(_value); break;
      default:
    }
  }

  public abstract void draw(DrawingPanel2D _panel, Graphics2D _g);

  /**
   * What a press at this pixel grabs: {index of the member, part}, part 0 being the body or start
   * and 1 the head; null for nothing.
   */
  public int[] hit(DrawingPanel2D _panel, int _x, int _y) { return null; }

  /** The member at that index; a single element is its own member. */
  public Element member(int _index) { return this; }

  /** Drags a part to a world point: the body or start moves there, the head stretches there. */
  public void moveTo(int _part, double _x, double _y) {
    if (_part==0) { x = _x; y = _y; }
    else { sizex = (_x-x)/scalex; sizey = (_y-y)/scaley; }
  }

  public static double toDouble(Object _value) {
    if (_value instanceof Number) return ((Number) _value).doubleValue();
    return Double.parseDouble(String.valueOf(_value).trim());
  }

  /** True for Boolean true and the text true; any other word is false. */
  public static boolean toBoolean(Object _value) {
    if (_value instanceof Boolean) return (Boolean) _value;
    return "true".equals(_value);
  }

  /** A colour by its name, or null for null or an unknown name. */
  public static Color toColor(Object _value) {
    if (_value==null || _value instanceof Color) return (Color) _value;
    try {
      return (Color) Color.class.getField(String.valueOf(_value)).get(null);
    } catch (Exception exc) {
      return null;
    }
  }
}
