package unnamed;

/** Whether the live's beauty filter is on, kept across lives. */
public final class BeautyState {
    private BeautyState() {
    }

    public static boolean isEnabled() {
        return KeyValueStore.getBoolean("sp_key_live_beauty_enabled", false);
    }

    public static void setEnabled(boolean enabled) {
        KeyValueStore.putBoolean("sp_key_live_beauty_enabled", enabled);
    }
}
