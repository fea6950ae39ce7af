/*
 * Represents one calendar folder for the drawer: a fixed id, name and folder type, plus a visible
 * flag that CalendarController changes in place on the shared instance. Through ISetting, getBizId
 * returns the folder id and getTitle the name, so the drawer can treat the folder as a generic
 * setting.
 */
package unnamed;

import com.alibaba.android.calendar.setting.object.FolderType;
import com.alibaba.android.calendar.setting.object.ISetting;

/** A calendar folder as the drawer lists it: its id, name, kind and whether its events show. */
public class CalendarFolder implements ISetting {
    private final String folderId;
    private final String name;
    private final FolderType folderType;
    private boolean visible;

    public CalendarFolder(String folderId, String name, FolderType folderType, boolean visible) {
        this.folderId = folderId;
        this.name = name;
        this.folderType = folderType;
        this.visible = visible;
    }

    public String getFolderId() {
        return folderId;
    }

    public FolderType getFolderType() {
        return folderType;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public String getBizId() {
        return folderId;
    }

    @Override
    public String getTitle() {
        return name;
    }
}
