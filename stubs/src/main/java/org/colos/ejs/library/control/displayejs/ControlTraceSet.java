// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.TraceSet;

/**
 * The view's element for a set of traces: each update adds the current points; initialize and
 * reset clear them.
 */
public class ControlTraceSet extends ControlElement {
  private final TraceSet traces = new TraceSet();

  public ControlTraceSet() { object = traces; }

  @Override
  protected void update() {
    super.update();
    traces.addPoints();
  }

  @Override
  protected void initialize() { traces.clear(); }

  @Override
  protected void reset() { traces.clear(); }
}
