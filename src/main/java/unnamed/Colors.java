/*
 * Collects colour resource ids as int constants, each equal to the imported R.color field of the
 * same name. The class only names ids; turning one into a colour still needs a context.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Colour resources of the list items, under their resource names. */
public final class Colors {
    private Colors() {
    }

    /**
     * Field names mirror the resource names exactly, so a search for a resource name finds both
     * the resource and its field here.
     */
    public static final int ui_common_blue1_color = R.color.ui_common_blue1_color;
    public static final int ui_common_blue2_color = R.color.ui_common_blue2_color;
    public static final int ui_common_level2_base_color = R.color.ui_common_level2_base_color;
    public static final int ui_common_level6_base_color = R.color.ui_common_level6_base_color;
    public static final int ui_common_transparent_cell_bg_color = R.color.ui_common_transparent_cell_bg_color;
    public static final int ui_common_level3_base_color = R.color.ui_common_level3_base_color;
    public static final int ui_common_white1_color = R.color.ui_common_white1_color;
    public static final int ui_common_line_light_color = R.color.ui_common_line_light_color;
    public static final int ui_common_theme_bg_color_alpha_40 = R.color.ui_common_theme_bg_color_alpha_40;
}
