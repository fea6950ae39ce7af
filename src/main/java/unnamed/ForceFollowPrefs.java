package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Whether the user has seen the tip (a red dot) of the force-follow entry. */
public final class ForceFollowPrefs {
    private static final String KEY = "force_follow_tip_shown";

    private ForceFollowPrefs() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(ConfigUtils.PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isForceFollowTipShown() {
        return prefs().getBoolean(KEY, false);
    }

    public static void setForceFollowTipShown(boolean shown) {
        prefs().edit().putBoolean(KEY, shown).apply();
    }

    private static final String KEY_CLOUD_RECORD_GUIDE = "cloud_record_guide_shown";

    /** Whether the user has tapped the cloud recording's setting once (its "new" mark is gone). */
    public static boolean isCloudRecordGuideShown() {
        return prefs().getBoolean(KEY_CLOUD_RECORD_GUIDE, false);
    }

    public static void setCloudRecordGuideShown(boolean shown) {
        prefs().edit().putBoolean(KEY_CLOUD_RECORD_GUIDE, shown).apply();
    }

    /** The name of the virtual background card that the user chose last. */
    public static void setSelectedBackgroundName(String name) {
        prefs().edit().putString("selected_background_name", name).apply();
    }
}
