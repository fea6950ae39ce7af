package unnamed;

import android.view.View;

/** Lays a full-screen page's root out around the system bars and cut-outs. */
public final class LayoutHelper {
    private LayoutHelper() {
    }

    public static void apply(View root) {
        if (root != null) {
            root.setFitsSystemWindows(true);
            root.requestApplyInsets();
        }
    }
}
