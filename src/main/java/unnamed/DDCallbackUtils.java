/*
 * Calls a DDCallback's onSuccess or onFail with the given result or error, doing nothing when the
 * callback is null, so callers need not check it first.
 */
package unnamed;

import com.alibaba.android.mozisdk.utils.DDCallback;

/** Answers a callback that may be null. */
public final class DDCallbackUtils {
    private DDCallbackUtils() {
    }

    public static <T> void invokeSuccess(DDCallback<T> callback, T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public static <T> void invokeFailure(DDCallback<T> callback, DDError error) {
        if (callback != null) {
            callback.onFail(error);
        }
    }
}
