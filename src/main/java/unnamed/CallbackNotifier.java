package unnamed;

import com.alibaba.wukong.Callback;

/** Hands an answer on to a caller's callback, where there is one. */
public final class CallbackNotifier {
    private CallbackNotifier() {
    }

    public static <T> void notifySuccess(Callback<T> callback, T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    public static <T> void notifyFailure(Callback<T> callback, String code, String reason) {
        if (callback != null) {
            callback.onException(code, reason);
        }
    }

    /** Hands the result to the callback's onSuccess, where there is a callback. */
    public static <T> void notifyCallback(Callback<T> callback, T result) {
        notifySuccess(callback, result);
    }
}
