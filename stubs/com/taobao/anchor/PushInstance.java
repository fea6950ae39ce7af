// Stand-in for the live SDK's (outside code) stream pusher, a device: it keeps whether it pushes
// and whether its sound is muted; no stream leaves this machine.
package com.taobao.anchor;

public class PushInstance {
    private final boolean landscape;
    private final boolean frontCamera;
    private final boolean audioOnly;
    private boolean muted;
    private boolean released;

    public PushInstance(boolean landscape, boolean frontCamera, boolean audioOnly) {
        this.landscape = landscape;
        this.frontCamera = frontCamera;
        this.audioOnly = audioOnly;
    }

    /** Releases the pusher. */
    public void J() {
        released = true;
    }

    /** Mutes or unmutes the pushed sound. */
    public void p0(boolean mute) {
        muted = mute;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isReleased() {
        return released;
    }
}
