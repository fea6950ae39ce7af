package unnamed;

/** The live's flags kept on the device. */
public final class PrefsHelper {
    private PrefsHelper() {
    }

    public static boolean getBoolean(String key) {
        return KeyValueStore.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        KeyValueStore.putBoolean(key, value);
    }
}
