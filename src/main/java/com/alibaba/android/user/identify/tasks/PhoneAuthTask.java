/*
 * Performs one-tap phone login. execute checks device support, reads an optional
 * "stateCode-mobile" extra and then requests a carrier token. ConfigHelper.isSimAuthEnabled
 * chooses between two token providers, and a failed token request is retried until retryCount
 * reaches 3. Once a token arrives, loginByAccessToken sends it, together with stateCode and
 * mobile, to the server. The overridden handleLoginResult then sorts the result into a
 * second-verification request, a server error or normal handling by the base class. retryCount,
 * stateCode and mobile are instance state that execute sets and the token callbacks and login
 * request read later.
 */
package com.alibaba.android.user.identify.tasks;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.dingtalk.userbase.idl.AliyunTokenLoginModel;
import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.login.LoginErrorHandler;
import com.alibaba.android.user.statistic.StatisticsManager;
import com.alibaba.android.user.statistic.StatisticsModel;
import com.alibaba.dingtalk.android.phoneauth.PhoneAuthInterface;
import com.alibaba.dingtalk.android.phoneauth.model.Token;
import com.alibaba.doraemon.usability.ZeroUsability;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.ConfigHelper;
import unnamed.LoginService;
import unnamed.PhoneAuthManager;
import unnamed.ResourceUtils;
import unnamed.AppContextHolder;
import unnamed.CallbackWrapper;
import unnamed.JsonParser;
import unnamed.StringIds;

/**
 * 一键登录
 *
 */
public class PhoneAuthTask extends IdentifyBaseTask {

    /**
     * Counts token attempts. execute sets it to 1, the first failure raises it to 2 and retries,
     * and the second failure raises it to 3 and retries. The third failure sees 3 and reports the
     * error, so one execute makes at most three token requests.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * stateCode and mobile are null unless the extra splits into exactly two parts, and they are
     * sent as they are in the login model.
     */
    public String stateCode;
    public String mobile;
    public LoginErrorHandler errorHandler;

    public PhoneAuthTask(Activity activity, String requestTag) {
        super(activity, requestTag);
        errorHandler = new LoginErrorHandler();
    }

    /**
     * The checks run in a fixed order: a null result, then a second verification, then a server
     * error, and only then the base class's handling.
     */
    @Override
    public void handleLoginResult(LoginResultModel result) {
        if (result == null) {
            getCallback().onError("", "login result is null");
            return;
        }

        Result callBackResult = new Result();

        // A second-verification demand is reported through onSuccess with status NEEDAGAIN,
        // loginId and the verify code, not through onError.
        if (!TextUtils.isEmpty(result.verify2nd)) { // need 2nd verification
            ZeroUsability.reportStepFail("Login", "Register", "ServerLoginByAliyunToken",
                "11067", "verify2nd");
            callBackResult.setLoginId(loginId);
            callBackResult.setVerifyCode(result.verify2nd);
            callBackResult.setStatus(IdentifyResultStatus.NEEDAGAIN);
            getCallback().onSuccess(callBackResult);
            return;
        }

        // Only onNext, directly or through onAlertNext, passes the server's errCode and reason to
        // the callback. The h5Handled, onRetry and onCancel paths send nothing to the callback
        // here.
        if (result.genericErrorModel != null) {
            ZeroUsability.reportStepFail("Login", "Register", "ServerLoginByAliyunToken",
                result.genericErrorModel.errCode, result.genericErrorModel.reason);
            errorHandler.handleError(result.genericErrorModel, new LoginErrorHandler.ErrorCallback() {
                @Override
                public void h5Handled(String url, String routeUrl) {
                    // do nothing
                }

                @Override
                public void onAlertNext(FragmentActivity activity) {
                    onNext();
                }

                @Override
                public void onNext() {
                    getCallback().onError(result.genericErrorModel.errCode,
                        result.genericErrorModel.reason);
                }

                @Override
                public void onRetry() {

                }

                @Override
                public void onCancel(String errorCode) {

                }
            });
        } else {
            super.handleLoginResult(result);
        }
    }

    @Override
    public void execute(Params params) {
        super.execute(params);

        // With SIM auth enabled the device must pass PhoneAuthInterface's check as well as
        // PhoneAuthManager's, which is always checked.
        if (ConfigHelper.isSimAuthEnabled() && !PhoneAuthInterface.getInstance().isSupported()) {
            getCallback().onError("", "not support the device");
            return;
        }

        if (!PhoneAuthManager.isPhoneAuthSupported()) {
            getCallback().onError("", "not support the device");
            return;
        }

        // extra is "stateCode-mobile"
        if (!TextUtils.isEmpty(params.getExtra())) {
            // For example, "86-123" gives stateCode "86" and mobile "123". "a-b-c" gives three
            // parts, and "86-" gives one part because split drops trailing empty strings, so both
            // are ignored.
            String[] results = params.getExtra().split("-");
            if (results.length == 2) {
                stateCode = results[0];
                mobile = results[1];
            }
        }

        // The first token request is counted here, so the callbacks compare against a count that
        // already includes it.
        retryCount.addAndGet(1);
        requestToken();
    }

