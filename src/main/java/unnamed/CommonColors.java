/*
 * Gives the UI kit's common colour resource ids names in one place, each field equal to the
 * imported R.color entry of the same name. The private constructor prevents instances.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The common colours of the UI kit, by name. */
public final class CommonColors {
    public static final int ui_common_gray6_color = R.color.ui_common_gray6_color;
    public static final int ui_common_bg_color = R.color.ui_common_bg_color;
    public static final int ui_common_line_light_color = R.color.ui_common_line_light_color;
    public static final int common_frametab_bg_color = R.color.common_frametab_bg_color;
    public static final int ui_common_level3_base_color = R.color.ui_common_level3_base_color;

    private CommonColors() {
    }
}
