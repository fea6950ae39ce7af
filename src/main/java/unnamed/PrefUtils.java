package unnamed;

/** The app's own preferences, read by key. */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return PreferenceStore.getBoolean(key, defaultValue);
    }
}