    public final void requestToken() {
        // The token sub-step is ended on success in both branches, and on failure it is closed
        // with commitFailed instead.
        StatisticsManager.getInstance().beginSub(statisticsKey, StatisticsModel.Keys.Sub.tokenSub);

        if (ConfigHelper.isSimAuthEnabled()) {
            PhoneAuthInterface.getInstance().requestToken(new ApiEventListener<Token>() {
                @Override
                public void onDataReceived(Token token) {
                    ZeroUsability.reportStepSuccess("Login", "Register", "SimPhoneGetToken");
                    StatisticsManager.getInstance().endSub(statisticsKey, StatisticsModel.Keys.Sub.tokenSub);
                    // Statistics have already been ended here, so a null token is reported only as
                    // an error, with no failed status.
                    if (token != null) {
                        loginByAccessToken(token.token);
                    } else {
                        getCallback().onError("", "TokenRet is null");
                    }
                }

                @Override
                public void onException(final String errorCode, final String errorMessage) {
                    ZeroUsability.reportStepFail("Login", "Register", "SimPhoneGetToken", errorCode, errorMessage);

                    StatisticsManager.getInstance().commitFailed(statisticsKey, StatisticsModel.Keys.Status.failed);
                    // After the third failure, one specific provider error code gets a phone-auth
                    // hint message, and every other code gets the generic network error.
                    if (retryCount.get() >= 3) {
                        if (TextUtils.equals(errorCode, "600021")) {
                            getCallback().onError("", ResourceUtils.getString(StringIds.dt_contact_phone_auth_error_tips));
                        } else {
                            getCallback().onError("", AppContextHolder.getInstance().getContext().getString(StringIds.network_error));
                        }

                        return;
                    }

                    retryCount.addAndGet(1);
                    requestToken();
                }

                @Override
                public void onProgress(Object data, int i) {

                }
            });
        } else {
            PhoneAuthManager.getInstance().requestLoginToken(new TokenResultListener() {
                @Override
                public void onTokenSuccess(final String json) {
                    ZeroUsability.reportStepSuccess("Login", "Register", "SimPhoneGetToken");
                    StatisticsManager.getInstance().endSub(statisticsKey, StatisticsModel.Keys.Sub.tokenSub);

                    // The other provider returns JSON, which is parsed into TokenRet. A null parse
                    // result is reported the same way as a null token.
                    TokenRet ret = JsonParser.parse(json, TokenRet.class);
                    if (ret != null) {
                        loginByAccessToken(ret.getToken());
                    } else {
                        getCallback().onError("", "TokenRet is null");
                    }
                }

                @Override
                public void onTokenFailed(final String reason) {
                    // This provider gives no error code, so the step failure is recorded with "-1"
                    // and the reason text.
                    ZeroUsability.reportStepFail("Login", "Register", "SimPhoneGetToken", "-1", reason);

                    StatisticsManager.getInstance().commitFailed(statisticsKey, StatisticsModel.Keys.Status.failed);
                    if (retryCount.get() >= 3) {
                        getCallback().onError("", AppContextHolder.getInstance().getContext().getString(StringIds.network_error));
                        return;
                    }

                    retryCount.addAndGet(1);
                    requestToken();
                }
            });
        }
    }

    /**
     * Server failures commit an error status, while token failures commit a failed status, which
     * keeps the two stages apart in statistics.
     */
    public final void loginByAccessToken(final String accessToken) {
        StatisticsManager.getInstance().beginSub(statisticsKey, StatisticsModel.Keys.Sub.loginSub);

        ApiEventListener listener = CallbackWrapper.wrap(new ApiEventListener<LoginResultModel>() {
            @Override
            public void onDataReceived(LoginResultModel loginResult) {
                StatisticsManager.getInstance().endSub(statisticsKey, StatisticsModel.Keys.Sub.loginSub);
                handleLoginResult(loginResult);
            }

            @Override
            public void onException(final String errCode, final String errMsg) {
                ZeroUsability.reportStepFail("Login", "Register", "ServerLoginByAliyunToken", errCode, errMsg);

                StatisticsManager.getInstance().commitFailed(statisticsKey, StatisticsModel.Keys.Status.error);
                getCallback().onError(errCode, errMsg);
            }

            @Override
            public void onProgress(Object data, int progress) {

            }
        }, ApiEventListener.class, requestTag);

        AliyunTokenLoginModel model = new AliyunTokenLoginModel();
        model.accessToken = accessToken;
        model.stateCode = stateCode;
        model.mobile = mobile;
        // profileModel is passed on from the base task as it is.
        model.initProfileModel = profileModel;
        LoginService.getInstance().loginByAliyunToken(model, "reg", listener);
    }

    @Override
    public String getTaskName() {
        return "phoneAuth";
    }

    @Override
    public void onTmpCodeMissing() {
        ZeroUsability.reportStepFail("Login", "Register", "ServerLoginByAliyunToken",
            "11044", "tmpCode");
    }

    @Override
    public void onLoginSucceeded() {
        ZeroUsability.reportStepSuccess("Login", "Register", "ServerLoginByAliyunToken");
    }

    @Override
    public String getLoginType() {
        return "phoneAuth";
    }
}
