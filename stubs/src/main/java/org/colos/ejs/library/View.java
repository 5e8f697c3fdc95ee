// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/**
 * What a Simulation calls on its view.
 */
public interface View {
  void reset();
  void initialize();
  void update();
  void read();
  void read(String _name);
  void propagateValues();
  void blockVariable(String _name);
  ControlElement getElement(String _name);
}
