/*
 * Gathers colour resource ids as int constants. Each one is copied from the R.color field of the
 * same name when the class is initialised, so callers can refer to them through this class.
 */
package unnamed;

/**
 * Colour resource ids under their resource names.
 */
public final class ColorRes {
    public static final int ui_common_level1_base_color = R.color.ui_common_level1_base_color;

    private ColorRes() {
    }
    /**
     * The remaining fields follow the same pattern. Each is only a copy of its R.color entry, so
     * renaming or removing that resource changes this field or stops compilation.
     */
    public static final int ui_common_level2_base_color = R.color.ui_common_level2_base_color;
    public static final int text_color_green = R.color.text_color_green;
    public static final int text_color_red = R.color.text_color_red;
    public static final int ui_common_bg_color = R.color.ui_common_bg_color;
    public static final int ui_common_fg_z1_color = R.color.ui_common_fg_z1_color;
    public static final int flash_minutes_detail_tab_selector = R.color.flash_minutes_detail_tab_selector;
    public static final int ui_common_blue1_color = R.color.ui_common_blue1_color;
    public static final int ui_common_green1_color = R.color.ui_common_green1_color;
    public static final int ui_common_orange1_color = R.color.ui_common_orange1_color;
}
