// Stand-in for a piece of the streaming engine (the media engine is not rebuilt): see RtmpClient.
package owt.conference.egl;

/** The EGL contexts that a client's renderers and encoders share; no GL runs here. */
public class EglPool {
    private volatile boolean released;

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
