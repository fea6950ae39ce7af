package unnamed;

import com.alibaba.android.calendar.data.manager.ICalendarEventManager;

/** The event manager of the signed-in user's own calendars (one for the app). */
public final class EventManagerFactory {
    private static final ICalendarEventManager DEFAULT = new UserEventManager(0L);

    private EventManagerFactory() {
    }

    public static ICalendarEventManager getDefault() {
        return DEFAULT;
    }
}
