package unnamed;

import com.alibaba.android.dingtalk.userbase.idl.AliyunTokenLoginModel;
import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.idl.services.LoginIService;

/** The sign-in calls of the user service. */
public final class LoginService {
    private static final LoginService INSTANCE = new LoginService();

    private LoginService() {
    }

    public static LoginService getInstance() {
        return INSTANCE;
    }

    private static ApiConvertCallback<LoginResultModel, LoginResultModel> answer(ApiEventListener<LoginResultModel> listener) {
        return new ApiConvertCallback<LoginResultModel, LoginResultModel>(listener) {
            @Override
            public LoginResultModel convertDo(LoginResultModel result) {
                return result;
            }
        };
    }

    /** Signs in with another app's one-time auth code for the user of an org. */
    public void loginByDt(String uid, String authCode, String corpId, String scene, ApiEventListener<LoginResultModel> listener) {
        ServiceLocator.get(LoginIService.class).loginByDt(uid, authCode, corpId, scene, answer(listener));
    }

    /** Signs in with a QR code's ticket that a signed-in device confirmed. */
    public void loginByQrCodeV2(String bizType, String sceneId, String clientId, String deviceId, String loginId, String source,
            String ticket, ApiEventListener<LoginResultModel> listener) {
        ServiceLocator.get(LoginIService.class).loginByQrCodeV2(bizType, sceneId, clientId, deviceId, loginId, source, ticket, answer(listener));
    }

    /** Signs in (or registers) with the carrier's token for the SIM's number. */
    public void loginByAliyunToken(AliyunTokenLoginModel model, String scene, ApiEventListener<LoginResultModel> listener) {
        ServiceLocator.get(LoginIService.class).loginByAliyunToken(model, scene, answer(listener));
    }

    /** Signs in (or registers) with the code that the server sent to the number by SMS. */
    public void loginBySmsV2(String mobile, String smsCode, String scene, ApiEventListener<LoginResultModel> listener) {
        ServiceLocator.get(LoginIService.class).loginBySmsV2(mobile, smsCode, scene, answer(listener));
    }
}
