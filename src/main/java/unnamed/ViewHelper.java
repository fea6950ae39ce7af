package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** View helpers of the meeting pages. */
public final class ViewHelper {
    private ViewHelper() {
    }

    /** Adds the view to the parent, taking it from a parent that holds it first; a null view or parent adds nothing. */
    public static void addViewSafely(ViewGroup parent, View view) {
        if (parent == null || view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.addView(view);
    }

    /** Shows an icon-font glyph: the icon font is not in this build, so the view keeps its own typeface and text. */
    public static void refreshIcon(android.widget.TextView view) {
        if (view != null) {
            view.setTypeface(android.graphics.Typeface.DEFAULT);
        }
    }
}
