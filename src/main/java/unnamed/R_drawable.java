/*
 * Copies the conference module's drawable ids from the app's R class into same-named constants, so
 * screens in this package can set backgrounds and icons without importing R; no instances can be
 * made.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class R_drawable {

    private R_drawable() {
    }
    public static final int tele_ui_bg_shape_member_mute_control_cell = R.drawable.tele_ui_bg_shape_member_mute_control_cell;

    public static final int tele_ui_bg_bottom_sheet_settings = R.drawable.tele_ui_bg_bottom_sheet_settings;
    public static final int mozi_conf_share_icon = R.drawable.mozi_conf_share_icon;
    /**
     * Five numbered variants, 1 to 5, each its own drawable. Nothing here makes their ids
     * consecutive, so code that picks one by number must map the number to these constants.
     */
    public static final int conf_cloud_record_setting_1 = R.drawable.conf_cloud_record_setting_1;
    public static final int conf_cloud_record_setting_2 = R.drawable.conf_cloud_record_setting_2;
    public static final int conf_cloud_record_setting_3 = R.drawable.conf_cloud_record_setting_3;
    public static final int conf_cloud_record_setting_4 = R.drawable.conf_cloud_record_setting_4;
    public static final int conf_cloud_record_setting_5 = R.drawable.conf_cloud_record_setting_5;
    public static final int conf_live_btn_bg_orange = R.drawable.conf_live_btn_bg_orange;
    public static final int conf_live_btn_bg_blue = R.drawable.conf_live_btn_bg_blue;
    public static final int bg_shape_black2_corner6_rect = R.drawable.bg_shape_black2_corner6_rect;
    public static final int icon_hands_up = R.drawable.icon_hands_up;
    public static final int icon_leave = R.drawable.icon_leave;
    public static final int bg_bottom_info = R.drawable.bg_bottom_info;
    public static final int tele_ui_bg_running_controller_corner_drawable = R.drawable.tele_ui_bg_running_controller_corner_drawable;
    public static final int teleconf_bg_cloud_recording = R.drawable.teleconf_bg_cloud_recording;
}
