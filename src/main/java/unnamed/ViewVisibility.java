package unnamed;

import android.view.View;

/** Sets a view's visibility when there is a view. */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
