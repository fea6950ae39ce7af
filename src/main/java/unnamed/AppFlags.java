package unnamed;

import android.content.Context;

/** The app's modes that the user turns on in settings. */
public final class AppFlags {
    static final String PREFS = "app_flags";

    private AppFlags() {
    }

    /** The simple (large-text, fewer features) mode. */
    public static boolean isSimpleMode() {
        Context context = AppContextHolder.getInstance().getContext();
        return context != null && context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("simple_mode", false);
    }
}
