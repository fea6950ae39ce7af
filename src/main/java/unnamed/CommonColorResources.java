/*
 * Names colour resource ids as int constants, each equal to the imported R.color field of the same
 * name. The private constructor leaves the static fields as the only way to use the class.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class CommonColorResources {

    private CommonColorResources() {
    }
    public static final int ui_common_blue1_color = R.color.ui_common_blue1_color;
    public static final int final_common_level1_base_color = R.color.final_common_level1_base_color;
    /**
     * The misspelt name txt_color_conf_manage_gray_seletor is kept because it must match the R
     * field it copies.
     */
    public static final int txt_color_conf_manage_gray_seletor = R.color.txt_color_conf_manage_gray_seletor;
    public static final int ui_common_black1_color = R.color.ui_common_black1_color;
    public static final int conf_control_bg_color = R.color.conf_control_bg_color;
    public static final int conf_bottom_sheet_background_color = R.color.conf_bottom_sheet_background_color;
    public static final int conf_setting_item_text_color = R.color.conf_setting_item_text_color;
    public static final int ui_common_white1_color = R.color.ui_common_white1_color;
    public static final int ui_common_red1_color = R.color.ui_common_red1_color;
    /**
     * white and conf_blue1_color read different R entries from ui_common_white1_color and
     * ui_common_blue1_color, so they are distinct ids.
     */
    public static final int white = R.color.white;
    public static final int conf_blue1_color = R.color.conf_blue1_color;
}
