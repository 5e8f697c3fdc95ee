// Stand-in for the simulation runtime's video capture tool, which is not rebuilt here: it does
// nothing.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
