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

    /** This app hosts the live room itself (no embedding host app). */
    public static boolean isHost() {
        return true;
    }

    /** A stream break only pauses the player, as when power messages are ignored for the player. */
    public static boolean useLocalStreamControl() {
        return LiveFeatures.isIgnorePowerMsgForPlayer();
    }

    /** Audience entries and praise combos are shown, as with the player's enter animation. */
    public static boolean showAudienceEvents() {
        return LiveFeatures.isPlayerEnterAnimEnabled();
    }

    /** The like widget follows how long the live has run. */
    public static boolean isDurationSupported() {
        return LiveFeatures.isLiveGrayOpen("enable_praise_duration_android");
    }
}
