/*
 * Copies eight theme attribute ids from the app's R class into same-named constants. Being attr
 * ids, they name theme attributes and must be resolved against a theme, such as through
 * obtainStyledAttributes, to get a colour or drawable; no instances can be made.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class R_attr {

    private R_attr() {
    }
    public static final int tele_ui_attr_common_level1_base = R.attr.tele_ui_attr_common_level1_base;
    public static final int tele_ui_attr_line_hard_color = R.attr.tele_ui_attr_line_hard_color;
    public static final int tele_ui_attr_bg_tabbar_color = R.attr.tele_ui_attr_bg_tabbar_color;
    public static final int tele_ui_attr_cell_item_bg_color = R.attr.tele_ui_attr_cell_item_bg_color;
    public static final int tele_ui_attr_cell_item_text_color = R.attr.tele_ui_attr_cell_item_text_color;
    public static final int tele_ui_attr_action_icon_color = R.attr.tele_ui_attr_action_icon_color;
    public static final int tele_ui_attr_common_level2_base = R.attr.tele_ui_attr_common_level2_base;
    public static final int tele_ui_attr_common_level4_base = R.attr.tele_ui_attr_common_level4_base;
}
