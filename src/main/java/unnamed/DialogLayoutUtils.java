package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Lays a meeting sheet out: its bottom sheet opens whole, not half. */
public final class DialogLayoutUtils {
    private DialogLayoutUtils() {
    }

    public static void adjustLayout(DialogFragment fragment, View content) {
        if (content == null || !(content.getParent() instanceof View)) {
            return;
        }
        View sheet = (View) content.getParent();
        try {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (IllegalArgumentException notASheet) {
            // The content is not in a bottom sheet (a floating dialog): it keeps its layout.
        }
    }
}
