/*
 * Shared plumbing for the DING helpers. server() looks up DingIService in the ServiceLocator on
 * every call, and answer() wraps an optional IM SDK Callback in the RequestHandler that the server
 * calls back.
 */
package unnamed;

import com.alibaba.wukong.Callback;
import com.selrovel.idl.client.RequestHandler;

/** Hands a DING server answer to an IM SDK callback (none: the answer is only logged). */
final class DingCalls {
    private DingCalls() {
    }

    static DingIService server() {
        return ServiceLocator.get(DingIService.class);
    }

    /**
     * what names the call in the failure log line. With a null callback, success is dropped and
     * failure is only logged.
     */
    static RequestHandler<Void> answer(final String what, final Callback<Void> callback) {
        return new RequestHandler<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callback != null) {
                    // The server's Void result carries nothing, so null is passed on.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onException(String code, String reason) {
                DingLogger.d(what, " failed: ", code, reason);
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }
        };
    }
}
