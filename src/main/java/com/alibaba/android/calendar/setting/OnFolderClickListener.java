package com.alibaba.android.calendar.setting;

import com.alibaba.android.calendar.setting.object.ISetting;

/** Told that the user tapped a setting row; true when the tap was handled. */
public interface OnFolderClickListener {
    boolean onClick(ISetting setting);
}
