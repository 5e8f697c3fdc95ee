// Stand-in for the simulation runtime, which no registry serves: our own small replacement.
package org.opensourcephysics.display;

/**
 * Runtime flags. This runtime has no translator or export tool, so nothing loads them.
 */
public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;
}
