/*
 * Checks the model when it runs as an applet. AppletHost either puts the applet in a JFrame or
 * only gives it a stub, and each test looks for the drawing panel inside the applet and checks
 * that the model's own window named Frame stays hidden. Steps that touch Swing go through Ui, so
 * they run on the event thread.
 */
package users.ntnu.fkh.mirrorsets_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

import host.AppletHost;

class AppletTest {
  /**
   * True when the view's element named Frame, the model's own window, is on screen; an applet that
   * took that window's content keeps it hidden.
   */
  private static boolean windowShowing(mirrorsetsApplet _applet) {
    return ((Component) _applet._view.getElement("Frame").getObject()).isShowing();
  }

  @Test
  void inItsHostTheAppletShowsTheSimulationPlaysAndClosingStopsIt() throws Exception {
    mirrorsetsApplet applet = new mirrorsetsApplet();
    JFrame frame = Ui.call(() -> AppletHost.open(applet, 493, 551));
    assertSame(frame, applet.getParentFrame());
    assertTrue(Ui.find(applet, DrawingPanel2D.class, p -> true).isShowing());
    assertFalse(windowShowing(applet));
    Ui.run(((mirrorsets) applet._model)._view.twoStateButton::doClick);
    assertTrue(applet._simulation.isPlaying());
    // The host's close listener calls stop() and destroy(); after them the timer that play()
    // started must no longer run.
    Ui.run(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    assertFalse(applet._simulation.isPlaying());
  }

  @Test
  void withoutAParentFrameTheAppletStillTakesTheWindowsContent() throws Exception {
    mirrorsetsApplet applet = new mirrorsetsApplet();
    applet.setStub(AppletHost.stub(applet));
    // With only a stub and no frame around it, getParentFrame() finds no Frame ancestor and
    // returns null, yet init still moves the drawing panel into the applet.
    Ui.run(applet::init);
    assertNull(applet.getParentFrame());
    assertNotNull(Ui.find(applet, DrawingPanel2D.class, p -> true));
    assertFalse(windowShowing(applet));
  }

  @Test
  void theRightClickMenuOpensTheIntroPage() throws Exception {
    mirrorsetsApplet applet = new mirrorsetsApplet();
    JFrame frame = Ui.call(() -> AppletHost.open(applet, 493, 551));
    DrawingPanel2D panel = Ui.find(applet, DrawingPanel2D.class, p -> true);
    // A right-button press flagged as a popup trigger at pixel (20,20) opens the panel's menu;
    // Ui.find then looks under the frame and the windows it owns for the menu item.
    Ui.run(() -> panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED,
      System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, 20, 20, 1, true, MouseEvent.BUTTON3)));
    Ui.run(Ui.find(frame, JMenuItem.class, m -> "Intro Page".equals(m.getText()))::doClick);
    Frame page = Ui.call(() -> Arrays.stream(Frame.getFrames())
      .filter(f -> f.isShowing() && "Intro Page".equals(f.getTitle())).findFirst().get());
    assertEquals(647, page.getWidth());
    assertEquals(319, page.getHeight());
    JEditorPane pane = Ui.find(page, JEditorPane.class, p -> true);
    // The page text can arrive after the frame shows, so this polls up to 50 times, 100 ms apart,
    // 5 s in all.
    for (int i=0; i<50 && !pane.getText().contains("point source"); i++) Thread.sleep(100);
    assertTrue(pane.getText().contains("point source"));
    Ui.run(page::dispose);
  }
}
