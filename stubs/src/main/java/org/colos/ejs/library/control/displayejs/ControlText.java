// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveText;

/**
 * The view's element for a text.
 */
public class ControlText extends ControlElement {
  public ControlText() { object = new InteractiveText(); }
}
