// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * elementnumber elements of one kind. An array value gives member i its element i; any other
 * value applies to all.
 */
public class ElementSet extends Element {
  private final Supplier<Element> factory;
  private final List<Element> members = new ArrayList<Element>();
  private final Map<String,Object> values = new LinkedHashMap<String,Object>();

  public ElementSet(Supplier<Element> _factory) { factory = _factory; }

  @Override
  public void set(String _name, Object _value) {
    if ("elementnumber".equals(_name)) {
      int number = (int) Math.round(toDouble(_value));
      while (members.size()>number) members.remove(members.size()-1);
      while (members.size()<number) {
        Element member = factory.get();
        for (Map.Entry<String,Object> entry : values.entrySet()) {
          give(member, members.size(), entry.getKey(), entry.getValue());
        }
        members.add(member);
      }
      return;
    }
    values.put(_name, _value);
    if (_value==null || !_value.getClass().isArray()) super.set(_name, _value);
    for (int i=0; i<members.size(); i++) give(members.get(i), i, _name, _value);
  }

  private static void give(Element _member, int _index, String _name, Object _value) {
    if (_value==null || !_value.getClass().isArray()) _member.set(_name, _value);
    else if (_index<Array.getLength(_value)) _member.set(_name, Array.get(_value,_index));
  }

  @Override
  public void draw(DrawingPanel2D _panel, Graphics2D _g) {
    for (Element member : members) if (member.visible) member.draw(_panel, _g);
  }

  @Override
  public int[] hit(DrawingPanel2D _panel, int _x, int _y) {
    for (int i=members.size()-1; i>=0; i--) {
      int[] part = members.get(i).hit(_panel, _x, _y);
      if (part!=null) return new int[] { i, part[1] };
    }
    return null;
  }

  @Override
  public Element member(int _index) { return members.get(_index); }
}
