// Stand-in for the Alipay identity-verification SDK (outside code): the result of a verification.
package com.alipay.mobile.verifyidentity.data;

public class VerifyIdentityResult {
    public static final String SUCCESS = "1000";
    public final String code;
    public final String message;

    public VerifyIdentityResult(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
