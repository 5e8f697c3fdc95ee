/*
 * Starts the program as main does and checks the window it shows, its controls, and the binding
 * between controls and model variables in both directions.
 */
package users.ntnu.fkh.mirrorsets_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class StartTest {
  @Test
  void mainShowsTheFrameWithItsPanelAndControlsAndPlayTogglesPause() throws Exception {
    mirrorsets.main(new String[0]);
    Frame frame = null;
    // main only queues the model's creation with invokeLater, so this polls up to 100 times, 100
    // ms apart, for a showing frame titled Frame.
    for (int i=0; i<100 && frame==null; i++) {
      Thread.sleep(100);
      frame = Ui.call(() -> Arrays.stream(Frame.getFrames())
        .filter(f -> f.isShowing() && "Frame".equals(f.getTitle())).findFirst().orElse(null));
    }
    assertNotNull(frame);
    assertEquals(493, frame.getWidth());
    assertEquals(551, frame.getHeight());
    assertNotNull(Ui.find(frame, DrawingPanel2D.class, p -> p.getWidth()>300));
    assertNotNull(Ui.find(frame, JSliderDouble.class, s -> true));
    for (String text : new String[] { "show V", "bounded" }) {
      assertNotNull(Ui.find(frame, JCheckBox.class, b -> text.equals(b.getText())));
    }
    JButton play = Ui.find(frame, JButton.class, b -> "Play".equals(b.getText()));
    JButton reset = Ui.find(frame, JButton.class, b -> "reset".equals(b.getText()));
    JButton initialize = Ui.find(frame, JButton.class, b -> "initialize".equals(b.getText()));
    // While playing, the button reads Pause and both reset and initialize are disabled; pausing
    // enables both again.
    Ui.run(play::doClick);
    assertEquals("Pause", play.getText());
    assertFalse(reset.isEnabled() || initialize.isEnabled());
    Ui.run(play::doClick);
    assertEquals("Play", play.getText());
    assertTrue(reset.isEnabled() && initialize.isEnabled());
  }

  @Test
  void aUserChangeReachesTheModelAndAModelChangeReachesTheControl() throws Exception {
    mirrorsets model = Ui.newModel();
    JSliderDouble slider = model._view.Sliderc;
    // The slider's top value is 2·cvalue, so c becomes 4.
    Ui.run(() -> slider.setValue(slider.getMaximum()));
    assertEquals(model._method_for_Sliderc_maximum(), model.c, 1e-9);
    // bounded starts true, so one click unticks it.
    Ui.run(model._view.CheckBoxbounded::doClick);
    assertFalse(model.bounded);
    // A change made to c in code reaches the slider only through update(), and the slider's border
    // title then shows the ray speed label with the new value.
    Ui.run(() -> { model.c = 1.5; model._simulation.update(); });
    assertEquals(1.5, slider.getDoubleValue(), 1e-9);
    assertEquals("ray speed=1.5", ((javax.swing.border.TitledBorder) slider.getBorder()).getTitle());
  }
}
