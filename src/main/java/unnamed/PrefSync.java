package unnamed;

import android.content.Context;

/** Writes the meeting's preferences of that file to disk now. */
public final class PrefSync {
    private PrefSync() {
    }

    public static void syncPrefs(Context context, String name) {
        if (context != null) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().commit();
        }
    }
}
