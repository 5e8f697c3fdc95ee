// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds resources on the class path under each registered search path.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  public static void addSearchPath(String _path) {
    if (!searchPaths.contains(_path)) searchPaths.add(_path);
  }

  public static void addAppletSearchPath(String _path) { addSearchPath(_path); }

  /** The first class path resource named by a search path and the name, or null. */
  public static URL getResource(String _name) {
    if (_name.startsWith("./")) _name = _name.substring(2);
    for (String path : searchPaths) {
      URL url = ResourceLoader.class.getResource("/"+(path+_name).replaceFirst("^/+",""));
      if (url!=null) return url;
    }
    return null;
  }
}
