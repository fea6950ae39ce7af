package com.alibaba.android.user.identify.tasks;

import android.app.Activity;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;

/**
 * One way of signing in: a subclass sends its request, and the server's answer goes through
 * handleLoginResult to the callback that the presenter set.
 */
public abstract class IdentifyBaseTask {
    /** Where a task's outcome goes. */
    public interface Callback {
        void onSuccess(Result result);

        void onError(String code, String message);
    }

    /** What a sign-in is asked with. */
    public static class Params {
        public String loginId;
        public String password;
        public String extra;
        public String trackId;

        public Params(String loginId, String password) {
            this.loginId = loginId;
            this.password = password;
        }

        public String getTrackId() {
            return trackId;
        }

        /** Task-specific text, e.g. the number as "stateCode-mobile". */
        public String getExtra() {
            return extra;
        }
    }

    /** The parameters that a screen hands a task before it runs. */
    public static class TaskParams extends Params {
        public TaskParams() {
            this("", null, null);
        }

        public TaskParams(String loginId, String password, String extra) {
            super(loginId, password);
            this.extra = extra;
        }
    }

    /** A task's outcome. */
    public static class Result {
        public String loginId;
        public String verifyCode;
        public IdentifyResultStatus status;
        public LoginResultModel loginResult;

        public void setLoginId(String loginId) {
            this.loginId = loginId;
        }

        public void setVerifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
        }

        public void setStatus(IdentifyResultStatus status) {
            this.status = status;
        }
    }

    public final Activity activity;
    public final String requestTag;
    public TaskParams taskParams;
    public String statisticsKey;
    public String loginId;
    public String bizType;
    public String sceneId;
    public String clientId;
    public String deviceId;
    public String source;
    /** The profile that a new account starts with, if the screen gave one. */
    public UserProfileModel profileModel;
    private Callback callback;

    public IdentifyBaseTask(Activity activity, String requestTag) {
        this.activity = activity;
        this.requestTag = requestTag;
    }

    public void setParams(TaskParams params) {
        taskParams = params;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }

    /** Takes the request's common values; the subclass then sends its request. */
    public void execute(Params params) {
        loginId = params.loginId;
        statisticsKey = getTaskName() + "." + requestTag;
        bizType = getLoginType();
        sceneId = requestTag;
        source = getTaskName();
        clientId = activity.getPackageName();
        deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A signed-in answer carries the one-time code for the IM engine; without it the sign-in fails. */
    public void handleLoginResult(LoginResultModel result) {
        if (result == null || TextUtils.isEmpty(result.tmpCode)) {
            onTmpCodeMissing();
            getCallback().onError("11044", "tmpCode");
            return;
        }
        onLoginSucceeded();
        Result outcome = new Result();
        outcome.setLoginId(loginId);
        outcome.setStatus(IdentifyResultStatus.SUCCESS);
        outcome.loginResult = result;
        getCallback().onSuccess(outcome);
    }

    public abstract String getTaskName();

    public abstract void onTmpCodeMissing();

    public abstract void onLoginSucceeded();

    public abstract String getLoginType();

    public boolean isSsoLogin() {
        return false;
    }
}
