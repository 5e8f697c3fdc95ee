// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.Element;

/**
 * A button whose variable chooses its state: true shows textOn and a click runs actionOn; false
 * shows textOff and a click runs actionOff.
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean state = true;
  private String textOn = "", textOff = "";

  @Override
  protected void clicked() { runAction(state ? "actionOn" : "actionOff"); }

  @Override
  protected void apply(String _name, Object _value) {
    switch (_name) {
      case "variable": state = Element.toBoolean(_value); break;
      case "textOn": textOn = String.valueOf(_value); break;
      case "textOff": textOff = String.valueOf(_value); break;
      default: super.apply(_name, _value); return;
    }
    button.setText(state ? textOn : textOff);
  }
}
