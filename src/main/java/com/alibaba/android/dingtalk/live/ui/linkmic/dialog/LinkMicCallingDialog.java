/*
 * Holds a bare text view as its whole content, created in the constructor so callers can fill it
 * through getContentView before the dialog is shown.
 */
package com.alibaba.android.dingtalk.live.ui.linkmic.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows that the link-mic request of the user is calling the anchor. */
public class LinkMicCallingDialog extends LinkMicDialog {
    private final TextView contentView;

    public LinkMicCallingDialog(Activity activity) {
        super(activity, 0);
        contentView = new TextView(activity);
        // A touch outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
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
