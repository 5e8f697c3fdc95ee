// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/**
 * A slider bound to a variable: a user's move writes it back and runs the dragaction, and the
 * action once the move ends.
 */
public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    object = slider;
    slider.addChangeListener(e -> {
      writeBack("variable", 0, slider.getDoubleValue());
      runAction("dragaction");
      if (!slider.getValueIsAdjusting()) runAction("action");
    });
  }

  @Override
  protected void apply(String _name, Object _value) {
    switch (_name) {
      case "minimum": slider.setDoubleMinimum(Element.toDouble(_value)); break;
      case "maximum": slider.setDoubleMaximum(Element.toDouble(_value)); break;
      case "variable": slider.setDoubleValue(Element.toDouble(_value)); break;
      case "format": slider.setFormat(String.valueOf(_value)); break;
      case "enabled": slider.setEnabled(Element.toBoolean(_value)); break;
      default:
    }
  }
}
