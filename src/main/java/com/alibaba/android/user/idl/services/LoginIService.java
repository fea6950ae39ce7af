/*
 * Remote sign-in calls under app name DD. All four login calls answer a LoginResultModel, which
 * IdentifyBaseTask.handleLoginResult accepts only when it carries a tmpCode.
 * switchNativeBiometrics answers its own response type.
 */
package com.alibaba.android.user.idl.services;

import com.alibaba.android.dingtalk.userbase.idl.AliyunTokenLoginModel;
import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalk.userbase.idl.SwitchNativeBiometricsResponse;
import com.selrovel.idl.AppName;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.idl.service.SRemote;

@AppName("DD")
public interface LoginIService extends SRemote {
    void switchNativeBiometrics(Long uid, Boolean enable, RequestHandler<SwitchNativeBiometricsResponse> requestHandler);

    void loginByDt(String uid, String authCode, String corpId, String scene, RequestHandler<LoginResultModel> requestHandler);

    /**
     * Takes the same values that IdentifyBaseTask.execute fills (bizType, sceneId, clientId,
     * deviceId, loginId and source), plus the ticket.
     */
    void loginByQrCodeV2(String bizType, String sceneId, String clientId, String deviceId, String loginId, String source,
            String ticket, RequestHandler<LoginResultModel> requestHandler);

    void loginByAliyunToken(AliyunTokenLoginModel model, String scene, RequestHandler<LoginResultModel> requestHandler);

    void loginBySmsV2(String mobile, String smsCode, String scene, RequestHandler<LoginResultModel> requestHandler);
}
