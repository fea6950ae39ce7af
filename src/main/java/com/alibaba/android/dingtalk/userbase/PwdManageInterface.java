package com.alibaba.android.dingtalk.userbase;

import android.content.Context;

import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

import unnamed.AppContextHolder;

/** The signed-in user's screen-lock passcode, kept on the device per user. */
public class PwdManageInterface {
    static final String PREFS = "pwd_lock";

    /** The passcode of the signed-in user, or null when none is set. Answered on the main thread. */
    public void getPasscode(Callback<String> callback) {
        Context context = AppContextHolder.getInstance().getContext();
        String key = "passcode_" + UserContext.getInstance().getCurrentUid();
        String passcode = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
        CallbackUtils.post(() -> callback.onSuccess(passcode));
    }
}
