package com.alibaba.android.dingtalkbase.widgets.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/** The app's progress dialog: a title, a message and a spinner. */
public class DDProgressDialog extends ProgressDialog {
    public DDProgressDialog(Context context) {
        super(context);
    }
}
