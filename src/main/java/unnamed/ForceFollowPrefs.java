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
}
