package unnamed;

import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;
import com.mybank.android.api.ResultListener;

/**
 * Hands an identity verification's result on to a bank result listener: success for the SDK's
 * success code, else a failure with the result's code and message.
 */
public class BaseVerifyResultListener {
    public final ResultListener listener;

    public BaseVerifyResultListener(ResultListener listener) {
        this.listener = listener;
    }

    public void handleVerifyResult(String verifyId, String userId, String bizType, VerifyIdentityResult result) {
        if (listener == null) {
            return;
        }
        if (result == null) {
            listener.onResult(false, null, null);
            return;
        }
        listener.onResult(VerifyIdentityResult.SUCCESS.equals(result.code), result.code, result.message);
    }
}
