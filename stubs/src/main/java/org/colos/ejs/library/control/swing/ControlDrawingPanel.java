// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * A drawing panel and the mouse on it. A press on an enabled, visible element grabs it, the
 * topmost first; a drag moves it and writes its bound variables back, then runs its dragaction; the
 * release runs its action. A press elsewhere sets the panel's x,y; each drag sets them and runs the
 * panel's dragaction; the release sets them and runs its action.
 */
public class ControlDrawingPanel extends ControlElement {
  private static final String[] EDITED = { "x", "y", "sizex", "sizey" };
  private final DrawingPanel2D panel = new DrawingPanel2D();
  private final List<ControlElement> children = new ArrayList<ControlElement>();
  private ControlElement grabbed;
  private int[] part;
  private boolean pressed;

  public ControlDrawingPanel() {
    object = panel;
    MouseAdapter mouse = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent _event) {
        pressed = SwingUtilities.isLeftMouseButton(_event);
        if (pressed) press(_event);
      }
      @Override public void mouseDragged(MouseEvent _event) {
        if (pressed) mouse(_event, "dragaction");
      }
      @Override public void mouseReleased(MouseEvent _event) {
        if (pressed) mouse(_event, "action");
        pressed = false;
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  private void press(MouseEvent _event) {
    grabbed = null;
    for (int i=children.size()-1; i>=0 && grabbed==null; i--) {
      Element element = (Element) children.get(i).getObject();
      part = element.visible && element.enabled ? element.hit(panel, _event.getX(), _event.getY()) : null;
      if (part!=null) grabbed = children.get(i);
    }
    if (grabbed==null) mouse(_event, null);
  }

  private void mouse(MouseEvent _event, String _action) {
    double x = panel.toWorldX(_event.getX()), y = panel.toWorldY(_event.getY());
    if (grabbed==null) {
      writeBack("x", 0, x);
      writeBack("y", 0, y);
      if (_action!=null) runAction(_action);
      return;
    }
    if ("dragaction".equals(_action)) {
      Element member = ((Element) grabbed.getObject()).member(part[0]);
      member.moveTo(part[1], x, y);
      double[] values = { member.x, member.y, member.sizex, member.sizey };
      for (int i=0; i<EDITED.length; i++) grabbed.writeBack(EDITED[i], part[0], values[i]);
    }
    grabbed.runAction(_action);
    panel.repaint();
  }

  @Override
  protected void apply(String _name, Object _value) {
    switch (_name) {
      case "minimumX": panel.minimumX = Element.toDouble(_value); break;
      case "maximumX": panel.maximumX = Element.toDouble(_value); break;
      case "minimumY": panel.minimumY = Element.toDouble(_value); break;
      case "maximumY": panel.maximumY = Element.toDouble(_value); break;
      case "square": panel.square = Element.toBoolean(_value); break;
      default:
    }
  }

  @Override
  protected void addChild(ControlElement _child) {
    children.add(_child);
    panel.addElement((Element) _child.getObject());
  }

  @Override
  protected void update() {
    super.update();
    panel.repaint();
  }
}
