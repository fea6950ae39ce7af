/*
 * Repeats colour resource ids from the app's R class as constants with the same names, so IM code
 * can use them from this package.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Colours of the IM screens, under their resource names. */
public final class ResColor {

    /**
     * The private constructor keeps this constants-only class from being built from outside.
     */
    private ResColor() {
    }
    /**
     * Each value is a resource id, not a colour. Turn it into a colour through a Context or
     * ResourceUtils.getColor before drawing with it.
     */
    public static final int ui_common_blue1_color = R.color.ui_common_blue1_color;
    public static final int ui_common_white1_color = R.color.ui_common_white1_color;
    public static final int ui_common_blue2_color = R.color.ui_common_blue2_color;
    public static final int ui_common_level1_base_color = R.color.ui_common_level1_base_color;
    public static final int ui_common_level3_base_color = R.color.ui_common_level3_base_color;
    public static final int ui_common_level4_base_color = R.color.ui_common_level4_base_color;
    public static final int ui_common_blue4_color = R.color.ui_common_blue4_color;
    public static final int ui_common_text_edit_fixed_hint_text_color = R.color.ui_common_text_edit_fixed_hint_text_color;
    public static final int uidic_global_color_10_1 = R.color.uidic_global_color_10_1;
    public static final int im_chat_marker_normal = R.color.im_chat_marker_normal;
    public static final int im_chat_marker_error = R.color.im_chat_marker_error;
    public static final int ui_common_level2_base_color = R.color.ui_common_level2_base_color;
    public static final int ui_common_red1_color = R.color.ui_common_red1_color;
    public static final int ui_common_red2_color = R.color.ui_common_red2_color;
}
