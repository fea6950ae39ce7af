/*
 * Copies three colour resource ids from the app's R class into constants of the same names; the
 * private constructor prevents instances.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Colours of the conference module, under their resource names. */
public final class R_color {
    private R_color() {
    }

    public static final int conf_cloud_record_tip_background_color = R.color.conf_cloud_record_tip_background_color;
    public static final int ui_common_level2_white_text_color = R.color.ui_common_level2_white_text_color;
    public static final int ui_common_level4_base_color = R.color.ui_common_level4_base_color;
}
