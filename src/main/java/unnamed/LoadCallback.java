package unnamed;

import com.selrovel.idl.client.RequestHandler;

/** The answer of a remote call, as the modules take it: the loaded value, or the error with its cause. */
public abstract class LoadCallback<T> implements RequestHandler<T> {

    public abstract void onLoadSuccess(T result);

    public abstract void onException(String code, String reason, Throwable cause);

    @Override
    public void onSuccess(T result) {
        onLoadSuccess(result);
    }

    @Override
    public void onException(String code, String reason) {
        onException(code, reason, null);
    }

    /** A call that ended with an error and its cause: handled as that error. */
    public void handleCaught(com.selrovel.idl.service.ResultError error, Throwable cause) {
        caughtImpl(error, cause);
    }

    /** Hands an error and its cause to onException. */
    public final void caughtImpl(com.selrovel.idl.service.ResultError error, Throwable cause) {
        onException(error == null ? null : error.code, error == null ? null : error.reason, cause);
    }

    /** The call's options (its time-out), which a callback may change. */
    public com.selrovel.protocol.core.Request.Builder getRequestBuilder() {
        return new com.selrovel.protocol.core.Request.Builder();
    }

    /** The parameters that go with the call (its filters), in the order they were added. */
    public final java.util.List<Object> beforeFilters = new java.util.ArrayList<>();

    public void addBeforeFiler(Object filter) {
        beforeFilters.add(filter);
    }
}
