package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** The layouts inflated ahead of time. This build inflates none ahead, so there is never one cached. */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    public static View getCachedView(ViewGroup parent, int layoutId) {
        return null;
    }
}
