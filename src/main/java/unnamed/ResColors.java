/*
 * Repeats two colour resource ids from R under their own names. They are ids, so turn them into
 * colours through a Context.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Colour ids, under their resource names. */
public final class ResColors {
    public static final int ui_common_level1_base_color = R.color.ui_common_level1_base_color;
    public static final int ui_common_line_hard_color = R.color.ui_common_line_hard_color;

    private ResColors() {
    }
}
