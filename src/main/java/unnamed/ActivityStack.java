package unnamed;

import android.util.Log;
import android.view.View;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import java.lang.ref.WeakReference;

/** Records the clicks of the app's pages. */
public final class ActivityStack {
    private ActivityStack() {
    }

    public static void checkClick(View view) {
        Log.d("ActivityStack", "click " + view.getId());
    }
    private static volatile WeakReference<Activity> top = new WeakReference<>(null);

    public static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            top = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            top = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (top.get() == activity) {
                top = new WeakReference<>(null);
            }
        }
    };

    public static Activity getTopActivity() {
        return top.get();
    }

    private static final java.util.Map<Activity, android.app.ProgressDialog> LOADING = new java.util.WeakHashMap<>();

    /** Shows a loading dialog on the activity, once. */
    @SuppressWarnings("deprecation")
    public static void showLoading(Activity activity) {
        if (activity == null || activity.isFinishing() || LOADING.containsKey(activity)) {
            return;
        }
        android.app.ProgressDialog dialog = new android.app.ProgressDialog(activity);
        dialog.setCancelable(false);
        LOADING.put(activity, dialog);
        dialog.show();
    }

    /** Hides the activity's loading dialog, if it shows one. */
    @SuppressWarnings("deprecation")
    public static void hideLoading(Activity activity) {
        android.app.ProgressDialog dialog = activity == null ? null : LOADING.remove(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    public static void debounce(android.view.View a0) { }
    public static boolean isTablet(android.app.Activity a0) { return false; }
    public static boolean isLandscape(android.app.Activity a0) { return false; }
    public static void markMcsPlayer() { }
    public static void reset() { }
    public static boolean isLargeScreen(android.content.Context a0) { return false; }
    public static void trackClick(android.view.View a0) { }
    public static void applyStatusBarStyle(android.app.Activity a0, Object a1) { }
    public static int getWindowState(android.app.Activity activity) {
        return activity != null && activity.isInMultiWindowMode() ? 1 : 0;
    }
}
