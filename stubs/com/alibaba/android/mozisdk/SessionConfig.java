// Stand-in for a piece of the meeting engine (the media engine is not rebuilt): see ConfEngine.
package com.alibaba.android.mozisdk;

/** The engine's settings of a meeting. */
public final class SessionConfig {
    private SessionConfig() {
    }

    /** The keys of the remote configuration (module "conf") that the engine reads. */
    public enum GrayKey {
        /** The device makers, comma separated, whose magic window the meeting supports. */
        DEVICE_MAGIC_WINDOW_FLAGS("device_magic_window_flags"),
        /** Member seats of the org's licence are booked before invited users are added. */
        ENABLE_CONF_INVITE_MEMBER_BOOK_LIMIT("enable_conf_invite_member_book_limit"),
        /** The display mode is chosen by the refactored selector (DisplayModeSelectorV2). */
        REFACTOR_DISPLAY_MODE("refactor_display_mode");

        public final String key;

        GrayKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /** A meeting's switches. */
    public static SessionConfig create() {
        return new SessionConfig();
    }

    /** The switch of that key in the remote configuration (module "conf"); off unless set. */
    public boolean getProperty(GrayKey key) {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance()
                .getBooleanValue("conf", key.getKey(), false);
    }
}
