package unnamed;

import android.content.Context;

/** The user's chosen virtual background (a picture's path or a card's name), kept across meetings. */
public final class SettingStore {
    private static final String PREFS = "tele_conf_virtual_background";

    private SettingStore() {
    }

    public static void saveSelectedBackground(Context context, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("selected", value).apply();
    }

    public static String getSelectedBackground(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("selected", "");
    }
}
