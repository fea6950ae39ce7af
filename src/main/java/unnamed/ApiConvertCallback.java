/*
 * Passes a remote call's answer to an ApiEventListener. On success, the subclass's convertDo turns
 * S into T first; errors pass through unchanged.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.client.RequestHandler;

/** A remote call's answer handed on to an API listener, its result converted first. */
public abstract class ApiConvertCallback<S, T> extends com.selrovel.idl.client.BaseRequestHandler<S> {
    private final ApiEventListener<T> listener;

    public ApiConvertCallback(ApiEventListener<T> listener) {
        this.listener = listener;
    }

    public abstract T convertDo(S result);

    @Override
    public void onSuccess(S result) {
        // When there is no listener, convertDo is never called.
        if (listener != null) {
            listener.onDataReceived(convertDo(result));
        }
    }

    @Override
    public void onException(String code, String reason) {
        if (listener != null) {
            listener.onException(code, reason);
        }
    }
}
