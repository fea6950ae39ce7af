/*
 * Runs a DingTalk SSO login from a user id, auth code and corp id. execute rejects params that are
 * not DtLoginParams or that lack any of the three values, reporting a parameter error through the
 * callback. Otherwise it starts usability tracking and calls loginByDt, which sends the request
 * with a listener tied to requestTag. A server result goes to the inherited handleLoginResult, and
 * a failure is reported as a failed step and then passed to the callback's onError. The remaining
 * overrides give the task name and login type and report success or a missing tmp code.
 */
package com.alibaba.android.user.identify.tasks;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.doraemon.usability.ZeroUsability;

import unnamed.LoginService;
import unnamed.AppContextHolder;
import unnamed.StringIds;
import unnamed.CallbackWrapper;

/**
 * DingTalk钉钉登录
 *
 */
public class DtLoginTask extends IdentifyBaseTask {

    public DtLoginTask(Activity activity, String requestTag) {
        super(activity, requestTag);
    }

    @Override
    public void execute(Params params) {
        super.execute(params);

        // instanceof is false for null, so a null params also takes this error path, with an empty
        // error code.
        if (!(params instanceof DtLoginParams)) {
            getCallback().onError("", AppContextHolder.getInstance().getContext().getString(StringIds.dt_user_common_error_param_invalid));
            return;
        }

        final DtLoginParams dtLoginParams = (DtLoginParams) params;
        final String uid = dtLoginParams.getUid();
        final String authCode = dtLoginParams.getAuthCode();
        final String corpId = dtLoginParams.getCorpId();

        // TextUtils.isEmpty treats both null and "" as empty, so a partly filled DtLoginParams is
        // rejected before any network call.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(authCode) || TextUtils.isEmpty(corpId)) {
            getCallback().onError("", AppContextHolder.getInstance().getContext().getString(StringIds.dt_user_common_error_param_invalid));
            return;
        }

        // Tracking starts only after validation passes, so rejected params never produce a start
        // report.
        ZeroUsability.reportStart("Login", "Login", params.getTrackId());
        loginByDt(uid, authCode, corpId);
    }

    public final void loginByDt(String uid, String authCode, String corpId) {

        // The wrapped listener is registered under requestTag, and the anonymous listener's
        // callbacks drive the rest of the flow.
        ApiEventListener listener = CallbackWrapper.wrap(new ApiEventListener<LoginResultModel>() {
            @Override
            public void onDataReceived(LoginResultModel loginResult) {
                handleLoginResult(loginResult);
            }

            @Override
            public void onException(final String errCode, final String errMsg) {
                // Network or server exceptions are recorded as a failed "ServerLoginByDt" step
                // before the error code and message are forwarded unchanged.
                ZeroUsability.reportStepFail("Login", "Login", "ServerLoginByDt", errCode, errMsg);
                getCallback().onError(errCode, errMsg);
            }

            @Override
            public void onProgress(Object data, int progress) {
            }
        }, ApiEventListener.class, requestTag);

        //by login
        LoginService.getInstance().loginByDt(uid, authCode, corpId, "login", listener);
    }

    @Override
    public String getTaskName() {
        return "SSO_DT";
    }

    @Override
    public void onTmpCodeMissing() {
        ZeroUsability.reportStepFail("Login", "Login", "ServerLoginByDt",
            "11044", "tmpCode");
    }

    @Override
    public void onLoginSucceeded() {
        ZeroUsability.reportStepSuccess("Login", "Login", "ServerLoginByDt");
    }

    @Override
    public String getLoginType() {
        return "SSO_DT";
    }

    /**
     * Returns true, which is the only place these tasks mark themselves as SSO.
     */
    @Override
    public boolean isSsoLogin() {
        return true;
    }

    public static final class DtLoginParams extends Params {

        public String uid;
        public String authCode;
        public String corpId;

        public DtLoginParams(String uid, String authCode, String corpId) {
            // The base constructor's two arguments get empty values, so the DT credentials live
            // only in this class's fields.
            super("", "");
            this.uid = uid;
            this.authCode = authCode;
            this.corpId = corpId;
        }

        public String getUid() {
            return uid;
        }

        public String getAuthCode() {
            return authCode;
        }

        public String getCorpId() {
            return corpId;
        }

    }

}
