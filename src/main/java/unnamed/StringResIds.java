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
    public static final int dt_circle_post_to_send = R.string.dt_circle_post_to_send;
    public static final int dt_circle_post_sending_progress = R.string.dt_circle_post_sending_progress;
    public static final int dt_circle_post_failed = R.string.dt_circle_post_failed;
    public static final int dt_circle_post_checking = R.string.dt_circle_post_checking;
    public static final int dt_circle_post_succeed = R.string.dt_circle_post_succeed;
}
