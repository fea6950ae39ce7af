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

    /** The day weeks start on (Calendar.SUNDAY to SATURDAY): the cloud setting "calendar_function"/"c_setting_startday", else the locale's. */
    public int getFirstDayOfWeek() {
        String value = CloudSettingMemCache.getInstance().getValue("calendar_function", "c_setting_startday");
        if (value != null && value.matches("[1-7]")) {
            return Integer.parseInt(value);
        }
        return java.util.Calendar.getInstance().getFirstDayOfWeek();
    }

    /** The day weeks start on, as the cloud setting "calendar_function"/"c_setting_startday" gives it. */
    public static com.alibaba.android.calendar.enumeration.EnumCalendarOneWeekStartDay getOneWeekStartDay() {
        return com.alibaba.android.calendar.enumeration.EnumCalendarOneWeekStartDay.fromDayOfWeek(getInstance().getFirstDayOfWeek());
    }

    /** A new event's length in minutes: the server's setting "event_default_duration_value", else an hour. */
    public static int getDefaultEventDurationMinutes() {
        String value = CalendarGrayUtil.getEventDefaultDurationSettings();
        return value != null && value.matches("[1-9][0-9]{0,3}") ? Integer.parseInt(value) : 60;
    }
}
