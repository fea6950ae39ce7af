package unnamed;

import android.app.Activity;

/**
 * Loads the player's native libraries before the first play. The libraries are a device-side
 * download that this build does not carry: the player stand-in needs none, so a load or check
 * finds them ready and answers at once.
 */
public final class LivePlayerSoLoader {
    public interface Callback {
        void onSuccess(Void unused);
    }

    public interface LoadCallback {
        void onSuccess(Void unused);
    }

    private static boolean ready;

    private LivePlayerSoLoader() {
    }

    public static boolean isReady() {
        return ready;
    }

    public static void load(Activity activity, LoadCallback callback) {
        ready = true;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public static void check(Activity activity, Callback callback) {
        ready = true;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
    
    public static void ensureLoaded(Activity activity, Callback callback) {
        check(activity, callback);
    }

    public interface CheckCallback extends Callback {
    }

    /** The check made at start, with no page to load from. */
    public static void check(CheckCallback callback) {
        check(null, callback);
    }
}
