// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * An applet that shows a simulation's window inside the page.
 */
@SuppressWarnings("removal")
public abstract class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The Frame that holds the applet, or null. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Moves the named window's content into the applet and keeps that window from showing. */
  public void captureWindow(Model _model, String _name) {
    ControlFrame window = (ControlFrame) ((EjsControl) _model._getView()).getElement(_name);
    setContentPane(window.capture());
  }

  public abstract void _reset();

  public abstract void _initialize();
}
