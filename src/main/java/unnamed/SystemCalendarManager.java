package unnamed;

import android.Manifest;
import android.database.Cursor;
import android.provider.CalendarContract;

import com.alibaba.android.calendar.setting.object.FolderType;

import java.util.ArrayList;
import java.util.List;

/** The device's own calendars, read from the calendar provider while the app may read them. */
public final class SystemCalendarManager {
    private static final SystemCalendarManager INSTANCE = new SystemCalendarManager();
    private volatile List<CalendarFolder> folders = new ArrayList<>();

    private SystemCalendarManager() {
    }

    public static SystemCalendarManager getInstance() {
        return INSTANCE;
    }

    public List<CalendarFolder> getFolders() {
        return folders;
    }

    /** Reads the calendars again; each shows as the user last chose (CalendarPreferences). */
    public void refresh() {
        List<CalendarFolder> result = new ArrayList<>();
        android.content.Context context = AppContextHolder.getInstance().getContext();
        if (PermissionUtils.hasPermission(context, Manifest.permission.READ_CALENDAR)) {
            try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME}, null, null, null)) {
                while (cursor != null && cursor.moveToNext()) {
                    String id = String.valueOf(cursor.getLong(0));
                    result.add(new CalendarFolder(id, cursor.getString(1), FolderType.SYSTEM_CALENDAR,
                            CalendarPreferences.getInstance().getSystemCalendars().contains(id)));
                }
            } catch (RuntimeException e) {
                AppLogger2.log("[SystemCalendarManager] refresh failed: ", String.valueOf(e));
            }
        }
        folders = result;
        DrawerDataManager.getInstance().notifyDataChanged();
    }
}
