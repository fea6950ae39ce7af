/*
 * Delivers results and errors to an API listener and drops them when the listener is null. All
 * three error methods pass the same code and reason through fail.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** Answers an API listener that may be null. */
public final class ListenerUtils {
    private ListenerUtils() {
    }

    /**
     * A null listener makes this a no-op, so callers need not check first.
     */
    public static void fail(ApiEventListener<?> listener, String code, String reason) {
        if (listener != null) {
            listener.onException(code, reason);
        }
    }

    public static void notifyError(ApiEventListener<?> listener, String code, String reason) {
        fail(listener, code, reason);
    }

    public static <T> void notifyData(ApiEventListener<T> listener, T data) {
        if (listener != null) {
            listener.onDataReceived(data);
        }
    }

    public static void notifyException(ApiEventListener<?> listener, String code, String reason) {
        fail(listener, code, reason);
    }
}
