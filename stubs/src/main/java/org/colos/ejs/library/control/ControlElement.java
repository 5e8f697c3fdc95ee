// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control;

import java.util.LinkedHashMap;
import java.util.Map;

import org.opensourcephysics.drawing2d.Element;

/**
 * One element of a view: a Swing component or a drawable, whose properties are constants, bound
 * variables, %expressions% or actions.
 */
public abstract class ControlElement {
  protected EjsControl control;
  protected Object object;
  private final Map<String,String> properties = new LinkedHashMap<String,String>();

  public Object getObject() { return object; }

  /**
   * Sets a property. An action is kept to run when the user acts; any other value is applied now
   * and, when bound to a variable or an expression, again at each update.
   */
  public ControlElement setProperty(String _name, String _value) {
    properties.put(_name, _value);
    if ("parent".equals(_name)) control.getElement(_value).addChild(this);
    else if (!isAction(_name)) apply(_name, control.resolve(_value));
    return this;
  }

  public String getProperty(String _name) { return properties.get(_name); }

  private static boolean isAction(String _name) {
    return _name.toLowerCase().contains("action") || "onExit".equals(_name);
  }

  /** Gives the property's value to the element. */
  protected void apply(String _name, Object _value) {
    if (object instanceof Element) ((Element) object).set(_name, _value);
  }

  /** Adds a child element to this container. */
  protected void addChild(ControlElement _child) {
    throw new UnsupportedOperationException("Not a container");
  }

  /** Applies the bound values and expressions anew. */
  protected void update() {
    for (Map.Entry<String,String> entry : properties.entrySet()) {
      String value = entry.getValue();
      boolean bound = control.isVariable(value) || EjsControl.isExpression(value);
      if (bound && !isAction(entry.getKey())) apply(entry.getKey(), control.resolve(value));
    }
  }

  protected void initialize() { }

  protected void reset() { }

  /** Runs the action of that property, if any, then the second action. */
  public void runAction(String _name) {
    if (properties.get(_name)!=null) control.call(properties.get(_name));
    if (properties.get("_ejs_SecondAction_")!=null) control.call(properties.get("_ejs_SecondAction_"));
  }

  /**
   * Writes a user's edit back to the variable the property is bound to: the whole value, or at an
   * index of a bound array.
   */
  public void writeBack(String _name, int _index, Object _value) {
    String variable = properties.get(_name);
    if (variable==null || !control.isVariable(variable)) return;
    Object current = control.getObject(variable);
    if (current instanceof double[]) {
      ((double[]) current)[_index] = Element.toDouble(_value);
      _value = current;
    }
    control.variableChanged(variable, _value);
  }
}
