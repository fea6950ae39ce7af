/*
 * One eagerly made instance serves every caller. getSettings rebuilds the whole row list on each
 * call from two sources: device-calendar folders come from SystemCalendarManager and all other
 * folders from CalendarController. init and prepareForShow refresh the device source so the next
 * build sees current calendars. The selection and click handlers change the folder or the group
 * state, then call notifyDataChanged so the single listener can rebuild; release only detaches
 * that listener.
 */
package unnamed;

import com.alibaba.android.calendar.setting.OnDrawerDataChangeListener;
import com.alibaba.android.calendar.setting.object.FolderType;
import com.alibaba.android.calendar.setting.object.ISetting;
import com.alibaba.dingtalk.cmailbase.calendar.MailCalendarInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the calendar drawer: a group per kind of folder that has folders (shared, Ding,
 * mail, device), its folders while it is unfolded, then the settings and help rows. It tells its
 * listener when the folders or their states change.
 */
public final class DrawerDataManager {
    /**
     * Shared by all callers, so a second setDataChangeListener replaces the first listener.
     */
    private static final DrawerDataManager INSTANCE = new DrawerDataManager();
    private OnDrawerDataChangeListener listener;

    private DrawerDataManager() {
    }

    public static DrawerDataManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        SystemCalendarManager.getInstance().refresh();
    }

    public void setDataChangeListener(OnDrawerDataChangeListener listener) {
        this.listener = listener;
    }

    /** The device's calendars are read again before the drawer opens. */
    public void prepareForShow() {
        SystemCalendarManager.getInstance().refresh();
    }

    /**
     * Folders and group expansion stay with their managers; only the callback is dropped.
     */
    public void release() {
        listener = null;
    }

    /**
     * Rows come in a fixed order. For example, if only Ding and device folders exist: the Ding
     * header (plus its folders if unfolded), the device header (plus its folders), the settings
     * row, then help rows keyed "user_question" and "help_doc". Each call returns a new list.
     */
    public List<ISetting> getSettings() {
        List<ISetting> settings = new ArrayList<>();
        addGroup(settings, FolderType.SHARE_FOLDER, CalendarStringRes.dt_calendar_drawer_group_share);
        addGroup(settings, FolderType.DING_DING, CalendarStringRes.dt_calendar_drawer_group_ding);
        addGroup(settings, FolderType.ALI_MAIL, CalendarStringRes.dt_calendar_drawer_group_mail);
        addGroup(settings, FolderType.SYSTEM_CALENDAR, CalendarStringRes.dt_calendar_drawer_group_system);
        settings.add(new NavigableSetting(ResourceUtils.getString(CalendarStringRes.dt_calendar_drawer_setting)));
        settings.add(new HelpSetting("user_question", ResourceUtils.getString(CalendarStringRes.dt_calendar_drawer_user_question)));
        settings.add(new HelpSetting("help_doc", ResourceUtils.getString(CalendarStringRes.dt_calendar_drawer_help_doc)));
        return settings;
    }

    /**
     * Filters the source by type, and for mail folders may overwrite the visibility of the shared
     * folder objects while building.
     */
    private void addGroup(List<ISetting> settings, FolderType type, int titleRes) {
        List<CalendarFolder> folders = new ArrayList<>();
        List<CalendarFolder> source = type == FolderType.SYSTEM_CALENDAR
                ? SystemCalendarManager.getInstance().getFolders() : CalendarController.getInstance().getFolders();
        for (CalendarFolder folder : source) {
            if (folder.getFolderType() == type) {
                // Without the mail folder's own sync, the mail calendar shows as the local switch says.
                if (type == FolderType.ALI_MAIL && !CalendarGrayUtil.isMailFolderSyncEnabled()) {
                    folder.setVisible(CalendarPreferences.getInstance().isMailCalendarEnabled());
                }
                folders.add(folder);
            }
        }
        // A type with no folders adds neither a header nor rows.
        if (folders.isEmpty()) {
            return;
        }
        // A folded group adds its header only.
        boolean expanded = CalendarController.getInstance().isGroupExpanded(type.name());
        settings.add(new FolderGroup(type, ResourceUtils.getString(titleRes), expanded));
        if (expanded) {
            settings.addAll(folders);
        }
    }

    /** The group's new folding is already kept by the controller. */
    public void onGroupClick(FolderGroup group) {
        notifyDataChanged();
    }

    /**
     * Flips the stored expansion relative to the group's current state before notifying, whereas
     * onGroupClick only notifies.
     */
    public void onSystemGroupClick(FolderGroup group) {
        CalendarController.getInstance().setGroupExpanded(group.getGroupId(), !group.isExpanded());
        notifyDataChanged();
    }

    public void onFolderSelected(CalendarFolder folder, boolean visible) {
        folder.setVisible(visible);
        notifyDataChanged();
    }

    /**
     * When mail-folder sync is off, the next getSettings resets this folder's visibility from the
     * local mail-calendar switch.
     */
    public void onMailFolderSelected(CalendarFolder folder, boolean visible) {
        folder.setVisible(visible);
        notifyDataChanged();
    }

    public void onSystemFolderSelected(CalendarFolder folder, boolean visible) {
        folder.setVisible(visible);
        notifyDataChanged();
    }

    /**
     * True only when the mail interface exists and reports a non-null current account name.
     */
    public boolean hasMailAccount() {
        MailCalendarInterface mail = MailCalendarInterface.getInstance();
        return mail != null && mail.getCurrentAccountName() != null;
    }

    /**
     * Does nothing without a listener, and calls it synchronously on the caller's thread.
     */
    public void notifyDataChanged() {
        if (listener != null) {
            listener.onDataChanged();
        }
    }
}
