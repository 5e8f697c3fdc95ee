// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;

/**
 * The view's element for a set of arrows.
 */
public class ControlArrowSet extends ControlElement {
  public ControlArrowSet() { object = new ElementSet(InteractiveArrow::new); }
}
