package unnamed;

import android.app.Activity;

/** Checks that the home screen's banners share. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Whether the remote configuration turns the no-org banner on. */
    public static boolean isNoOrgBannerEnabled() {
        return ConfigHelper.isOn("no_org_banner");
    }

    public static boolean isActivityAlive(Activity activity) {
        return ActivityUtils.isActivityAlive(activity);
    }
}
