// Stand-in for a web page's applet host, which no machine here has: it shows an applet in a frame.
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Does a page's part for an applet: a frame that holds it, a stub whose code base is where the
 * classes are, init() and start(), and stop() and destroy() when the frame closes.
 */
@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] _args) throws Exception {
    Applet applet = (Applet) Class.forName(_args[0]).getDeclaredConstructor().newInstance();
    SwingUtilities.invokeAndWait(() -> open(applet, 493, 551));
  }

  public static JFrame open(Applet _applet, int _width, int _height) {
    JFrame frame = new JFrame(_applet.getClass().getSimpleName());
    _applet.setStub(stub(_applet));
    _applet.setPreferredSize(new Dimension(_width,_height));
    frame.add(_applet);
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent _event) {
        _applet.stop();
        _applet.destroy();
      }
    });
    _applet.init();
    _applet.start();
    frame.pack();
    frame.setVisible(true);
    return frame;
  }

  public static AppletStub stub(Applet _applet) {
    URL codeBase = AppletHost.class.getProtectionDomain().getCodeSource().getLocation();
    return new AppletStub() {
      @Override public boolean isActive() { return true; }
      @Override public URL getDocumentBase() { return codeBase; }
      @Override public URL getCodeBase() { return codeBase; }
      @Override public String getParameter(String _name) { return null; }
      @Override public AppletContext getAppletContext() { return null; }
      @Override public void appletResize(int _width, int _height) { _applet.setSize(_width,_height); }
    };
  }
}
