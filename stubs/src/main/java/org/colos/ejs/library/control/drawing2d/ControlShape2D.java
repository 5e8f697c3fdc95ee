// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

/**
 * The view's element for a shape.
 */
public class ControlShape2D extends ControlElement {
  public ControlShape2D() { object = new ElementShape(); }
}
