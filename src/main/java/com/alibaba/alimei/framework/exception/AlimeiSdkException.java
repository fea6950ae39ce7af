/*
 * Wraps a mail SDK failure around an SDKError, which is built from a plain error, a network
 * failure or a server refusal, and keeps the underlying exception as the cause.
 */
package com.alibaba.alimei.framework.exception;

import com.alibaba.alimei.framework.SDKError;
import com.alibaba.alimei.restfulapi.exception.NetworkException;
import com.alibaba.alimei.restfulapi.exception.ServiceException;

/** A failure of the mail SDK, carrying its SDKError. */
public class AlimeiSdkException extends Exception {
    /**
     * The error that callers read back through getApiError.
     */
    private final SDKError apiError;

    private AlimeiSdkException(SDKError apiError, Throwable cause) {
        // The exception's message is the error's own message.
        super(apiError.getErrorMsg(), cause);
        this.apiError = apiError;
    }

    public static AlimeiSdkException buildSdkException(SDKError error) {
        return new AlimeiSdkException(error, null);
    }

    public static AlimeiSdkException buildSdkException(NetworkException exception) {
        // Every network failure maps to the same NetworkError, and only the cause tells them
        // apart.
        return new AlimeiSdkException(SDKError.NetworkError, exception);
    }

    public static AlimeiSdkException buildSdkException(ServiceException exception) {
        // A server refusal keeps the server's code and message in a new SDKError.
        return new AlimeiSdkException(new SDKError(exception.getCode(), exception.getMessage()), exception);
    }

    public SDKError getApiError() {
        return apiError;
    }
}
