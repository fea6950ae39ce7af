package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** The meeting's bottom sheets: their sheet view, its behaviour and its width. */
public final class SheetHelper {
    private SheetHelper() {
    }

    /** The sheet that holds the fragment's view: the bottom-sheet dialog's sheet, else the view's parent. */
    public static View findSheetView(DialogFragment fragment, View view) {
        if (fragment.getDialog() != null) {
            View sheet = fragment.getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                return sheet;
            }
        }
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }

    /** The sheet's bottom-sheet behaviour, or null when the sheet has none. */
    public static BottomSheetBehavior<View> getBehavior(View sheet) {
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        if (params instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
                && ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
            return BottomSheetBehavior.from(sheet);
        }
        return null;
    }

    /** In landscape the content takes the screen's shorter side as its width; else the whole width. */
    public static void adaptContentView(Activity activity, View contentView, Configuration configuration) {
        if (contentView == null || contentView.getLayoutParams() == null) {
            return;
        }
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            params.width = Math.min(metrics.widthPixels, metrics.heightPixels);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        contentView.setLayoutParams(params);
    }
}
