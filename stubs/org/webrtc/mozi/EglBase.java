// Stand-in for the vendor WebRTC fork (outside code, a renderer): the root EGL context. No GL runs
// here; the context only marks that one was made, and is released once.
package org.webrtc.mozi;

public class EglBase {
    private boolean released;

    public static EglBase create() {
        return new EglBase();
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
