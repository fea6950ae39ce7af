package unnamed;

import com.alibaba.android.avbase.AvBaseBridge;

/** The live module's side of the audio-video base. */
public final class AvBaseSupport {
    private AvBaseSupport() {
    }

    /** The factory that the live module installs in the audio-video base at start. */
    public static class AvBaseBridgeFactory implements AvBaseBridge.Factory {
    }
}
