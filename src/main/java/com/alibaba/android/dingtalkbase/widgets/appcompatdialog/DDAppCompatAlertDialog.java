package com.alibaba.android.dingtalkbase.widgets.appcompatdialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The app's AppCompat alert dialog. */
public class DDAppCompatAlertDialog {
    private DDAppCompatAlertDialog() {
    }

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
