/*
 * Keeps a snapshot of the device's calendars and reads event occurrences from the Android calendar
 * provider. Both reads go through query, which yields no cursor without READ_CALENDAR, so both
 * reads then end up empty. refresh replaces the folder snapshot as a whole and then notifies
 * DrawerDataManager. listInstances keeps only the rows whose calendar id is in
 * CalendarPreferences' shown set.
 */
package unnamed;

import android.Manifest;
import android.content.ContentUris;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Instances;

import com.alibaba.android.calendar.data.object.InstanceShowObject;
import com.alibaba.android.calendar.setting.object.FolderType;

import java.util.ArrayList;
import java.util.List;

/** The device's own calendars and their events, read from the calendar provider while the app may read them. */
public final class SystemCalendarManager {
    private static final SystemCalendarManager INSTANCE = new SystemCalendarManager();
    /**
     * Declared volatile so that a list assigned by refresh on one thread is seen by readers on
     * other threads. refresh swaps in a new list rather than editing this one.
     */
    private volatile List<CalendarFolder> folders = new ArrayList<>();

    private SystemCalendarManager() {
    }

    public static SystemCalendarManager getInstance() {
        return INSTANCE;
    }

    public List<CalendarFolder> getFolders() {
        return folders;
    }

    /** The provider's rows, or null while the app may not read the device's calendars. */
    private static Cursor query(android.net.Uri uri, String[] projection) {
        android.content.Context context = AppContextHolder.getInstance().getContext();
        if (!PermissionUtils.hasPermission(context, Manifest.permission.READ_CALENDAR)) {
            return null;
        }
        return context.getContentResolver().query(uri, projection, null, null, null);
    }

    /** Reads the calendars again; each shows as the user last chose (CalendarPreferences). */
    public void refresh() {
        List<CalendarFolder> result = new ArrayList<>();
        // try-with-resources closes the cursor and allows it to be null, and the loop condition
        // skips a null cursor.
        try (Cursor cursor = query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME})) {
            while (cursor != null && cursor.moveToNext()) {
                // The id is turned into a string so it can be matched against the shown set in
                // CalendarPreferences; for example, 3 becomes "3".
                String id = String.valueOf(cursor.getLong(0));
                result.add(new CalendarFolder(id, cursor.getString(1), FolderType.SYSTEM_CALENDAR,
                        CalendarPreferences.getInstance().getSystemCalendars().contains(id)));
            }
        } catch (RuntimeException e) {
            // A failed query is logged, and any calendars read before the failure are still kept.
            AppLogger2.log("[SystemCalendarManager] refresh failed: ", String.valueOf(e));
        }
        // Assigned even when the list is empty or partial, so a missing permission clears the
        // calendars shown before.
        folders = result;
        DrawerDataManager.getInstance().notifyDataChanged();
    }

    /**
     * The occurrences from begin to end of the events in the calendars that the user shows (as the
     * schedule shows them: the calendar as folder, read-only, since the app's server can't move them).
     */
    public List<InstanceShowObject> listInstances(long beginMillis, long endMillis) {
        List<InstanceShowObject> result = new ArrayList<>();
        java.util.Set<String> shown = CalendarPreferences.getInstance().getSystemCalendars();
        // The instances URI takes the range as two path segments, begin and then end, in
        // milliseconds since the epoch.
        android.net.Uri.Builder uri = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(uri, beginMillis);
        ContentUris.appendId(uri, endMillis);
        try (Cursor cursor = query(uri.build(), new String[]{Instances.EVENT_ID, Instances.CALENDAR_ID, Instances.BEGIN,
                Instances.END, Instances.TITLE, Instances.EVENT_LOCATION, Instances.ALL_DAY, Instances.DISPLAY_COLOR,
                Instances.CALENDAR_DISPLAY_NAME, Instances.RRULE})) {
            while (cursor != null && cursor.moveToNext()) {
                // Skips occurrences from calendars the user has not chosen to show, comparing ids
                // as strings just as refresh does.
                if (!shown.contains(String.valueOf(cursor.getLong(1)))) {
                    continue;
                }
                InstanceShowObject instance = new InstanceShowObject();
                instance.eventId = cursor.getLong(0);
                // The event id doubles as the unique id, so every occurrence of a repeating event
                // shares it.
                instance.uniqueId = String.valueOf(instance.eventId);
                instance.calendarId = cursor.getLong(1);
                instance.folderId = String.valueOf(instance.calendarId);
                instance.startTimeMillis = cursor.getLong(2);
                instance.endTimeMillis = cursor.getLong(3);
                instance.subject = cursor.getString(4);
                instance.originSubject = instance.subject;
                instance.location = cursor.getString(5);
                instance.allDay = cursor.getInt(6) == 1;
                instance.color = cursor.getInt(7);
                instance.folderName = cursor.getString(8);
                // An event counts as repeating whenever its RRULE is not empty.
                instance.repeat = !android.text.TextUtils.isEmpty(cursor.getString(9));
                instance.readOnly = true;
                result.add(instance);
            }
        } catch (RuntimeException e) {
            // Failures are logged, and occurrences read before the failure are still returned.
            AppLogger2.log("[SystemCalendarManager] listInstances failed: ", String.valueOf(e));
        }
        return result;
    }
}
