// Stand-in for a piece of the meeting engine (the media engine is not rebuilt): see ConfEngine.
package com.alibaba.android.mozisdk;

/** The engine's settings of a meeting. */
public final class SessionConfig {
    private SessionConfig() {
    }

    /** The keys of the remote configuration (module "conf") that the engine reads. */
    public enum GrayKey {
        /** The device makers, comma separated, whose magic window the meeting supports. */
        DEVICE_MAGIC_WINDOW_FLAGS("device_magic_window_flags");

        public final String key;

        GrayKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
