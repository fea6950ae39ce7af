package unnamed;

/** Whether mail stays on the desktop, kept in the app's preferences. */
public final class StickyDesktopHelper {
    private static final String KEY = "pref_key_mail_sticky_desktop";

    private StickyDesktopHelper() {
    }

    public static boolean isEnabled() {
        return PreferenceStore.getBoolean(KEY, false);
    }

    public static void enable() {
        PreferenceStore.putBoolean(KEY, true);
    }

    public static void disable() {
        PreferenceStore.putBoolean(KEY, false);
    }
}
