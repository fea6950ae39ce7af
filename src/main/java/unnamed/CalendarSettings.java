package unnamed;

import com.alibaba.android.dingtalkbase.tools.CloudSettingMemCache;

/** The user's calendar settings. */
public final class CalendarSettings {
    private CalendarSettings() {
    }

    /** Whether the user's cloud setting "calendar"/"sync_mail" asks to show mail calendars ("1"). */
    public static boolean isCloudSettingSyncMail() {
        return "1".equals(CloudSettingMemCache.getInstance().getValue("calendar", "sync_mail"));
    }
}
