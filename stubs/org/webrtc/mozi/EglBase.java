// Stand-in for the vendor WebRTC fork (outside code, a renderer): the root EGL context. No GL runs
// here; the context only marks that one was made.
package org.webrtc.mozi;

public class EglBase {
    public static EglBase create() {
        return new EglBase();
    }

    /** The context that others share. */
    public static class Context {
    }

    private final Context context = new Context();

    public Context getEglBaseContext() {
        return context;
    }
}
