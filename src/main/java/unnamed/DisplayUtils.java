package unnamed;

import android.content.Context;

/** Screen-size helpers. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp to whole pixels at the screen density of the context. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
