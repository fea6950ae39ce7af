package unnamed;

import android.app.Activity;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/** Opens the calendar's pages by their routes: public calendars, search and the settings pages. */
public final class CalendarEventNavigator {
    private CalendarEventNavigator() {
    }

    private static void open(Activity activity, String route) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity).to(route, null);
    }

    public static void openPublicCalendar(Activity activity) {
        open(activity, "/calendar/public_calendar.html");
    }

    public static void openSearch(Activity activity, boolean fromDrawer) {
        open(activity, "/calendar/search.html?fromDrawer=" + fromDrawer);
    }

    public static void openMoreSetting(Activity activity) {
        open(activity, "/calendar/more_setting.html");
    }

    public static void openSettingPage(Activity activity) {
        open(activity, "/calendar/setting.html");
    }

    /** The new event page, with the chosen time range. */
    public static void createEvent(Activity activity, long startMillis, long endMillis) {
        open(activity, "/calendar/create_event.html?start=" + startMillis + "&end=" + endMillis);
    }

    /** The new event page on the day (an all-day range of the day). */
    public static void createEventOnDay(Activity activity, CalendarDay2 day) {
        long start = day.getMillis();
        createEvent(activity, start, start + 86400000L);
    }

    /** The event's detail page, for the occurrence. */
    public static void openEventDetail(Activity activity, com.alibaba.android.calendar.data.object.InstanceShowObject instance) {
        activity.startActivity(new android.content.Intent(activity,
                com.alibaba.android.calendar.biz.schedulecommondetail.ScheduleDetailActivity.class)
                .putExtra("folderId", instance.folderId).putExtra("uniqueId", instance.uniqueId)
                .putExtra("recurrenceId", instance.getRecurrenceIdOrStartTime()).putExtra("startTime", instance.startTimeMillis));
    }
}
