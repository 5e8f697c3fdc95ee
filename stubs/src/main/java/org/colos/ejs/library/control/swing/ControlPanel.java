// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/**
 * A container with a layout (border, hbox or grid:rows,columns,hgap,vgap); a child's position
 * (north, south, center, ...) places it in a border layout.
 */
public class ControlPanel extends ControlElement {
  protected Container container;

  public ControlPanel() { object = container = new JPanel(); }

  @Override
  protected void apply(String _name, Object _value) {
    if ("layout".equals(_name)) container.setLayout(layout(String.valueOf(_value)));
    else if ("background".equals(_name)) container.setBackground(Element.toColor(_value));
  }

  private LayoutManager layout(String _layout) {
    if ("hbox".equals(_layout)) return new BoxLayout(container, BoxLayout.X_AXIS);
    if (_layout.startsWith("grid:")) {
      String[] numbers = _layout.substring(5).split(",");
      return new GridLayout(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]),
        Integer.parseInt(numbers[2]), Integer.parseInt(numbers[3]));
    }
    return new BorderLayout();
  }

  @Override
  protected void addChild(ControlElement _child) {
    String position = _child.getProperty("position");
    if (position!=null) position = Character.toUpperCase(position.charAt(0))+position.substring(1);
    container.add((Component) _child.getObject(), position);
  }
}
