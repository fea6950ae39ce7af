package com.alibaba.android.teleconf.mozi.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import unnamed.ActivityUtils;
import unnamed.LicenseErrorModel;
import unnamed.StringUtils4;

/** The pop-up that the server configures for a refused licence: its message, with an OK button and the caller's second action. */
public final class RemoteConfigDialog {
    private RemoteConfigDialog() {
    }

    /** Shows the model's message, OK running onPositive and a second button onNegative when they are given; false when there is nothing to show or no screen to show it on. */
    public static boolean show(Activity activity, LicenseErrorModel model, Object onPositive, Object onNegative, Object onDismiss) {
        if (!ActivityUtils.isActivityAlive(activity) || model == null || StringUtils4.isBlank(model.popUpsMsg)) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(model.popUpsMsg)
                .setPositiveButton(android.R.string.ok, onPositive instanceof Runnable ? (dialog, which) -> ((Runnable) onPositive).run() : null);
        if (onNegative instanceof Runnable) {
            // the second action of the pop-up (for a licence seat refused: choose the members again)
            builder.setNegativeButton(com.alibaba.android.rimet.R.string.conf_license_choose_again, (dialog, which) -> ((Runnable) onNegative).run());
        }
        builder.show();
        return true;
    }
}
