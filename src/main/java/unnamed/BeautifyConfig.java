package unnamed;

import org.webrtc.mozi.EglBase;

import owt.conference.api.BeautifyStrategy;

/** A push client's options: its beauty filter, the picture's rotation, the shared EGL and the record permission check. */
public class BeautifyConfig {
    public BeautifyStrategy strategy;
    public int rotation;
    public boolean enabled;
    /** The EGL context that the client's pool shares, or null. */
    public EglBase.Context a;
    /** Audio is recorded only once the record permission is granted. */
    public boolean f;
}
