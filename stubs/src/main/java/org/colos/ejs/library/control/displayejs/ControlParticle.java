// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

/**
 * The view's element for a particle.
 */
public class ControlParticle extends ControlElement {
  public ControlParticle() { object = new InteractiveParticle(); }
}
