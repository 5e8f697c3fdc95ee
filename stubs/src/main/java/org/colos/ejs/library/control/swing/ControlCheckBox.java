// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/**
 * A check box bound to a boolean variable; a click writes it back, then runs the action.
 */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    object = box;
    box.addActionListener(e -> {
      writeBack("variable", 0, box.isSelected());
      runAction("action");
    });
  }

  @Override
  protected void apply(String _name, Object _value) {
    if ("variable".equals(_name)) box.setSelected(Element.toBoolean(_value));
    else if ("text".equals(_name)) box.setText(String.valueOf(_value));
    else if ("enabled".equals(_name)) box.setEnabled(Element.toBoolean(_value));
  }
}
