package unnamed;

/** String ids of the live module, under their resource names. */
public final class StringResIds {
    public static final int dt_live_network_poor = R.string.dt_live_network_poor;
    public static final int dt_live_video_play_pause = R.string.dt_live_video_play_pause;

    private StringResIds() {
    }

    public static final int dt_live_rpc_error_and_try_again_later = R.string.dt_live_rpc_error_and_try_again_later;

    public static final int dt_common_i_know = R.string.dt_common_i_know;
    public static final int dt_live_continue_live = R.string.dt_live_continue_live;
    public static final int dt_lv_stop_live = R.string.dt_lv_stop_live;
    public static final int dt_common_cancel = R.string.dt_common_cancel;
    public static final int dt_live_resume_my_live_alert_message = R.string.dt_live_resume_my_live_alert_message;
    public static final int dt_live_recover_live_alert_title = R.string.dt_live_recover_live_alert_title;
    public static final int dt_lv_live_error_network = R.string.dt_lv_live_error_network;
    public static final int dt_live_device_not_support_mcs_live = R.string.dt_live_device_not_support_mcs_live;
    public static final int dt_live_create_live_v2 = R.string.dt_live_create_live_v2;
    public static final int dt_lv_started_on_other_device_v2 = R.string.dt_lv_started_on_other_device_v2;
    public static final int dt_common_error_no_permission = R.string.dt_common_error_no_permission;
    public static final int dt_common_retry = R.string.dt_common_retry;
    public static final int dt_conf_video_video_stream_load_failed = R.string.dt_conf_video_video_stream_load_failed;
    public static final int dt_empty_view_net_error = R.string.dt_empty_view_net_error;
    public static final int dt_focus_local_connect_fail_title = R.string.dt_focus_local_connect_fail_title;
    public static final int dt_im_auto_translate_unknown = R.string.dt_im_auto_translate_unknown;
    public static final int dt_live_cannot_projection_by_linkmic = R.string.dt_live_cannot_projection_by_linkmic;
    public static final int dt_live_cannot_refresh_by_linkmic = R.string.dt_live_cannot_refresh_by_linkmic;
    public static final int dt_live_cannot_screenshot_by_linkmic = R.string.dt_live_cannot_screenshot_by_linkmic;
    public static final int dt_live_clarity_change_to = R.string.dt_live_clarity_change_to;
    public static final int dt_live_close_beauty = R.string.dt_live_close_beauty;
    public static final int dt_live_close_camera = R.string.dt_live_close_camera;
    public static final int dt_live_disable_sync_group_msg_tips = R.string.dt_live_disable_sync_group_msg_tips;
    public static final int dt_live_enable_sync_group_msg_tips = R.string.dt_live_enable_sync_group_msg_tips;
    public static final int dt_live_float_window_permission_background_tips = R.string.dt_live_float_window_permission_background_tips;
    public static final int dt_live_front_camera = R.string.dt_live_front_camera;
    public static final int dt_live_interrupted_and_retry = R.string.dt_live_interrupted_and_retry;
    public static final int dt_live_link_back_camera = R.string.dt_live_link_back_camera;
    public static final int dt_live_link_close_camera_beauty_tips = R.string.dt_live_link_close_camera_beauty_tips;
    public static final int dt_live_link_close_camera_switch_tips = R.string.dt_live_link_close_camera_switch_tips;
    public static final int dt_live_link_mic_action_send_req = R.string.dt_live_link_mic_action_send_req;
    public static final int dt_live_link_mic_action_start = R.string.dt_live_link_mic_action_start;
    public static final int dt_live_link_mic_call_req_content = R.string.dt_live_link_mic_call_req_content;
    public static final int dt_live_link_mic_call_req_title = R.string.dt_live_link_mic_call_req_title;
    public static final int dt_live_link_mic_call_res_content = R.string.dt_live_link_mic_call_res_content;
    public static final int dt_live_link_mic_call_res_title = R.string.dt_live_link_mic_call_res_title;
    public static final int dt_live_link_mic_called_req_title = R.string.dt_live_link_mic_called_req_title;
    public static final int dt_live_link_mic_poor_net_tip = R.string.dt_live_link_mic_poor_net_tip;
    public static final int dt_live_not_support_multi_linkmic = R.string.dt_live_not_support_multi_linkmic;
    public static final int dt_live_open_beauty = R.string.dt_live_open_beauty;
    public static final int dt_live_open_camera = R.string.dt_live_open_camera;
    public static final int dt_live_projection_failed_des = R.string.dt_live_projection_failed_des;
    public static final int dt_live_projection_stop = R.string.dt_live_projection_stop;
    public static final int dt_live_resolution = R.string.dt_live_resolution;
    public static final int dt_live_resolution_1080 = R.string.dt_live_resolution_1080;
    public static final int dt_live_resolution_180 = R.string.dt_live_resolution_180;
    public static final int dt_live_resolution_360 = R.string.dt_live_resolution_360;
    public static final int dt_live_resolution_720 = R.string.dt_live_resolution_720;
    public static final int dt_live_tips = R.string.dt_live_tips;
    public static final int dt_live_try_fix_refreshed = R.string.dt_live_try_fix_refreshed;
    public static final int dt_lv_anchor_leave_hint = R.string.dt_lv_anchor_leave_hint;
    public static final int dt_lv_for_local_only = R.string.dt_lv_for_local_only;
    public static final int dt_lv_linkmic_reject = R.string.dt_lv_linkmic_reject;
    public static final int dt_lv_live_bit_rate_2 = R.string.dt_lv_live_bit_rate_2;
    public static final int dt_lv_live_bit_rate_3 = R.string.dt_lv_live_bit_rate_3;
    public static final int dt_lv_live_bit_rate_4 = R.string.dt_lv_live_bit_rate_4;
    public static final int dt_lv_live_bit_rate_5 = R.string.dt_lv_live_bit_rate_5;
    public static final int dt_lv_live_ended = R.string.dt_lv_live_ended;
    public static final int dt_lv_live_pause = R.string.dt_lv_live_pause;
    public static final int dt_lv_live_status_living = R.string.dt_lv_live_status_living;
    public static final int dt_lv_live_unstart = R.string.dt_lv_live_unstart;
    public static final int dt_lv_not_watch_tips = R.string.dt_lv_not_watch_tips;
    public static final int dt_lv_projection_running_tip = R.string.dt_lv_projection_running_tip;
    public static final int icon_fluent_outlined = R.string.icon_fluent_outlined;
    public static final int icon_hd_outlined = R.string.icon_hd_outlined;
    public static final int icon_sd_outlined = R.string.icon_sd_outlined;
    public static final int icon_uhd_outlined = R.string.icon_uhd_outlined;
    public static final int is_lite_oversea_by_mobile = R.string.is_lite_oversea_by_mobile;
    public static final int unknown_error = R.string.unknown_error;
    public static final int dt_circle_post_to_send = R.string.dt_circle_post_to_send;
    public static final int dt_circle_post_sending_progress = R.string.dt_circle_post_sending_progress;
    public static final int dt_circle_post_failed = R.string.dt_circle_post_failed;
    public static final int dt_circle_post_checking = R.string.dt_circle_post_checking;
    public static final int dt_circle_post_succeed = R.string.dt_circle_post_succeed;
    public static final int is_live_record_enabled = R.string.is_live_record_enabled;
    public static final int is_live_enabled = R.string.is_live_enabled;
    public static final int dt_flash_minutes_request_fail = R.string.dt_flash_minutes_request_fail;
}
