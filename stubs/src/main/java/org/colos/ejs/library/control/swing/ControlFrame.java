// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.opensourcephysics.drawing2d.Element;

/**
 * A window. With waitForReset it shows at the first reset. Closing it runs onExit, then ends the
 * program when exit is set, unless an applet captured the window.
 */
public class ControlFrame extends ControlPanel {
  private final JFrame frame = new JFrame();
  private boolean visible, waitForReset, wasReset, exit, captured;

  public ControlFrame() {
    object = frame;
    container = frame.getContentPane();
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent _event) { close(); }
    });
  }

  private void close() {
    runAction("onExit");
    if (exit && !captured) System.exit(0);
    frame.dispose();
  }

  @Override
  protected void apply(String _name, Object _value) {
    switch (_name) {
      case "title": frame.setTitle(String.valueOf(_value)); break;
      case "location": frame.setLocation(toPair(_value)[0], toPair(_value)[1]); break;
      case "size": frame.setSize(toPair(_value)[0], toPair(_value)[1]); break;
      case "visible": visible = Element.toBoolean(_value); show(); break;
      case "waitForReset": waitForReset = Element.toBoolean(_value); break;
      case "exit": exit = Element.toBoolean(_value); break;
      default: super.apply(_name, _value);
    }
  }

  private static int[] toPair(Object _value) {
    String[] numbers = String.valueOf(_value).split(",");
    return new int[] { Integer.parseInt(numbers[0].trim()), Integer.parseInt(numbers[1].trim()) };
  }

  private void show() {
    boolean show = visible && !captured && (wasReset || !waitForReset);
    if (frame.isVisible()!=show) frame.setVisible(show);
  }

  @Override
  protected void reset() {
    wasReset = true;
    show();
  }

  /** Keeps the window from showing and hands over its content. */
  public Container capture() {
    captured = true;
    show();
    return container;
  }
}
