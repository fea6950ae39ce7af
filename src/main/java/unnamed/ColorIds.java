/*
 * Constants that repeat colour resource ids from the app's R.color under the same names, so code
 * can reach them through this one class.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Colour ids under their resource names. */
public final class ColorIds {

    /**
     * Holds constants only and is never instantiated.
     */
    private ColorIds() {
    }
    /**
     * Each value is an R.color resource id, not an ARGB colour. Resolve it through Resources or
     * ContextCompat.getColor before drawing with it.
     */
    public static final int ui_common_level1_base_color = R.color.ui_common_level1_base_color;
    public static final int ui_common_level1_button_text_fg_v2 = R.color.ui_common_level1_button_text_fg_v2;
    public static final int ui_common_red1_color = R.color.ui_common_red1_color;
    public static final int ui_common_level2_base_color = R.color.ui_common_level2_base_color;
    public static final int ui_common_blue1_color = R.color.ui_common_blue1_color;
    public static final int ui_common_bg_z1_color = R.color.ui_common_bg_z1_color;
    public static final int ui_common_link_color = R.color.ui_common_link_color;
    public static final int ui_common_white1_color = R.color.ui_common_white1_color;
    public static final int ui_common_white2_color = R.color.ui_common_white2_color;
    public static final int ui_common_green1_color = R.color.ui_common_green1_color;
    public static final int swipe_refresh_color1 = R.color.swipe_refresh_color1;
    public static final int swipe_refresh_color2 = R.color.swipe_refresh_color2;
    public static final int ui_common_blue2_color = R.color.ui_common_blue2_color;
    public static final int ui_common_level4_base_color = R.color.ui_common_level4_base_color;
    public static final int ui_common_orange1_color = R.color.ui_common_orange1_color;
    public static final int ui_common_pink2_color = R.color.ui_common_pink2_color;
    public static final int ui_common_purple1_color = R.color.ui_common_purple1_color;
    public static final int ui_common_purple2_color = R.color.ui_common_purple2_color;
}
