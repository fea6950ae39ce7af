/*
 * Exposes string resource ids of the conference module as int constants. Each constant is named
 * exactly as its R.string entry and holds the same value, so callers use these names in place of
 * R.string. Renaming a resource means renaming its constant here too.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class ConfLimitStringResources {

    /**
     * The constructor is private and is never called here, so the class is never instantiated and
     * only holds constants.
     */
    private ConfLimitStringResources() {
    }
    /**
     * Collaborative document texts: force-follow and cancel-follow actions with their prompt
     * titles, texts and buttons, and the become-share-host dialog's message and its two buttons.
     */
    public static final int dt_conf_video_collaborative_cancel_force_follow = R.string.dt_conf_video_collaborative_cancel_force_follow;
    public static final int dt_conf_video_collaborative_force_follow = R.string.dt_conf_video_collaborative_force_follow;
    public static final int dt_conf_video_collaborative_share_doc = R.string.dt_conf_video_collaborative_share_doc;
    public static final int dt_conf_video_collaborative_become_share_host_message = R.string.dt_conf_video_collaborative_become_share_host_message;
    public static final int dt_conf_video_collaborative_become_share_host_pos_btn = R.string.dt_conf_video_collaborative_become_share_host_pos_btn;
    public static final int dt_conf_video_collaborative_become_share_host_neg_btn = R.string.dt_conf_video_collaborative_become_share_host_neg_btn;
    public static final int dt_conf_video_collaborative_force_follow_prompt_title = R.string.dt_conf_video_collaborative_force_follow_prompt_title;
    public static final int dt_conf_video_collaborative_force_follow_prompt_text = R.string.dt_conf_video_collaborative_force_follow_prompt_text;
    public static final int dt_conf_video_collaborative_force_follow_confirm = R.string.dt_conf_video_collaborative_force_follow_confirm;
    public static final int dt_conf_video_collaborative_force_follow_not_now = R.string.dt_conf_video_collaborative_force_follow_not_now;
    public static final int dt_conf_video_collaborative_cancel_force_follow_prompt_title = R.string.dt_conf_video_collaborative_cancel_force_follow_prompt_title;
    public static final int dt_conf_video_collaborative_cancel_force_follow_prompt_text = R.string.dt_conf_video_collaborative_cancel_force_follow_prompt_text;
    public static final int dt_conf_video_collaborative_cancel_force_follow_confirm = R.string.dt_conf_video_collaborative_cancel_force_follow_confirm;
    /**
     * Success and failure texts for using a limit card.
     */
    public static final int dt_conf_limit_card_use_success = R.string.dt_conf_limit_card_use_success;
    public static final int dt_conf_limit_card_use_failed = R.string.dt_conf_limit_card_use_failed;
    /**
     * Reconnect and member-speaking texts of the running meeting.
     */
    public static final int dt_mozi_reconnect_to_conf = R.string.dt_mozi_reconnect_to_conf;
    public static final int dt_mozi_member_speaking = R.string.dt_mozi_member_speaking;
    /**
     * Group photo texts: failure, retake, refresh, loading, title and footer.
     */
    public static final int dt_conf_group_photo_detail_failed = R.string.dt_conf_group_photo_detail_failed;
    public static final int dt_conf_group_photo_detail_retake = R.string.dt_conf_group_photo_detail_retake;
    public static final int dt_conf_mozi_refresh = R.string.dt_conf_mozi_refresh;
    public static final int loading = R.string.loading;
    public static final int dt_conf_group_photo_title = R.string.dt_conf_group_photo_title;
    public static final int dt_conf_group_photo_detail_footer = R.string.dt_conf_group_photo_detail_footer;
    public static final int app_name = R.string.app_name;
    /**
     * Cloud recording layout choices come in pairs, a label followed by its description: speech,
     * share, share with speaker, grid and follow host. The layout heading and the recording title
     * follow the pairs.
     */
    public static final int dt_conf_cloud_record_setting_speech = R.string.dt_conf_cloud_record_setting_speech;
    public static final int dt_conf_cloud_record_setting_description_speech = R.string.dt_conf_cloud_record_setting_description_speech;
    public static final int dt_conf_cloud_record_setting_share = R.string.dt_conf_cloud_record_setting_share;
    public static final int dt_conf_cloud_record_setting_description_share = R.string.dt_conf_cloud_record_setting_description_share;
    public static final int dt_conf_cloud_record_setting_share_speaker = R.string.dt_conf_cloud_record_setting_share_speaker;
    public static final int dt_conf_cloud_record_setting_description_share_speaker = R.string.dt_conf_cloud_record_setting_description_share_speaker;
    public static final int dt_conf_cloud_record_setting_grid = R.string.dt_conf_cloud_record_setting_grid;
    public static final int dt_conf_cloud_record_setting_description_grid = R.string.dt_conf_cloud_record_setting_description_grid;
    public static final int dt_conf_cloud_record_setting_follow_host = R.string.dt_conf_cloud_record_setting_follow_host;
    public static final int dt_conf_cloud_record_setting_description_follow_host = R.string.dt_conf_cloud_record_setting_description_follow_host;
    public static final int dt_conf_cloud_record_setting_layout = R.string.dt_conf_cloud_record_setting_layout;
    public static final int tele_cloud_record_title = R.string.tele_cloud_record_title;
    /**
     * Texts for sharing the meeting, copying its join information and the scale tip.
     */
    public static final int and_share = R.string.and_share;
    public static final int dt_conf_share_conf_to_copy_toast = R.string.dt_conf_share_conf_to_copy_toast;
    public static final int dt_conf_link_join_title_v2 = R.string.dt_conf_link_join_title_v2;
    public static final int dt_conf_common_copied = R.string.dt_conf_common_copied;
    public static final int dt_conf_join_conf_info = R.string.dt_conf_join_conf_info;
    public static final int dt_conf_scale_tips = R.string.dt_conf_scale_tips;
    /**
     * Recording status labels, then the cloud recording texts for start, stop, description,
     * network timeout and end.
     */
    public static final int XDS_Recording = R.string.XDS_Recording;
    public static final int XDS_End = R.string.XDS_End;
    public static final int dt_conf_start_cloud_record = R.string.dt_conf_start_cloud_record;
    public static final int dt_conf_stop_cloud_record = R.string.dt_conf_stop_cloud_record;
    public static final int dt_conf_cloud_record_desciption = R.string.dt_conf_cloud_record_desciption;
    public static final int conf_txt_timeout_warn_network_error = R.string.conf_txt_timeout_warn_network_error;
    public static final int dt_conf_cloud_record_end_message = R.string.dt_conf_cloud_record_end_message;
    /**
     * Live stream texts: stop, continue and start commands, and the link-copied notice.
     */
    public static final int dt_conf_live_cmd_stop = R.string.dt_conf_live_cmd_stop;
    public static final int dt_conf_live_continue = R.string.dt_conf_live_continue;
    public static final int dt_conf_live_start = R.string.dt_conf_live_start;
    public static final int dt_conf_live_link_copied = R.string.dt_conf_live_link_copied;
    /**
     * The checkbox icons are string resources, not drawables, and are referenced the same way as
     * the texts.
     */
    public static final int icon_checkbox_fill = R.string.icon_checkbox_fill;
    public static final int icon_checkbox = R.string.icon_checkbox;
}
