// Stand-in for the carrier one-tap sign-in SDK (outside code): the answer of a masked-number
// request.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.model.LoginPhoneInfo;

public interface OnLoginPhoneListener {
    void onGetLoginPhone(LoginPhoneInfo info);

    void onGetFailed(String error);
}
