package unnamed;

import android.content.Context;

/**
 * Device-wide settings, kept in the "config_manager" preferences.
 */
public class ConfigManager {
    public static boolean isDefaultMute() {
        Context context = AppContextHolder.getInstance().getContext();
        return context != null
                && context.getSharedPreferences("config_manager", Context.MODE_PRIVATE).getBoolean("default_mute", false);
    }

    /** Whether the device details beyond the oaid may be collected ("device_info_collect"). */
    public static boolean isDeviceInfoCollectEnabled() {
        Context context = AppContextHolder.getInstance().getContext();
        return context == null
                || context.getSharedPreferences("config_manager", Context.MODE_PRIVATE).getBoolean("device_info_collect", true);
    }

    /** Whether fetching the oaid is switched off ("oaid_disabled"). */
    public static boolean isOaidDisabled() {
        Context context = AppContextHolder.getInstance().getContext();
        return context != null
                && context.getSharedPreferences("config_manager", Context.MODE_PRIVATE).getBoolean("oaid_disabled", false);
    }

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** The switch of that key in the "config_manager" preferences, or the default when unset. */
    public boolean getBoolean(String key, boolean defaultValue) {
        Context context = AppContextHolder.getInstance().getContext();
        return context == null ? defaultValue
                : context.getSharedPreferences("config_manager", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
