package com.alibaba.android.user.login.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

/** Takes the user to the settings where the SIM that carries mobile data is chosen. */
public final class SimCardSwitchDialog {
    private static final SimCardSwitchDialog INSTANCE = new SimCardSwitchDialog();
    private FailCallback failCallback;

    /** Told when the settings can't be opened. */
    public interface FailCallback {
        void onFailure();
    }

    private SimCardSwitchDialog() {
    }

    public static SimCardSwitchDialog getInstance() {
        return INSTANCE;
    }

    public SimCardSwitchDialog setFailCallback(FailCallback callback) {
        failCallback = callback;
        return this;
    }

    public void show(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS));
        } catch (ActivityNotFoundException e) {
            if (failCallback != null) {
                failCallback.onFailure();
            }
        }
    }
}
