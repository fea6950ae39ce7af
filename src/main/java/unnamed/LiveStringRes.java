/*
 * Gives the live module's code the app's string resource ids under its own names, so that it reads
 * them from this one class. Each constant holds the R.string id of the same name.
 */
package unnamed;

import com.alibaba.android.rimet.R;

public final class LiveStringRes {
    /**
     * The class-busy tip, used when the device is already busy.
     */
    public static final int dt_conf_class_local_busy_tips = R.string.dt_conf_class_local_busy_tips;
    public static final int dt_group_live_description = R.string.dt_group_live_description;
    public static final int dt_live_album = R.string.dt_live_album;
    public static final int dt_live_no_join_share_view_content = R.string.dt_live_no_join_share_view_content;
    /**
     * The two watermark ids are for projection and screenshot saving being turned off by the
     * watermark.
     */
    public static final int dt_live_projection_disable_by_water_mask = R.string.dt_live_projection_disable_by_water_mask;
    public static final int dt_live_rpc_error_and_try_again_later = R.string.dt_live_rpc_error_and_try_again_later;
    public static final int dt_live_save_screenshot_disabled_by_watermask = R.string.dt_live_save_screenshot_disabled_by_watermask;
    /**
     * Screenshot outcomes: failed, saved to a place, and tried too often.
     */
    public static final int dt_live_save_screenshot_failed = R.string.dt_live_save_screenshot_failed;
    public static final int dt_live_save_screenshot_to = R.string.dt_live_save_screenshot_to;
    public static final int dt_live_save_screenshot_too_frequent = R.string.dt_live_save_screenshot_too_frequent;
    /**
     * The share view's content and title; the no-join content id above is its counterpart for a
     * viewer who has not joined.
     */
    public static final int dt_live_share_view_content = R.string.dt_live_share_view_content;
    public static final int dt_live_share_view_title = R.string.dt_live_share_view_title;
    public static final int dt_lv_group_owner_has_stop_live = R.string.dt_lv_group_owner_has_stop_live;
    /**
     * The live setting's share texts: a change, no permission, private watching with its default,
     * and public permission.
     */
    public static final int dt_lv_live_setting_enable_share_change = R.string.dt_lv_live_setting_enable_share_change;
    public static final int dt_lv_live_setting_share_no_permission = R.string.dt_lv_live_setting_share_no_permission;
    public static final int dt_lv_live_setting_share_private_watch = R.string.dt_lv_live_setting_share_private_watch;
    public static final int dt_lv_live_setting_share_private_watch_default = R.string.dt_lv_live_setting_share_private_watch_default;
    public static final int dt_lv_live_setting_share_public_permission = R.string.dt_lv_live_setting_share_public_permission;
    public static final int dt_lv_live_voip_ongoing = R.string.dt_lv_live_voip_ongoing;

    /**
     * Holds only constants, so no instance is made.
     */
    private LiveStringRes() {
    }
}
