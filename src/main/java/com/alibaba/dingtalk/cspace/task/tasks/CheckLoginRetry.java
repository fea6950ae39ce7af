/*
 * Runs one delayed login retry: CheckLoginCallback posts it to the main-thread handler, and it
 * logs and calls checkLogin on the same task with the callback's retryCount plus one, which the
 * next callback compares against its limit of 2.
 */
package com.alibaba.dingtalk.cspace.task.tasks;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class CheckLoginRetry implements Runnable {
    private static transient IpChange $ipChange;
    public final CheckLoginCallback callback;

    public CheckLoginRetry(CheckLoginCallback checkLoginCallback) {
        this.callback = checkLoginCallback;
    }

    @Override
    public void run() {
        if (AndroidInstantRuntime.support($ipChange, "1524511209")) {
            $ipChange.ipc$dispatch("1524511209", new Object[]{this});
            return;
        }
        this.callback.task.logWarn("checkLogin: retry");
        CheckLoginCallback checkLoginCallback = this.callback;
        checkLoginCallback.task.checkLogin(checkLoginCallback.retryCount + 1);
    }
}
