/*
 * Shows the users linked with the anchor as a plain text list, one display name per line.
 * updateUserList replaces the stored ids and rewrites the text. It uses the name plugin when given
 * and falls back to the raw id. The link start time is only stored and returned here.
 */
package com.alibaba.android.dingtalk.live.ui.linkmic.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** The list of users linked with the anchor, with how long the link runs. */
public class LinkMicCallListDialog extends LinkMicDialog {
    private final TextView contentView;

    public LinkMicCallListDialog(Activity activity, int type, com.alibaba.android.dingtalk.live.plugins.define.LiveUserNameDisplayPlugin nameDisplay, boolean landscape) {
        super(activity, 0);
        // The text view is built in the constructor, so updateUserList can fill it before onCreate
        // sets it as content.
        contentView = new TextView(activity);
        this.nameDisplay = nameDisplay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    public TextView getContentView() {
        return contentView;
    }

    private final com.alibaba.android.dingtalk.live.plugins.define.LiveUserNameDisplayPlugin nameDisplay;
    private final java.util.List<Long> userIds = new java.util.ArrayList<>();
    private long linkMicStartTime;

    public void updateUserList(java.util.List<Long> ids) {
        // The list is replaced, not merged. A null list leaves it empty and the text blank.
        userIds.clear();
        if (ids != null) {
            userIds.addAll(ids);
        }
        StringBuilder names = new StringBuilder();
        for (Long uid : userIds) {
            if (names.length() > 0) {
                names.append('\n');
            }
            // Without a name plugin, each line shows the numeric id.
            names.append(nameDisplay == null ? String.valueOf(uid) : nameDisplay.getDisplayName(uid));
        }
        getContentView().setText(names);
    }

    public java.util.List<Long> getUserIds() {
        // This returns the dialog's own list, so changes made by a caller change it too.
        return userIds;
    }

    public void setLinkMicStartTime(long startTime) {
        this.linkMicStartTime = startTime;
    }

    public long getLinkMicStartTime() {
        return linkMicStartTime;
    }
}
