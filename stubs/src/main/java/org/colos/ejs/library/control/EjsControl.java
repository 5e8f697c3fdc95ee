// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.RootPaneContainer;

import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Holds the view's variables and elements, binds element properties to them, and runs the actions
 * that property values name.
 */
public abstract class EjsControl {
  private final Simulation simulation;
  private final Map<String,Object> targets = new HashMap<String,Object>();
  private final Map<String,Object> variables = new HashMap<String,Object>();
  private final Map<String,String> listeners = new HashMap<String,String>();
  private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement>();
  private boolean updateSimulation = true;

  /** A variable's value. */
  public static class Value {
    private final Object object;
    Value(Object _object) { object = _object; }
    public Object getObject() { return object; }
  }

  public EjsControl(Simulation _simulation, String _windowName, java.awt.Frame _frame) {
    simulation = _simulation;
  }

  /** Pushes the model's values into the variables. */
  public abstract void propagateValues();

  /** Copies one variable back into the model. */
  public abstract void read(String _name);

  public void addTarget(String _name, Object _target) { targets.put(_name, _target); }

  public void setValue(String _name, Object _value) { variables.put(_name, _value); }

  public Value getValue(String _name) { return new Value(variables.get(_name)); }
  public Object getObject(String _name) { return variables.get(_name); }
  public double getDouble(String _name) { return Element.toDouble(variables.get(_name)); }
  public int getInt(String _name) { return (int) Math.round(getDouble(_name)); }
  public boolean getBoolean(String _name) { return Element.toBoolean(variables.get(_name)); }
  public String getString(String _name) { return String.valueOf(variables.get(_name)); }

  public ControlElement addElement(ControlElement _element, String _name) {
    _element.control = this;
    elements.put(_name, _element);
    return _element;
  }

  public ControlElement getElement(String _name) { return elements.get(_name); }

  public void addListener(String _variable, String _action) { listeners.put(_variable, _action); }

  public void setUpdateSimulation(boolean _update) { updateSimulation = _update; }

  public void setUserCodebase(URL _codebase) { ResourceLoader.addSearchPath(_codebase.toString()); }

  /** Copies the variable into the model; the listeners call it. */
  public void apply(String _name) { read(_name); }

  public void updateAfterModelAction() { update(); }

  /** Pushes the model's values into the variables, then into every element. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** A user's change of a variable: stores it and runs its listener. */
  void variableChanged(String _name, Object _value) {
    variables.put(_name, _value);
    String action = listeners.get(_name);
    if (updateSimulation && action!=null) call(action);
  }

  boolean isVariable(String _name) { return variables.containsKey(_name); }

  /** A value written as %target.method()%, evaluated at each update. */
  static boolean isExpression(String _value) {
    return _value.length()>1 && _value.startsWith("%") && _value.endsWith("%");
  }

  /**
   * A property value as it stands now: the result of a %target.method()% expression, a variable's
   * value, or else the constant itself, without its quotes.
   */
  Object resolve(String _value) {
    if (isExpression(_value)) {
      return call(_value.substring(1,_value.length()-1));
    }
    if (variables.containsKey(_value)) return variables.get(_value);
    if (_value.length()>1 && _value.startsWith("\"") && _value.endsWith("\"")) {
      return _value.substring(1,_value.length()-1);
    }
    return _value;
  }

  /**
   * Calls target.method("arg",...) on the target added with addTarget, or a bare method(...) on
   * this control.
   */
  Object call(String _call) {
    int open = _call.indexOf('(');
    String head = _call.substring(0,open).trim();
    String argText = _call.substring(open+1,_call.lastIndexOf(')')).trim();
    Object[] args = argText.isEmpty() ? new Object[0] : argText.split(",");
    for (int i=0; i<args.length; i++) args[i] = ((String) args[i]).trim().replace("\"","");
    int dot = head.lastIndexOf('.');
    Object target = dot<0 ? this : targets.get(head.substring(0,dot));
    String name = head.substring(dot+1);
    try {
      for (Method method : target.getClass().getMethods()) {
        if (method.getName().equals(name) && method.getParameterCount()==args.length) {
          return method.invoke(target, args);
        }
      }
    } catch (InvocationTargetException exc) {
      throw new RuntimeException(exc.getCause());
    } catch (IllegalAccessException exc) {
      throw new RuntimeException(exc);
    }
    throw new IllegalArgumentException("No method for "+_call);
  }

  /**
   * Gives the windows a right-click menu that lists the simulation's description pages.
   */
  public void addElementsMenuEntries() {
    MouseAdapter popup = new MouseAdapter() {
      @Override public void mousePressed(MouseEvent _event) { showMenu(_event); }
      @Override public void mouseReleased(MouseEvent _event) { showMenu(_event); }
    };
    for (ControlElement element : elements.values()) {
      Object object = element.getObject();
      if (object instanceof RootPaneContainer) object = ((RootPaneContainer) object).getContentPane();
      if (object instanceof Component) ((Component) object).addMouseListener(popup);
    }
  }

  private void showMenu(MouseEvent _event) {
    if (!_event.isPopupTrigger()) return;
    JPopupMenu menu = new JPopupMenu();
    for (String page : simulation.getDescriptionPages().keySet()) {
      menu.add(page).addActionListener(e -> openDescriptionPage(page));
    }
    menu.show(_event.getComponent(), _event.getX(), _event.getY());
  }

  /** Opens the page's HTML in a window of the page's size. */
  public JFrame openDescriptionPage(String _page) {
    JFrame window = new JFrame(_page);
    JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    try {
      pane.setPage(ResourceLoader.getResource(Model._getHtmlPageLink(_page)));
    } catch (Exception exc) {
      pane.setText("The page "+_page+" was not found.");
    }
    window.add(new JScrollPane(pane));
    Dimension size = simulation.getDescriptionPages().get(_page);
    window.setSize(size);
    window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    window.setVisible(true);
    return window;
  }
}
