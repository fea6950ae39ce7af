package com.alibaba.android.calendar.setting;

import unnamed.FolderGroup;

/** Told that the user tapped a folder group's row (to fold or unfold it). */
public interface OnFolderGroupClickListener {
    void onClick(FolderGroup group);
}
