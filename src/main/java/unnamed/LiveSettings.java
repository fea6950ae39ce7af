package unnamed;

import android.content.Context;

/** The live module's settings kept on the device. */
public final class LiveSettings {
    private LiveSettings() {
    }

    /** Whether the live of the conversation cid plays without sound. */
    public static void setMuted(String cid, boolean mute) {
        AppContextHolder.getInstance().getContext().getSharedPreferences("live_settings", Context.MODE_PRIVATE)
                .edit().putBoolean("muted_" + cid, mute).apply();
    }

    /** A new feature's red dot shows until the user has opened it once. */
    public static boolean isRedDotPending(String key) {
        return !AppContextHolder.getInstance().getContext().getSharedPreferences("live_settings", Context.MODE_PRIVATE)
                .getBoolean("red_dot_seen_" + key, false);
    }

    public static void clearRedDot(String key) {
        AppContextHolder.getInstance().getContext().getSharedPreferences("live_settings", Context.MODE_PRIVATE)
                .edit().putBoolean("red_dot_seen_" + key, true).apply();
    }

    public static boolean isRedDotNew(String key) {
        return isRedDotPending(key);
    }
}
