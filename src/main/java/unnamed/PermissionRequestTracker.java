package unnamed;

import android.app.Activity;

import java.util.Arrays;

/** Pairs a permission request with its result in the log, with the time the user took to answer. */
public final class PermissionRequestTracker {
    private static final java.util.Map<String, Long> REQUESTED = new java.util.concurrent.ConcurrentHashMap<>();

    public void onRequest(Activity activity, String[] permissions) {
        REQUESTED.put(Arrays.toString(permissions), System.currentTimeMillis());
    }

    public void onResult(Activity activity, String[] permissions) {
        Long start = REQUESTED.remove(Arrays.toString(permissions));
        Logger2.log("Permission", Arrays.toString(permissions) + " answered"
                + (start == null ? "" : " after " + (System.currentTimeMillis() - start) + " ms"));
    }
}
