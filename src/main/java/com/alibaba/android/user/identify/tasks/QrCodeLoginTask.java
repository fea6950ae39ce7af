/*
 * Logs in with a QR-code ticket. execute reports the start and calls loginByQrCode. That method
 * takes the ticket from QrCodeParams and sends it with inherited fields such as bizType, sceneId,
 * clientId, deviceId, loginId and source to loginByQrCodeV2. A statistics sub-step "1" brackets
 * the request, ending plainly on success and with the error code on failure. A result goes to
 * handleLoginResult, and an exception goes to the callback's onError.
 */
package com.alibaba.android.user.identify.tasks;

import android.app.Activity;

import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.statistic.StatisticsManager;
import com.alibaba.doraemon.usability.ZeroUsability;

import unnamed.LoginService;
import unnamed.CallbackWrapper;

/**
 * 二维码登录
 *
 */
public class QrCodeLoginTask extends IdentifyBaseTask {

    public QrCodeLoginTask(Activity activity, String requestTag) {
        super(activity, requestTag);
    }

    @Override
    public void execute(Params params) {
        super.execute(params);

        // Unlike DtLoginTask, no parameter check happens here, so any Params reaches the request.
        ZeroUsability.reportStart("Login", "Login", params.getTrackId());
        loginByQrCode(params);
    }

    public final void loginByQrCode(final Params params) {
        StatisticsManager.getInstance().beginSub(statisticsKey, "1");
        ApiEventListener listener = CallbackWrapper.wrap(new ApiEventListener<LoginResultModel>() {
            @Override
            public void onDataReceived(LoginResultModel loginResult) {
                StatisticsManager.getInstance().endSub(statisticsKey, "1");
                handleLoginResult(loginResult);
            }

            @Override
            public void onException(final String errCode, final String errMsg) {
                ZeroUsability.reportStepFail("Login", "Login", "ServerLoginByQrCode", errCode, errMsg);
                // The sub-step is ended with errCode rather than committed as failed, so the
                // failure code travels with it.
                StatisticsManager.getInstance().endSub(statisticsKey, "1", errCode);
                getCallback().onError(errCode, errMsg);
            }

            @Override
            public void onProgress(Object data, int progress) {
            }
        }, ApiEventListener.class, requestTag);

        // The ticket defaults to an empty string, so a plain Params still sends a request, just
        // with an empty ticket.
        String ticket = "";
        if (params instanceof QrCodeParams) {
            ticket = ((QrCodeParams) params).getTicket();
        }
        //new loginByQrCode
        LoginService.getInstance().loginByQrCodeV2(bizType, sceneId, clientId, deviceId, loginId, source, ticket, listener);
    }

    @Override
    public String getTaskName() {
        return "qrcode";
    }

    @Override
    public void onTmpCodeMissing() {
        ZeroUsability.reportStepFail("Login", "Login", "ServerLoginByQrCode",
            "11044", "tmpCode");
    }

    @Override
    public void onLoginSucceeded() {
        ZeroUsability.reportStepSuccess("Login", "Login", "ServerLoginByQrCode");
    }

    @Override
    public String getLoginType() {
        return "qrcode";
    }

    public static final class QrCodeParams extends Params {

        public String ticket;

        /**
         * loginId and password are handed to the base class, and only the ticket is kept here.
         */
        public QrCodeParams(String loginId, String password, String ticket) {
            super(loginId, password);
            this.ticket = ticket;
        }

        public String getTicket() {
            return ticket;
        }

    }

}
