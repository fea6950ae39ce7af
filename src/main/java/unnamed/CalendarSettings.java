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

    private static final CalendarSettings INSTANCE = new CalendarSettings();

    public static CalendarSettings getInstance() {
        return INSTANCE;
    }

    /** The day weeks start on (Calendar.SUNDAY to SATURDAY): the cloud setting "calendar"/"week_start_day", else the locale's. */
    public int getFirstDayOfWeek() {
        String value = CloudSettingMemCache.getInstance().getValue("calendar", "week_start_day");
        if (value != null && value.matches("[1-7]")) {
            return Integer.parseInt(value);
        }
        return java.util.Calendar.getInstance().getFirstDayOfWeek();
    }
}
