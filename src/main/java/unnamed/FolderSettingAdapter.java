/*
 * Shows a list of drawer settings through one inflated row layout whose view holder binds each
 * item. It passes along the three click and selection listeners given at construction. setSettings
 * copies the given list, a null list clearing it, then asks the list to redraw.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.android.calendar.setting.OnFolderClickListener;
import com.alibaba.android.calendar.setting.OnFolderGroupClickListener;
import com.alibaba.android.calendar.setting.OnFolderSelectedListener;
import com.alibaba.android.calendar.setting.object.ISetting;

import java.util.ArrayList;
import java.util.List;

/** The drawer's rows: folder groups, their folders, and the setting and help rows. */
public class FolderSettingAdapter extends BaseAdapter {
    private final Activity activity;
    private final OnFolderSelectedListener folderListener;
    private final OnFolderGroupClickListener groupListener;
    private final OnFolderClickListener clickListener;
    /**
     * The adapter's own copy, so later changes to the list passed to setSettings do not reach it
     * until setSettings is called again.
     */
    private final List<ISetting> settings = new ArrayList<>();

    public FolderSettingAdapter(Activity activity, OnFolderSelectedListener folderListener,
            OnFolderGroupClickListener groupListener, OnFolderClickListener clickListener) {
        this.activity = activity;
        this.folderListener = folderListener;
        this.groupListener = groupListener;
        this.clickListener = clickListener;
    }

    public void setSettings(List<ISetting> newSettings) {
        settings.clear();
        if (newSettings != null) {
            settings.addAll(newSettings);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return settings.size();
    }

    @Override
    public ISetting getItem(int position) {
        return settings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused only when it carries this adapter's holder. Otherwise a fresh
        // row is inflated, left unattached because the list adds it itself, and given a holder
        // built with the listeners.
        if (view == null || !(view.getTag() instanceof SettingViewHolder)) {
            view = LayoutInflater.from(activity).inflate(CalendarLayoutRes.calendar_drawer_setting_item, parent, false);
            view.setTag(new SettingViewHolder(view, folderListener, groupListener, clickListener));
        }
        ((SettingViewHolder) view.getTag()).bind(getItem(position));
        return view;
    }
}
