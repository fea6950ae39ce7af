package unnamed;

import com.alibaba.android.calendar.data.idl.CalendarIService;
import com.alibaba.wukong.Callback;
import com.selrovel.idl.client.RequestHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The calendar's folders as the server keeps them, and which folder groups the drawer shows
 * unfolded. A folder's visibility changes here at once; the server hears it when the drawer saves.
 */
public final class CalendarController {
    private static final CalendarController INSTANCE = new CalendarController();
    private final List<CalendarFolder> folders = new CopyOnWriteArrayList<>();
    private final Map<String, Boolean> expandedGroups = new ConcurrentHashMap<>();

    private CalendarController() {
    }

    public static CalendarController getInstance() {
        return INSTANCE;
    }

    public List<CalendarFolder> getFolders() {
        return Collections.unmodifiableList(folders);
    }

    /** Loads the folders from the server; the drawer hears when they are in. */
    public void syncFolders() {
        loadAllFolders(null);
    }

    public void setFolderVisible(String folderId, boolean visible) {
        for (CalendarFolder folder : folders) {
            if (folder.getFolderId().equals(folderId)) {
                folder.setVisible(visible);
            }
        }
    }

    /** The mail calendar's folder is saved on the server at once. */
    public void setMailFolderVisible(String folderId, boolean visible) {
        setFolderVisible(folderId, visible);
        List<FolderVisibility> settings = new ArrayList<>();
        settings.add(new FolderVisibility(folderId, visible));
        updateFolderSettingsAsync(settings, null);
    }

    public void setGroupExpanded(String groupId, boolean expanded) {
        expandedGroups.put(groupId, expanded);
    }

    /** Groups start unfolded. */
    public boolean isGroupExpanded(String groupId) {
        Boolean expanded = expandedGroups.get(groupId);
        return expanded == null || expanded;
    }

    public void updateFolderSettingsAsync(List<FolderVisibility> settings, final Callback<Void> callback) {
        ServiceLocator.get(CalendarIService.class).updateFolderSettings(new ArrayList<>(settings), new RequestHandler<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onException(String code, String reason) {
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }
        });
    }

    private static RequestHandler<Integer> done(final Callback<Void> callback) {
        return new RequestHandler<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                callback.onSuccess(null);
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }
        };
    }

    private static RequestHandler<Integer> keyOf(final String folderId, final String uniqueId, final long recurrenceId,
            final Callback<CalendarUniqueKey> callback) {
        return new RequestHandler<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                callback.onSuccess(new CalendarUniqueKey(folderId, uniqueId, String.valueOf(recurrenceId)));
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }
        };
    }

    /** Deletes the whole event of the calendar. */
    public void deleteCalendarEvent(long calendarId, Callback<Void> callback) {
        ServiceLocator.get(CalendarIService.class).deleteEventById(calendarId, -1L, -1L, done(callback));
    }

    /** Deletes the event's occurrence that starts then. */
    public void deleteCalendarInstanceAt(long calendarId, long eventId, long startMillis, Callback<Void> callback) {
        ServiceLocator.get(CalendarIService.class).deleteEventById(calendarId, eventId, startMillis, done(callback));
    }

    public void deleteCalendarInstance(CalendarDeleteParams params, Callback<CalendarUniqueKey> callback) {
        ServiceLocator.get(CalendarIService.class).deleteInstances(params.toModel(),
                keyOf(params.folderId, params.uniqueId, params.recurrenceId, callback));
    }

    public void cancelCalendarEvent(CalendarCancelParams params, Callback<CalendarUniqueKey> callback) {
        ServiceLocator.get(CalendarIService.class).cancelInstances(params.toModel(),
                keyOf(params.folderId, params.uniqueId, params.recurrenceId, callback));
    }

    public void respondCalendar(CalendarResponseParams params, Callback<Void> callback) {
        ServiceLocator.get(CalendarIService.class).respondInstances(params.toModel(), done(callback));
    }

    private final java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** Ticks or unticks the folder, and saves it on the server. */
    public void checkFolder(String folderId, boolean checked) {
        setMailFolderVisible(folderId, checked);
    }

    /** Runs the task off the main thread, one after another. */
    public void execute(Runnable task) {
        executor.execute(task);
    }

    /** Loads the folders from the server; the callback (when given) hears when they are in. */
    public void loadAllFolders(final Callback<Void> callback) {
        ServiceLocator.get(CalendarIService.class).listFolders(new RequestHandler<List<CalendarFolder>>() {
            @Override
            public void onSuccess(List<CalendarFolder> result) {
                folders.clear();
                if (result != null) {
                    folders.addAll(result);
                }
                DrawerDataManager.getInstance().notifyDataChanged();
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onException(String code, String reason) {
                AppLogger2.log("[CalendarController] loadAllFolders failed: ", code, " ", reason);
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }
        });
    }

    /** Forgets the folders and the drawer's unfolded groups (the mail account signed out). */
    public void reset() {
        folders.clear();
        expandedGroups.clear();
    }

    /** The mail calendars' folders load with the calendar's. */
    public void syncMailFolders() {
        syncFolders();
    }

    /** The calendar screens load the mail calendars' events again. */
    public void syncMailEvents() {
        MailNotificationHelper.onLogin();
    }

    /** No report data is collected here, so there is nothing to upload. */
    public void uploadReportData() {
        AppLogger2.info("[CalendarController] uploadReportData: no report data kept");
    }

    /** Stops sharing the user's calendar with those users. */
    public void stopCalendarShareToUsers(List<Long> userIds, final Callback<Void> callback) {
        ServiceLocator.get(CalendarIService.class).stopShareToUsers(new ArrayList<>(userIds), new RequestHandler<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                callback.onSuccess(null);
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }
        });
    }
}
