/*
 * Static helpers for short toasts and for converting dp to pixels. Most toast methods end in
 * showToast(String) or show(int), which use the application context from AppContextHolder.
 * show(Context, String) uses the caller's context instead. The pixel helpers dp2px and e both lead
 * to dipToPx, which rounds the result of dpToPx.
 */
package unnamed;

import android.content.Context;

/**
 * Helpers of the app's toasts and their sizes.
 */
public class ToastUtils {
    public static float dpToPx(Context context, float dp) {
        // Example: 16 dp at density 2.625 gives 42.0 px; the result is not rounded here.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** dp to whole pixels at the context's density. */
    public static int dipToPx(Context context, float dp) {
        // Math.round rounds half up. For example, 10 dp at density 2.625 is 26.25 and gives 26,
        // while 5 dp at density 1.5 is 7.5 and gives 8.
        return Math.round(dpToPx(context, dp));
    }

    public static void showToast(String text) {
        android.widget.Toast.makeText(AppContextHolder.getInstance().getContext(), text, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Starts the activity, telling the user when no app opens it. */
    public static void startActivity(android.app.Activity activity, android.content.Intent intent, android.os.Bundle options) {
        try {
            // Only ActivityNotFoundException is caught; any other exception from startActivity
            // reaches the caller.
            activity.startActivity(intent, options);
        } catch (android.content.ActivityNotFoundException e) {
            showToast(activity.getString(android.R.string.unknownName));
        }
    }

    public static void show(int resId) {
        android.widget.Toast.makeText(AppContextHolder.getInstance().getContext(), resId, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static int getScreenWidth(Context context) {
        // Raw pixel sizes from the context's display metrics, not dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return dipToPx(context, dp);
    }

    public static void showToastText(String text) {
        showToast(text);
    }

    public static void showToastMessage(String text) {
        showToast(text);
    }

    public static void show(Context context, String text) {
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    /** dp in pixels at the context's density. */
    public static int e(Context context, float dp) {
        return dipToPx(context, dp);
    }
}
