package unnamed;

import android.view.View;

/**
 * View helpers.
 */
public class ViewUtils {
    /** Sets the visibility of a view that may be null. */
    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /** Whether the switch of a settings row is on. */
    public static boolean isChecked(com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView item) {
        return item != null && item.getSwitch().isChecked();
    }

    /** Turns the switch of a settings row on or off. */
    public static void setChecked(com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView item, boolean checked) {
        if (item != null) {
            item.getSwitch().setChecked(checked);
        }
    }

    /** Sets the view's margins (left, top, right, bottom) where its parent takes margins. */
    public static void h(View view, int left, int top, int right, int bottom) {
        if (view != null && view.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams) {
            android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.setLayoutParams(params);
        }
    }

    public static void l(View view, int visibility) {
        setVisibility(view, visibility);
    }

    /** Shows the view, or takes it out of the layout; a null view is skipped. */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
