package unnamed;

import android.content.Context;

/** Converts density-independent pixels to pixels on the context's screen. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
