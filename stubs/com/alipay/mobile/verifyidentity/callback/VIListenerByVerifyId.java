// Stand-in for the Alipay identity-verification SDK (outside code): told the result of a verification by its id.
package com.alipay.mobile.verifyidentity.callback;

import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;

public interface VIListenerByVerifyId {
    void onVerifyResult(String verifyId, String userId, String bizType, VerifyIdentityResult result);
}
