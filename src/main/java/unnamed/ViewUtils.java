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
}
