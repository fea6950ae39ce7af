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
            hideLoading(activity);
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

    private static volatile boolean mcsPlayer;

    /** Keeps a view from taking a second click for half a second. */
    public static void debounce(View view) {
        if (view != null) {
            view.setEnabled(false);
            view.postDelayed(() -> view.setEnabled(true), 500L);
        }
    }

    public static boolean isTablet(Activity activity) {
        return activity != null && isLargeScreen(activity);
    }

    public static boolean isLargeScreen(android.content.Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isLandscape(Activity activity) {
        return activity != null && activity.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Marks that the live played now is played by the link-mic (mcs) player, until reset. */
    public static void markMcsPlayer() {
        mcsPlayer = true;
    }

    public static boolean isMcsPlayer() {
        return mcsPlayer;
    }

    public static void reset() {
        mcsPlayer = false;
    }

    public static void trackClick(View view) {
        checkClick(view);
    }

    /** Status bar style 1 is light (dark icons), any other dark. */
    public static void applyStatusBarStyle(Activity activity, int style) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(style == 1 ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    public static int getWindowState(android.app.Activity activity) {
        return activity != null && activity.isInMultiWindowMode() ? 1 : 0;
    }

    /** The activity that a context is, or wraps; null when there is none. */
    public static Activity getActivity(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** A link-mic (mcs) push client is made: the live now runs on the link-mic engine. */
    public static void register() {
        markMcsPlayer();
    }

    public static void unregister() {
        reset();
    }

    public static void clear() {
        reset();
    }

    /** The activity got the window focus: it is the one in front. */
    public static void markFocused(Activity activity) {
        top = new WeakReference<>(activity);
    }

    public static void onViewClicked(View view) {
        checkClick(view);
    }

    public static void trackViewClick(View view) {
        checkClick(view);
    }

    /** The height of the status bar above the activity's content. */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The live pages draw under the status bar, which stays visible. */
    public static void applyWindowStyle(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /** Whether the activity shows in landscape: the link-mic dialogs take their side panel then. */
    public static boolean checkActivity(Activity activity) {
        return isLandscape(activity);
    }

    /** Hides the status and navigation bars of a full-screen page; a swipe shows them a moment. */
    public static void hideSystemBars(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Lets a page's own classes be read from the intent's extras (its serialized objects). */
    public static void sanitizeIntent(android.content.Intent intent) {
        if (intent != null) {
            intent.setExtrasClassLoader(ActivityStack.class.getClassLoader());
        }
    }

    /** Whether the activity is turned to landscape. */
    public static boolean getRotation(Activity activity) {
        return isLandscape(activity);
    }

    /** The activity turns to landscape (either way round, by the sensor). */
    public static void requestLandscape(Activity activity) {
        if (activity != null) {
            activity.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    public static android.util.DisplayMetrics getDisplayMetrics(Activity activity) {
        return activity == null ? null : activity.getResources().getDisplayMetrics();
    }
}
