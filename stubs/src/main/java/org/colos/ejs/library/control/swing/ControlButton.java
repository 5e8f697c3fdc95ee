// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/**
 * A button with a text; a click runs its action.
 */
public class ControlButton extends ControlElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    object = button;
    button.addActionListener(e -> clicked());
  }

  protected void clicked() { runAction("action"); }

  @Override
  protected void apply(String _name, Object _value) {
    if ("text".equals(_name)) button.setText(String.valueOf(_value));
    else if ("enabled".equals(_name)) button.setEnabled(Element.toBoolean(_value));
  }
}
