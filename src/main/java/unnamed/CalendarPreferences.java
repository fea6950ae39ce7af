/*
 * Keeps the calendar's choices in the private shared preferences file "calendar_prefs", fetched
 * again through the app context on every call, so the shared INSTANCE holds no state of its own.
 * Each setter writes with apply(), so the new value is visible in memory at once and reaches disk
 * later.
 */
package unnamed;

import android.content.SharedPreferences;

import com.alibaba.android.calendar.enumeration.EnumCalendarMode;

import java.util.HashSet;
import java.util.Set;

/** The calendar's choices kept on the device: the view mode, the mail calendar and the device calendars shown. */
public final class CalendarPreferences {
    private static final CalendarPreferences INSTANCE = new CalendarPreferences();

    private CalendarPreferences() {
    }

    public static CalendarPreferences getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences("calendar_prefs", android.content.Context.MODE_PRIVATE);
    }

    /** The mode last chosen, or null before any. */
    public EnumCalendarMode getCurrentMode() {
        // -1 is the default for an absent key and maps to null; a stored negative value would also
        // give null.
        int value = prefs().getInt("current_mode", -1);
        return value < 0 ? null : EnumCalendarMode.fromValue(value);
    }

    public void setCurrentMode(EnumCalendarMode mode) {
        prefs().edit().putInt("current_mode", mode.getValue()).apply();
    }

    public boolean isMailCalendarEnabled() {
        return prefs().getBoolean("mail_calendar_enabled", false);
    }

    public void setMailCalendarEnabled(boolean enabled) {
        prefs().edit().putBoolean("mail_calendar_enabled", enabled).apply();
    }

    public Set<String> getSystemCalendars() {
        // Returns a fresh copy, because the set handed out by getStringSet should not be changed
        // in place; the add and remove methods edit this copy and write the whole set back.
        return new HashSet<>(prefs().getStringSet("system_calendars", new HashSet<String>()));
    }

    public void addSystemCalendar(String calendarId) {
        Set<String> ids = getSystemCalendars();
        ids.add(calendarId);
        prefs().edit().putStringSet("system_calendars", ids).apply();
    }

    public void removeSystemCalendar(String calendarId) {
        Set<String> ids = getSystemCalendars();
        ids.remove(calendarId);
        prefs().edit().putStringSet("system_calendars", ids).apply();
    }
}
