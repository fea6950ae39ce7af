package unnamed;

/** The IM module's preferences: the app's preference store, whose methods are static (so no instance is made). */
public final class ImPreferences {
    public static final PreferenceStore store = null;

    private ImPreferences() {
    }
}
