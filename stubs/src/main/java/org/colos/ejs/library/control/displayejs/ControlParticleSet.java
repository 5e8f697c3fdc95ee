// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveParticle;

/**
 * The view's element for a set of particles.
 */
public class ControlParticleSet extends ControlElement {
  public ControlParticleSet() { object = new ElementSet(InteractiveParticle::new); }
}
