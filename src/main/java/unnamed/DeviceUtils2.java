package unnamed;

import android.content.Context;

/** Facts about the device's screen. */
public final class DeviceUtils2 {
    private DeviceUtils2() {
    }

    /** A tablet-sized screen: at least 600dp on its short side. */
    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
    public static boolean isViewReuseEnabled() {
        return LiveFeatures.isLiveGrayOpen("live_view_reuse_android");
    }
}
