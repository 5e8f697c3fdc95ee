// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveArrow;

/**
 * The view's element for an arrow.
 */
public class ControlArrow extends ControlElement {
  public ControlArrow() { object = new InteractiveArrow(); }
}
