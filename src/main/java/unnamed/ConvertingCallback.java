package unnamed;

import com.alibaba.wukong.Callback;
import com.selrovel.idl.client.BaseRequestHandler;

/**
 * The handler of a remote call's answer: converts the answer model with convertDo and hands the
 * result, or the error, to the caller's Callback.
 */
public abstract class ConvertingCallback<M, R> extends BaseRequestHandler<M> {
    private final Callback<R> callback;

    public ConvertingCallback(Callback<R> callback) {
        this.callback = callback;
    }

    public abstract R convertDo(M model);

    /** The address of the remote method, when the RPC runtime put it on the handler. */
    public String getUrl() {
        Object url = get("url");
        return url == null ? null : url.toString();
    }

    @Override
    public void onSuccess(M model) {
        R result = convertDo(model);
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onException(String code, String reason) {
        if (callback != null) {
            callback.onException(code, reason);
        }
    }
}
