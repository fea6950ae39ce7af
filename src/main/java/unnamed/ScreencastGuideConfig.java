package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The host's screen cast guide in a class: shown once on this device. */
public final class ScreencastGuideConfig {
    private static final ScreencastGuideConfig INSTANCE = new ScreencastGuideConfig();
    private static final String KEY_SHOWN = "classroom_screencast_guide_shown";

    private ScreencastGuideConfig() {
    }

    public static ScreencastGuideConfig getInstance() {
        return INSTANCE;
    }

    /** True the first time it is asked on this device; the guide then counts as shown. */
    public boolean shouldShowGuide() {
        SharedPreferences preferences = ResourceUtils.getAppContext()
                .getSharedPreferences("classroom", Context.MODE_PRIVATE);
        if (preferences.getBoolean(KEY_SHOWN, false)) {
            return false;
        }
        preferences.edit().putBoolean(KEY_SHOWN, true).apply();
        return true;
    }
}
