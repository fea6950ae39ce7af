/*
 * Maps layout resource names to their ids in com.alibaba.android.rimet.R, one public static final
 * int per layout. It has no state of its own. The private constructor stops instances, and fields
 * on either side of it behave the same, each set once at class initialisation.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Layouts of the work circle, under their resource names. */
public final class LayoutResources {
    public static final int activity_circle_detail = R.layout.activity_circle_detail;

    /**
     * Private and empty, so the class serves only as a namespace for its constants.
     */
    private LayoutResources() {
    }
    public static final int activity_tele_conf_invite = R.layout.activity_tele_conf_invite;
    public static final int fragment_tele_video_conf_enhance_noise = R.layout.fragment_tele_video_conf_enhance_noise;
    public static final int fragment_tele_video_conf_loading = R.layout.fragment_tele_video_conf_loading;
    public static final int im_view_conversation_setting_name = R.layout.im_view_conversation_setting_name;
    /**
     * LeftSecondaryButtonView returns this id from getCreatedRes, and its getLabelView looks up
     * tv_icon in the root view. If this layout loses that TextView, the button's label is never
     * set.
     */
    public static final int teleconf_layout_mozi_video_conf_title_icon_btn = R.layout.teleconf_layout_mozi_video_conf_title_icon_btn;
    public static final int fragment_tele_conf_share_doc_more_action_bottom_sheet = R.layout.fragment_tele_conf_share_doc_more_action_bottom_sheet;
    public static final int teleconf_fragment_mozi_video_conf_running_live_title = R.layout.teleconf_fragment_mozi_video_conf_running_live_title;
    public static final int fragment_tele_audio_running_v4 = R.layout.fragment_tele_audio_running_v4;
    public static final int layout_tele_conf_header_mozi = R.layout.layout_tele_conf_header_mozi;
    public static final int teleconf_fragment_group_photo_detail = R.layout.teleconf_fragment_group_photo_detail;
    /**
     * The cloud-record ids form a group of three, named by suffix as the base, the item view and
     * the description.
     */
    public static final int fragment_tele_video_conf_cloud_record = R.layout.fragment_tele_video_conf_cloud_record;
    public static final int fragment_tele_video_conf_cloud_record_item_view = R.layout.fragment_tele_video_conf_cloud_record_item_view;
    public static final int view_tele_video_conf_cloud_record_description = R.layout.view_tele_video_conf_cloud_record_description;
    public static final int teleconf_fragment_mozi_video_conf_running_live = R.layout.teleconf_fragment_mozi_video_conf_running_live;
    public static final int fragment_teleconf_running_title_local_focusing = R.layout.fragment_teleconf_running_title_local_focusing;
    public static final int teleconf_fragment_mozi_video_conf_running_control = R.layout.teleconf_fragment_mozi_video_conf_running_control;
    public static final int teleconf_fragment_mozi_video_conf_float_top = R.layout.teleconf_fragment_mozi_video_conf_float_top;
    public static final int teleconf_fragment_mozi_video_conf_float_top_v2 = R.layout.teleconf_fragment_mozi_video_conf_float_top_v2;
    public static final int fragment_tele_video_conf_running_bottom_info_mozi_v3 = R.layout.fragment_tele_video_conf_running_bottom_info_mozi_v3;
    /**
     * None of these fields reads another, so their order has no effect and new ones can go
     * anywhere.
     */
    public static final int fragment_tele_video_conf_running_mozi = R.layout.fragment_tele_video_conf_running_mozi;
}
