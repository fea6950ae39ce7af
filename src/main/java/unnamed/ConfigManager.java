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
}
