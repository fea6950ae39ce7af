package unnamed;

import android.content.Context;

/** The switches of the app's remote configuration, by key. */
public final class ConfigManager3 {
    private static final ConfigManager3 INSTANCE = new ConfigManager3();

    private ConfigManager3() {
    }

    public static ConfigManager3 getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Context context = AppContextHolder.getInstance().getContext();
        return context == null ? defaultValue
                : context.getSharedPreferences(ConfigHelper.PREFS, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /** Whether the switch of the key is on; off unless set. */
    public boolean isEnabled(String key) {
        return getBoolean(key, false);
    }

    public boolean isFeatureEnabled(String key) {
        return isEnabled(key);
    }
}
