// Stand-in for the RPC runtime (outside code): the answer of one remote call.
package com.selrovel.idl.client;

public interface RequestHandler<T> {
    void onSuccess(T result);

    void onException(String code, String reason);
}
