package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalk.userbase.idl.LoginResultModel;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.user.login.verify.VerifyContract;
import com.alibaba.wukong.auth.AuthService;

/** Signs the IM engine in as the user that the server signed in. */
public final class WukongLoginHelper {
    private WukongLoginHelper() {
    }

    /** The IM engine signs in at once where the verification asks for it. */
    public static void login(Activity activity, LoginResultModel result, UserProfileExtensionObject profile,
            VerifyContract.VerifyContext verifyContext) {
        if (verifyContext == null || verifyContext.autoWukongLogin) {
            AuthService.getInstance().setOpenId(profile.uid);
        }
    }
}
