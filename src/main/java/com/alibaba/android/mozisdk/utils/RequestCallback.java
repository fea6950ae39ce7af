package com.alibaba.android.mozisdk.utils;

/** The answer of a request to the meeting server: its result model, or an error. */
public abstract class RequestCallback<T> implements com.selrovel.idl.client.RequestHandler<T> {
    public abstract void onLoadSuccess(T result);

    public abstract void onException(String code, String message, Throwable error);

    /** The RPC runtime's answer, handed on as the result model. */
    @Override
    public void onSuccess(T result) {
        onLoadSuccess(result);
    }

    /** The RPC runtime's error, handed on with no throwable. */
    @Override
    public void onException(String code, String reason) {
        onException(code, reason, null);
    }
}
