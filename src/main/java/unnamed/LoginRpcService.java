/*
 * A single shared instance makes the user service's login calls. It looks up LoginIService through
 * ServiceLocator on each call instead of holding it.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.idl.SwitchNativeBiometricsResponse;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.idl.services.LoginIService;

/** The login calls of the user service. */
public final class LoginRpcService {
    private static final LoginRpcService INSTANCE = new LoginRpcService();

    private LoginRpcService() {
    }

    public static LoginRpcService getInstance() {
        return INSTANCE;
    }

    /** Turns the user's fingerprint (native biometrics) login on or off on the server. */
    public void switchNativeBiometrics(String userId, boolean enable, ApiEventListener<SwitchNativeBiometricsResponse> listener) {
        // The user id string is parsed with NumberParser before the call. convertDo returns the
        // server's response as it is, so the listener receives the same
        // SwitchNativeBiometricsResponse type without any mapping.
        ServiceLocator.get(LoginIService.class).switchNativeBiometrics(NumberParser.parseLong(userId), enable,
                new ApiConvertCallback<SwitchNativeBiometricsResponse, SwitchNativeBiometricsResponse>(listener) {
                    @Override
                    public SwitchNativeBiometricsResponse convertDo(SwitchNativeBiometricsResponse result) {
                        return result;
                    }
                });
    }
}
