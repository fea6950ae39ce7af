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
        ServiceLocator.get(CalendarIService.class).listFolders(new RequestHandler<List<CalendarFolder>>() {
            @Override
            public void onSuccess(List<CalendarFolder> result) {
                folders.clear();
                if (result != null) {
                    folders.addAll(result);
                }
                DrawerDataManager.getInstance().notifyDataChanged();
            }

            @Override
            public void onException(String code, String reason) {
                AppLogger2.log("[CalendarController] syncFolders failed: ", code, " ", reason);
            }
        });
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
}
