// Stand-in for the vendor WebRTC fork (outside code, an engine): the window whose rotation the capturer follows.
package org.webrtc.mozi;

public class WindowRotationContextHelper {
    /** A window's rotation. */
    public interface WindowContext {
        int getRotation();
    }

    /** No capturer runs here to follow the window's rotation. */
    public static void setWindowContext(WindowContext context) {
    }
}
