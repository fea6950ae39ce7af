package com.alibaba.android.teleconf.operation;

import android.app.Activity;

import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.dingtalk.telebase.TelConfInterface;
import com.alibaba.dingtalk.telebase.models.TelQuickStartSource;

/** The conference module's quick actions. */
public final class OperationManager {
    private static final OperationManager INSTANCE = new OperationManager();

    private OperationManager() {
    }

    public static OperationManager getInstance() {
        return INSTANCE;
    }

    /** Calls the user at once, the way the module's quick start does. */
    public void quickStart(Activity activity, UserIdentityObject user, TelQuickStartSource source) {
        TelConfInterface.getInstance().quickStartCall(activity, user, source);
    }
}
