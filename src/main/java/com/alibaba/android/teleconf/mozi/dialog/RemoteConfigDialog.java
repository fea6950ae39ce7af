package com.alibaba.android.teleconf.mozi.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import unnamed.ActivityUtils;
import unnamed.LicenseErrorModel;
import unnamed.StringUtils4;

/** The pop-up that the server configures for a refused licence: its message, with an OK button. */
public final class RemoteConfigDialog {
    private RemoteConfigDialog() {
    }

    /** Shows the model's message; false when there is nothing to show or no screen to show it on. */
    public static boolean show(Activity activity, LicenseErrorModel model, Object onPositive, Object onNegative, Object onDismiss) {
        if (!ActivityUtils.isActivityAlive(activity) || model == null || StringUtils4.isBlank(model.popUpsMsg)) {
            return false;
        }
        new AlertDialog.Builder(activity).setMessage(model.popUpsMsg).setPositiveButton(android.R.string.ok, null).show();
        return true;
    }
}
