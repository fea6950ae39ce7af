/*
 * Records the request's common values through the base task, then looks up the Alipay app by
 * package name. A missing package ends the task with an error at once; otherwise execute still
 * reports an error through the callback.
 */
package com.alibaba.android.user.identify.tasks;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Signs in with the user's Alipay account through the Alipay app's authorization; without the
 * Alipay app the sign-in fails at once.
 */
public class AlipayLoginTask extends IdentifyBaseTask {
    static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public AlipayLoginTask(Activity activity, String requestTag) {
        super(activity, requestTag);
    }

    @Override
    public void execute(Params params) {
        // Must run first: it fills loginId, the statistics key, bizType, sceneId, source, clientId
        // and deviceId from params and this task's names.
        super.execute(params);
        try {
            // getPackageInfo throws NameNotFoundException when no package with this name is
            // installed.
            activity.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            getCallback().onError("", "Alipay is not installed");
            return;
        }
        getCallback().onError("", "Alipay authorization is not available");
    }

    @Override
    public String getTaskName() {
        return "alipay";
    }

    @Override
    public void onTmpCodeMissing() {
    }

    @Override
    public void onLoginSucceeded() {
    }

    @Override
    public String getLoginType() {
        return "alipay";
    }
}
