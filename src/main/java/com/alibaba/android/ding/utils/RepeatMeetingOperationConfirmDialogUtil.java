package com.alibaba.android.ding.utils;

import android.app.Activity;
import android.app.Dialog;

import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;

/** Asks which meetings of a series an operation is for: the whole series (first item) or this one (second). */
public final class RepeatMeetingOperationConfirmDialogUtil {
    /** Hears the choice; onCancel when the dialog is closed without one. */
    public interface RepeatMeetingOperationConfirmCallback {
        void onChooseFollowAll();

        void onChooseOnlyOne();

        void onCancel();
    }

    private RepeatMeetingOperationConfirmDialogUtil() {
    }

    public static Dialog show(Activity activity, String[] items, RepeatMeetingOperationConfirmCallback callback) {
        return new android.app.AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        callback.onChooseFollowAll();
                    } else {
                        callback.onChooseOnlyOne();
                    }
                })
                .setOnCancelListener(dialog -> callback.onCancel())
                .create();
    }
}
