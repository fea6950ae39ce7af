/*
 * Holds colour resource ids from the imported R class as int constants, each named after and equal
 * to the R.color entry it copies. Nothing here resolves a colour: a caller still needs a Context
 * or Resources lookup to turn an id into a colour value. The private constructor leaves the static
 * fields as the only way to use the class.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Colour ids, under their resource names. */
public final class ColorRes3 {
    public static final int ui_common_theme_bg_color_alpha_20 = R.color.ui_common_theme_bg_color_alpha_20;
    public static final int ui_common_blue1_color = R.color.ui_common_blue1_color;
    public static final int ui_common_blue2_color = R.color.ui_common_blue2_color;

    /**
     * Like every field here, this stays equal to its R.color counterpart. Renaming the resource
     * means changing both the field name and its initialiser.
     */
    public static final int flash_minutes_keywords_fill_selector = R.color.flash_minutes_keywords_fill_selector;

    public static final int flash_minutes_press_bg_color = R.color.flash_minutes_press_bg_color;

    /**
     * Static fields declared after the constructor are still initialised in textual order when the
     * class loads, so their position relative to the constructor has no effect.
     */
    private ColorRes3() {
    }

    public static final int ui_common_red1_color = R.color.ui_common_red1_color;

    public static final int ui_common_green1_color = R.color.ui_common_green1_color;

    public static final int ui_common_orange1_color = R.color.ui_common_orange1_color;

    public static final int ui_common_yellow2_color = R.color.ui_common_yellow2_color;

    public static final int ui_common_olive1_color = R.color.ui_common_olive1_color;

    public static final int ui_common_water1_color = R.color.ui_common_water1_color;

    public static final int ui_common_purple1_color = R.color.ui_common_purple1_color;

    public static final int ui_common_pink1_color = R.color.ui_common_pink1_color;
    public static final int ui_common_level3_base_color = R.color.ui_common_level3_base_color;
    public static final int ui_common_level4_base_color = R.color.ui_common_level4_base_color;
    public static final int ui_common_white2_color = R.color.ui_common_white2_color;
    public static final int ui_common_action_icon_disable_color = R.color.ui_common_action_icon_disable_color;
    public static final int flash_minutes_poup_bg_color = R.color.flash_minutes_poup_bg_color;
    /**
     * Names such as flash_minutes_poup_bg_color are kept exactly as the resources spell them,
     * because each initialiser must match the R field name.
     */
    public static final int flash_minutes_common_line_hard_dark_mode = R.color.flash_minutes_common_line_hard_dark_mode;
    public static final int ui_common_white1_color = R.color.ui_common_white1_color;
    public static final int flash_minutes_detail_tab_selector = R.color.flash_minutes_detail_tab_selector;
    public static final int ui_common_level1_base_color = R.color.ui_common_level1_base_color;
    public static final int ui_common_tips_bg_color = R.color.ui_common_tips_bg_color;
}
