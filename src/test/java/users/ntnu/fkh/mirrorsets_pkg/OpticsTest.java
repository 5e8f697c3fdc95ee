/*
 * Drives the ray model through its controls and mouse drags, and checks positions against optics
 * worked out by hand. With the default c = 2 and dt = 0.05, each step moves a ray 0.1, so 40 steps
 * cover 4 units, and the box's walls stand at ±range/2 = ±5. Mouse positions are rounded to
 * pixels, so values set by dragging are compared within PIXEL.
 */
package users.ntnu.fkh.mirrorsets_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class OpticsTest {
  /**
   * Tolerance for world coordinates that came from a mouse event rounded to a whole pixel.
   */
  private static final double PIXEL = 0.05;

  /** A model with one ray, leaving the source along +x. */
  private static mirrorsets oneRay() throws Exception {
    mirrorsets model = Ui.newModel();
    // Setting nl alone changes nothing until _initialize restarts ray 0 at the source with angle
    // 0, so its velocity is (c,0).
    Ui.run(() -> { model.nl = 1; model._initialize(); });
    return model;
  }

  private static void steps(mirrorsets _model, int _count) throws Exception {
    Ui.run(() -> { for (int i=0; i<_count; i++) _model._simulation.step(); });
  }

  /**
   * Point count of the longest trace, or 0 when there are no traces.
   */
  private static int longestTrace(mirrorsets _model) {
    return _model._view.TraceSet.getTraces().stream().mapToInt(List::size).max().orElse(0);
  }

  @Test
  void playMovesTheRaysFromTheSourceAndPauseStopsThem() throws Exception {
    mirrorsets model = Ui.newModel();
    Ui.run(model._view.twoStateButton::doClick);
    Thread.sleep(500);
    Ui.run(model._view.twoStateButton::doClick);
    double t = model.t;
    assertTrue(t>0);
    // With no mirrors and the rays still inside the walls, each ray lies at distance c·t from the
    // source at (0,0), along its start angle.
    for (int i=0; i<model.nl; i++) {
      double angle = 2*Math.PI*i/model.nl;
      assertEquals(model.c*t*Math.cos(angle), model.x[i], 1e-9);
      assertEquals(model.c*t*Math.sin(angle), model.y[i], 1e-9);
    }
    assertTrue(longestTrace(model)>2);
    // A further 200 ms with no steps must leave t exactly as it was, which shows the timer has
    // stopped.
    Thread.sleep(200);
    assertEquals(t, model.t);
  }

  @Test
  void aDragOnThePanelDrawsAMirrorAClickDoesNotAndNoMoreThanNm() throws Exception {
    mirrorsets model = Ui.newModel();
    DrawingPanel2D panel = model._view.DrawingPanel;
    // Press at (1,1), drag through (1.03,1) and (3,2), release at (3,2): the first drag starts
    // mirror 0 near (1,1), and the release sets its extent to about (2,1).
    Ui.drag(panel, 1, 1, 1.03, 1, 3, 2, 3, 2);
    assertEquals(1, model.mshow);
    assertEquals(-1, model.mid);
    assertEquals(1, model.mx[0], PIXEL);
    assertEquals(1, model.my[0], PIXEL);
    assertEquals(2, model.mdx[0], PIXEL);
    assertEquals(1, model.mdy[0], PIXEL);
    // Press, one drag and release at the same point make a mirror of no length, which the release
    // removes, so mshow stays 1.
    Ui.drag(panel, -4, -4, -4, -4);
    assertEquals(1, model.mshow);
    // Twenty more vertical mirrors, x from -4 to 3.6: the first nm-1 fill the free slots, and the
    // last is refused once mshow reaches nm.
    for (int i=0; i<model.nm; i++) Ui.drag(panel, -4+0.4*i, -4, -4+0.4*i, -4, -4+0.4*i, -3);
    assertEquals(model.nm, model.mshow);
  }

  @Test
  void aMirrorReflectsARayThatCrossesItAndNotOnePastItsEnd() throws Exception {
    mirrorsets model = oneRay();
    // A mirror at 45 degrees across the ray's path: the ray turns from +x to +y at x = 2.5.
    Ui.run(() -> {
      // The mirror runs from (1.5,-1) to (3.5,1) along y = x-2.5 and meets y = 0 at x = 2.5,
      // halfway along it (b = 0.5). Reflecting off the normal (-1,1)/√2 turns v = (2,0) into
      // (0,2), so after 4 units the ray is at (2.5,1.5). _initialize is needed so that fvalue
      // matches a mirror set by hand.
      model.mx[0] = 1.5; model.my[0] = -1; model.mdx[0] = 2; model.mdy[0] = 2;
      model.mshow = 1;
      model._initialize();
    });
    steps(model, 40);
    assertEquals(2.5, model.x[0], 1e-9);
    assertEquals(1.5, model.y[0], 1e-9);
    assertEquals(0, model.vx[0], 1e-9);
    assertEquals(model.c, model.vy[0], 1e-9);
    // The same mirror moved up: the ray meets its line past the start and goes straight on.
    Ui.run(() -> { model.my[0] = 0.5; model._initialize(); });
    steps(model, 40);
    assertEquals(4, model.x[0], 1e-9);
    assertEquals(0, model.y[0], 1e-9);
  }

  @Test
  void wallsReflectOnlyWhenBounded() throws Exception {
    mirrorsets model = oneRay();
    // Sixty steps would take the ray to 6; the wall at 5 folds it back to 10-6 = 4 and flips vx.
    steps(model, 60);
    assertEquals(4, model.x[0], 1e-9);
    assertEquals(-model.c, model.vx[0], 1e-9);
    // Unticks bounded and restarts the ray; with no walls it runs on to 6.
    Ui.run(model._view.CheckBoxbounded::doClick);
    Ui.run(model._view.initialize::doClick);
    steps(model, 60);
    assertEquals(6, model.x[0], 1e-9);
  }

  @Test
  void draggingAMirrorsEndTurnsItAndItsStartMovesIt() throws Exception {
    mirrorsets model = oneRay();
    DrawingPanel2D panel = model._view.DrawingPanel;
    // Makes a vertical mirror from (3,2) to (3,3), clear of the ray's line y = 0.
    Ui.drag(panel, 3, 2, 3, 2, 3, 3, 3, 3);
    // A press on its end at (3,3) moves that end to (3,-2) instead of starting a new mirror: mdy
    // becomes -4, and the mirror now crosses y = 0 at x = 3, where it sends the ray back.
    Ui.drag(panel, 3, 3, 3, -2, 3, -2);
    assertEquals(-4, model.mdy[0], PIXEL);
    steps(model, 40);
    assertEquals(-model.c, model.vx[0], 1e-9);
    // A press on its start moves the whole mirror one unit right and leaves its extent unchanged.
    Ui.drag(panel, 3, 2, 4, 2, 4, 2);
    assertEquals(4, model.mx[0], PIXEL);
    assertEquals(-4, model.mdy[0], PIXEL);
  }

  @Test
  void draggingTheSourceRestartsTheRaysFromIt() throws Exception {
    mirrorsets model = Ui.newModel();
    steps(model, 10);
    // Dragging from the source at (0,0) moves it, and its drag action calls _initialize, so every
    // ray starts exactly at the new point and each trace holds a single point.
    Ui.drag(model._view.DrawingPanel, 0, 0, -2, 1, -2, 1);
    assertEquals(-2, model.xc, PIXEL);
    assertEquals(1, model.yc, PIXEL);
    for (int i=0; i<model.nl; i++) assertEquals(model.xc, model.x[i]);
    assertEquals(1, longestTrace(model));
  }

  @Test
  void theSpeedSliderSetsTheSpeedOfRaysAlreadyMoving() throws Exception {
    mirrorsets model = oneRay();
    steps(model, 1);
    // The slider's lowest position gives c = cvalue/10; the ray keeps speed 2 until the next step
    // rescales its velocity to c.
    Ui.run(() -> model._view.Sliderc.setValue(0));
    assertEquals(model._method_for_Sliderc_minimum(), model.c, 1e-9);
    steps(model, 1);
    assertEquals(model.c, Math.hypot(model.vx[0], model.vy[0]), 1e-9);
  }

  @Test
  void theRaysSliderRestartsThatManyRaysEvenlySpread() throws Exception {
    mirrorsets model = Ui.newModel();
    steps(model, 10);
    // This slider position sets nl to 5, and the rays restart at the source with one trace each.
    Ui.run(() -> model._view.Slidernl.setValue(114));
    assertEquals(5, model.nl);
    assertEquals(5, model._view.TraceSet.getTraces().size());
    for (int i=0; i<5; i++) {
      assertEquals(0, model.x[i]);
      // atan2 returns angles in (-π, π], so rays 3 and 4 need 2π added: ray 3's -4π/5 becomes 6π/5
      // = 2π·3/5.
      assertEquals(2*Math.PI*i/5, Math.atan2(model.vy[i], model.vx[i])+(i>2 ? 2*Math.PI : 0), 1e-9);
    }
  }

  @Test
  void showVShowsAndHidesTheVelocitiesAndHeads() throws Exception {
    mirrorsets model = Ui.newModel();
    // showlight starts false, so the first click shows the velocity arrows and ray heads and the
    // second hides them.
    Ui.run(model._view.CheckBoxshowlight::doClick);
    assertTrue(model._view.ArrowSetV.visible && model._view.ParticleSet.visible);
    Ui.run(model._view.CheckBoxshowlight::doClick);
    assertFalse(model._view.ArrowSetV.visible || model._view.ParticleSet.visible);
  }

  @Test
  void initializeKeepsTheMirrorsAndResetRemovesThem() throws Exception {
    mirrorsets model = Ui.newModel();
    Ui.drag(model._view.DrawingPanel, 1, 1, 1, 1, 3, 2, 3, 2);
    steps(model, 10);
    // Initialize reruns only _initializeModel, which restarts the rays and t but keeps the drawn
    // mirror; reset also reruns _resetModel, which sets mshow to 0.
    Ui.run(model._view.initialize::doClick);
    assertEquals(0, model.t);
    assertEquals(1, model.mshow);
    assertEquals(1, longestTrace(model));
    Ui.run(model._view.reset::doClick);
    assertEquals(0, model.mshow);
  }
}
