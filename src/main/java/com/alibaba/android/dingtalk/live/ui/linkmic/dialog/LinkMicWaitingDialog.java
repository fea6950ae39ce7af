/*
 * Holds one text view as its whole content, created in the constructor so callers can set its text
 * through getContentView before or after the dialog is shown.
 */
package com.alibaba.android.dingtalk.live.ui.linkmic.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows that the user waits in the link-mic queue of the anchor. */
public class LinkMicWaitingDialog extends LinkMicDialog {
    private final TextView contentView;

    public LinkMicWaitingDialog(Activity activity) {
        super(activity, 0);
        contentView = new TextView(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    public TextView getContentView() {
        return contentView;
    }
}
