// Stand-in for the vendor WebRTC fork (outside code, a renderer): GL helpers' switches.
package org.webrtc.mozi;

public class GlUtil {
    public static boolean sAbortOnGlError = true;
}
