package users.ntnu.fkh.mirrorsets_pkg;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** Runs test steps on the Swing thread, finds components and sends mouse events. */
class Ui {
  static <T> T call(Callable<T> _task) throws Exception {
    AtomicReference<T> result = new AtomicReference<T>();
    AtomicReference<Exception> failure = new AtomicReference<Exception>();
    SwingUtilities.invokeAndWait(() -> {
      try { result.set(_task.call()); } catch (Exception exc) { failure.set(exc); }
    });
    if (failure.get()!=null) throw failure.get();
    return result.get();
  }

  static void run(Runnable _task) throws Exception {
    call(() -> { _task.run(); return null; });
  }

  /** A model made as the applet and main make it, with its window shown. */
  static mirrorsets newModel() throws Exception {
    return call(() -> new mirrorsets("Frame", null, null, null, null, true));
  }

  /** The first component of that type under the root, or in a window it owns, that matches. */
  static <T> T find(Container _root, Class<T> _type, Predicate<T> _test) {
    for (Component child : _root.getComponents()) {
      if (_type.isInstance(child) && _test.test(_type.cast(child))) return _type.cast(child);
      if (child instanceof Container) {
        T found = find((Container) child, _type, _test);
        if (found!=null) return found;
      }
    }
    if (_root instanceof Window) {
      for (Window owned : ((Window) _root).getOwnedWindows()) {
        T found = find(owned, _type, _test);
        if (found!=null) return found;
      }
    }
    return null;
  }

  /** A left-button mouse event at the world point x,y. */
  static void mouse(DrawingPanel2D _panel, int _id, double _x, double _y) throws Exception {
    run(() -> _panel.dispatchEvent(new MouseEvent(_panel, _id, System.currentTimeMillis(),
      _id==MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK,
      (int) Math.round(_panel.toPixelX(_x)), (int) Math.round(_panel.toPixelY(_y)), 1, false,
      MouseEvent.BUTTON1)));
  }

  /** Press at the first point, drag through the others, release at the last. */
  static void drag(DrawingPanel2D _panel, double... _points) throws Exception {
    mouse(_panel, MouseEvent.MOUSE_PRESSED, _points[0], _points[1]);
    for (int i=2; i<_points.length; i+=2) mouse(_panel, MouseEvent.MOUSE_DRAGGED, _points[i], _points[i+1]);
    int last = _points.length-2;
    mouse(_panel, MouseEvent.MOUSE_RELEASED, _points[last], _points[last+1]);
  }
}
