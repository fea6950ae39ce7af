package unnamed;

import com.alibaba.android.calendar.data.callback.SingleCallback;

/** Finds a calendar folder among the folders that the calendar controller loaded from the server. */
public final class MailFolderManager {
    private static final MailFolderManager INSTANCE = new MailFolderManager();

    private MailFolderManager() {
    }

    public static MailFolderManager getInstance() {
        return INSTANCE;
    }

    /** The folder of the id, or null when no loaded folder has it. */
    public void getFolder(String folderId, SingleCallback<MailFolder> callback) {
        for (CalendarFolder folder : CalendarController.getInstance().getFolders()) {
            if (folder.getFolderId().equals(folderId)) {
                callback.onResult(new MailFolder(folder));
                return;
            }
        }
        callback.onResult(null);
    }
}
