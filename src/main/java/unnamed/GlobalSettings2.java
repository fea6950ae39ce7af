package unnamed;

/** The app's global switches, kept in the local store. */
public final class GlobalSettings2 {
    public static final GlobalSettings2 settings = new GlobalSettings2();

    private GlobalSettings2() {
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return KeyValueStore.getBoolean(key, defaultValue);
    }
}
