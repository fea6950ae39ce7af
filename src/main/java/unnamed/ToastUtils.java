package unnamed;

import android.content.Context;

/**
 * Helpers of the app's toasts and their sizes.
 */
public class ToastUtils {
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
