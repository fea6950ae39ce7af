// Stand-in for the carrier one-tap sign-in SDK (outside code): the answer of a token request, as
// a JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
