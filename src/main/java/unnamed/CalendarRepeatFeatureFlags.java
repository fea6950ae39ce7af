package unnamed;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The calendar's remote switches for repeating events. */
public final class CalendarRepeatFeatureFlags {
    private CalendarRepeatFeatureFlags() {
    }

    /** Whether "this and the following" is offered for a repeating event. */
    public static boolean isFollowAllEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("calendar", "repeat_follow_all_enable", false);
    }
}
