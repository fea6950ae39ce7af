/*
 * Fetches the signed-in user's profile extension from the user service, keyed by the login
 * result's temporary code, and converts the returned IDL model into a UserProfileExtensionObject
 * for the listener's callback.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileExtensionModel;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.user.idl.services.UserMixIService;

/** After an SMS sign-in, reads the signed-in user's full profile with the sign-in's one-time code. */
public class SmsLoginRequest {

    public void send(String api, LoginResultModel result, String extra, String scene,
            ApiEventListener<UserProfileExtensionObject> listener) {
        // result must be non-null, because its tmpCode is read before the service call is made.
        ServiceLocator.get(UserMixIService.class).getMyUserProfileExtension(result.tmpCode,
                new ApiConvertCallback<UserProfileExtensionModel, UserProfileExtensionObject>(listener) {
                    @Override
                    public UserProfileExtensionObject convertDo(UserProfileExtensionModel model) {
                        // Each response gets a fresh UserProfileExtensionObject, filled by
                        // ProfileRpc.fromIdl, whose return value is the converted result.
                        return ProfileRpc.fromIdl(model, new UserProfileExtensionObject());
                    }
                });
    }
}
