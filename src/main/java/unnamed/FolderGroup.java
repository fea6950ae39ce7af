package unnamed;

import com.alibaba.android.calendar.setting.object.FolderType;
import com.alibaba.android.calendar.setting.object.ISetting;

/** The drawer's heading of one kind of folder; folded, it hides its folders. */
public class FolderGroup implements ISetting {
    private final FolderType folderType;
    private final String title;
    private final boolean expanded;

    public FolderGroup(FolderType folderType, String title, boolean expanded) {
        this.folderType = folderType;
        this.title = title;
        this.expanded = expanded;
    }

    /** One group per kind, so the kind's name is the group's id. */
    public String getGroupId() {
        return folderType.name();
    }

    public FolderType getFolderType() {
        return folderType;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public String getBizId() {
        return getGroupId();
    }

    @Override
    public String getTitle() {
        return title;
    }
}
