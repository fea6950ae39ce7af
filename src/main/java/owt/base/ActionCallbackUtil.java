/*
 * Delivers a result or an error to an ActionCallback on the caller's thread, and does nothing when
 * the callback is null, so callers may pass none.
 */
package owt.base;

/** Calls a callback that may be null. */
public final class ActionCallbackUtil {
    private ActionCallbackUtil() {
    }

    public static <T> void onSuccess(ActionCallback<T> callback, T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public static <T> void onFail(ActionCallback<T> callback, OwtError error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
