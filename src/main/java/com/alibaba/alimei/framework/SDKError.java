/*
 * Each error is a code-and-message pair; the shared constants cover common cases, and the
 * constructor makes others. No equals is defined, so identity matches only the same instance;
 * getErrorCode compares by code.
 */
package com.alibaba.alimei.framework;

/** An error of the mail SDK: its code and message. */
public class SDKError {
    public static final SDKError Unknown = new SDKError("SDK_UNKNOWN", "unknown error");
    public static final SDKError AccountNotLogin = new SDKError("SDK_ACCOUNT_NOT_LOGIN", "account not logged in");
    public static final SDKError FavriteUnKnownError = new SDKError("SDK_FAVORITE_UNKNOWN", "favorite sync failed");
    public static final SDKError NetworkError = new SDKError("SDK_NETWORK", "network error");
    private final String errorCode;
    private final String errorMsg;

    public SDKError(String errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Its code carries no favourite prefix, unlike FavriteUnKnownError's.
     */
    public static final SDKError FavriteParamError = new SDKError("SDK_PARAM_ERROR", "bad parameter");
}
