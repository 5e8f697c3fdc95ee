// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * A slider over doubles from minimum to maximum, showing its value in a DecimalFormat pattern.
 * Only a user's move tells its listeners.
 */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum, maximum = 1, value;
  private DecimalFormat format;
  private String title;
  private boolean setting;

  public JSliderDouble() { super(0, STEPS, 0); }

  public void setDoubleMinimum(double _minimum) { minimum = _minimum; showValue(); }
  public void setDoubleMaximum(double _maximum) { maximum = _maximum; showValue(); }
  public void setDoubleValue(double _value) { value = _value; showValue(); }
  public void setFormat(String _pattern) { format = new DecimalFormat(_pattern); showValue(); }
  public double getDoubleValue() { return value; }

  private void showValue() {
    setting = true;
    setValue((int) Math.round((value-minimum)/(maximum-minimum)*STEPS));
    setting = false;
    showTitle();
  }

  private void showTitle() {
    String text = format==null ? "" : format.format(value);
    if (text.equals(title)) return;
    title = text;
    setBorder(new TitledBorder(null, text, TitledBorder.LEADING, TitledBorder.TOP,
      getFont().deriveFont(10f)));
  }

  @Override
  protected void fireStateChanged() {
    if (setting) return;
    value = minimum+getValue()*(maximum-minimum)/STEPS;
    showTitle();
    super.fireStateChanged();
  }
}
