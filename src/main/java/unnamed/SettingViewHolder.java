/*
 * Binds an ISetting to a title and a checkbox and routes row taps by the setting's runtime type.
 * bind must run before onItemClick, since both read the same setting field. Taps go to whichever
 * of the three listeners matches CalendarFolder, FolderGroup or any other setting.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.calendar.setting.OnFolderClickListener;
import com.alibaba.android.calendar.setting.OnFolderGroupClickListener;
import com.alibaba.android.calendar.setting.OnFolderSelectedListener;
import com.alibaba.android.calendar.setting.object.ISetting;

/**
 * A row of the drawer's list, kept as the row view's tag: a tap on a folder shows or hides it, on
 * a group folds or unfolds it, and on any other row goes to the click listener.
 */
public class SettingViewHolder {
    public final TextView titleView;
    public final CheckBox checkBox;
    public ISetting setting;
    private final OnFolderSelectedListener folderListener;
    private final OnFolderGroupClickListener groupListener;
    private final OnFolderClickListener clickListener;

    public SettingViewHolder(View itemView, OnFolderSelectedListener folderListener, OnFolderGroupClickListener groupListener,
            OnFolderClickListener clickListener) {
        this.titleView = itemView.findViewById(CalendarIdRes.tv_setting_title);
        this.checkBox = itemView.findViewById(CalendarIdRes.cb_setting_visible);
        this.folderListener = folderListener;
        this.groupListener = groupListener;
        this.clickListener = clickListener;
    }

    /**
     * A folder shows the checkbox, set from isVisible. A group hides it and appends an up triangle
     * to the title when expanded or a down triangle when collapsed. Any other row hides it. Every
     * branch sets visibility, so a row bound again never keeps a checkbox from its earlier
     * setting.
     */
    public void bind(ISetting setting) {
        this.setting = setting;
        titleView.setText(setting.getTitle());
        if (setting instanceof CalendarFolder) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(((CalendarFolder) setting).isVisible());
        } else if (setting instanceof FolderGroup) {
            checkBox.setVisibility(View.GONE);
            titleView.setText(setting.getTitle() + (((FolderGroup) setting).isExpanded() ? " \u25B2" : " \u25BC"));
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }

    public void onItemClick() {
        if (setting instanceof CalendarFolder) {
            CalendarFolder folder = (CalendarFolder) setting;
            if (folderListener != null) {
                // Passes the opposite of the current visibility, so a visible folder asks to be
                // hidden. The folder itself is not changed here, so the checkbox updates only when
                // the row is bound again.
                folderListener.onSelected(folder, !folder.isVisible());
            }
        } else if (setting instanceof FolderGroup) {
            if (groupListener != null) {
                groupListener.onClick((FolderGroup) setting);
            }
        } else if (clickListener != null) {
            clickListener.onClick(setting);
        }
    }
}
