/*
 * Adapts the verify-identity callback to the shared result-listener base: each verify result, with
 * its verify id, user id and business type, is forwarded unchanged to the inherited
 * handleVerifyResult.
 */
package unnamed;

import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;
import com.mybank.android.api.ResultListener;

public class IdentityVerifyListener extends BaseVerifyResultListener implements VIListenerByVerifyId {
    public IdentityVerifyListener(ResultListener listener) {
        super(listener);
    }

    @Override
    public void onVerifyResult(String verifyId, String userId, String bizType, VerifyIdentityResult result) {
        handleVerifyResult(verifyId, userId, bizType, result);
    }
}
