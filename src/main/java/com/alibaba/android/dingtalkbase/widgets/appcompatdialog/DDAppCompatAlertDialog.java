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

        private AlertDialog shown;

        /** Shows the dialog and keeps it, so that the builder can close it. */
        @Override
        public AlertDialog show() {
            shown = super.show();
            return shown;
        }

        /** Closes the dialog that show() opened. */
        public void dismiss() {
            if (shown != null) {
                shown.dismiss();
            }
        }

        /** Whether the dialog that show() opened is on screen. */
        public boolean isShowing() {
            return shown != null && shown.isShowing();
        }

        /** The dialog that show() opened, or null before. */
        public AlertDialog getDialog() {
            return shown;
        }

        /** The dialog cannot show: its context is a screen that finishes or is gone. */
        public boolean cannotShow() {
            android.content.Context context = getContext();
            while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            return !(context instanceof android.app.Activity) || ((android.app.Activity) context).isFinishing() || ((android.app.Activity) context).isDestroyed();
        }

        private Boolean canceledOnTouchOutside;

        /** Whether a tap outside the dialog closes it (set on the dialog that show() makes). */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        @Override
        public AlertDialog create() {
            AlertDialog dialog = super.create();
            if (canceledOnTouchOutside != null) {
                dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            }
            return dialog;
        }
    }
}
