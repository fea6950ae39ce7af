package unnamed;

/** View ids of the live module, under their resource names. */
public final class LiveResIds {
    public static final int tv_back = R.id.tv_back;
    public static final int player_ctrl_bar = R.id.player_ctrl_bar;
    public static final int clip_title_container = R.id.clip_title_container;
    public static final int clip_ctrl_bar_container = R.id.clip_ctrl_bar_container;
    public static final int clip_video_container = R.id.clip_video_container;

    private LiveResIds() {
    }
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_ok = R.id.btn_ok;
    public static final int close_camera = R.id.close_camera;
    public static final int dialog_content = R.id.dialog_content;
    public static final int dialog_handle_view = R.id.dialog_handle_view;
    public static final int dialog_title = R.id.dialog_title;
    public static final int error_retry_btn = R.id.error_retry_btn;
    public static final int fl_projection_container = R.id.fl_projection_container;
    public static final int iv_avatar = R.id.iv_avatar;
    public static final int iv_avatar_link_mic = R.id.iv_avatar_link_mic;
    public static final int iv_live_cover = R.id.iv_live_cover;
    public static final int layout_avatar = R.id.layout_avatar;
    public static final int layout_half = R.id.layout_half;
    public static final int layout_half_v2 = R.id.layout_half_v2;
    public static final int layout_linkmic = R.id.layout_linkmic;
    public static final int layout_linkmic_close = R.id.layout_linkmic_close;
    public static final int layout_preview = R.id.layout_preview;
    public static final int lighting_loading = R.id.lighting_loading;
    public static final int next_beauty_action = R.id.next_beauty_action;
    public static final int next_beauty_icon = R.id.next_beauty_icon;
    public static final int next_camera_orientation = R.id.next_camera_orientation;
    public static final int next_camera_state = R.id.next_camera_state;
    public static final int remote_live_container = R.id.remote_live_container;
    public static final int remote_live_tip = R.id.remote_live_tip;
    public static final int scene_view_container = R.id.scene_view_container;
    public static final int stub_video = R.id.stub_video;
    public static final int switch_camera = R.id.switch_camera;
    public static final int toggle_beauty = R.id.toggle_beauty;
    public static final int tv_close_camera = R.id.tv_close_camera;
    public static final int tv_device_name = R.id.tv_device_name;
    public static final int tv_icon_projection = R.id.tv_icon_projection;
    public static final int tv_live_status = R.id.tv_live_status;
    public static final int tv_play = R.id.tv_play;
    public static final int tv_projection_link = R.id.tv_projection_link;
    public static final int tv_tips_traffic = R.id.tv_tips_traffic;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_to_full = R.id.tv_to_full;
    public static final int tv_share = R.id.tv_share;
    public static final int iv_back = R.id.iv_back;
    public static final int clip_more_container = R.id.clip_more_container;
    public static final int fl_barrage_container = R.id.fl_barrage_container;
    public static final int fl_bottom_container = R.id.fl_bottom_container;
    public static final int fl_content_container = R.id.fl_content_container;
    public static final int fl_dynamic_message = R.id.fl_dynamic_message;
    public static final int fl_header_container = R.id.fl_header_container;
    public static final int fl_linkmic_container = R.id.fl_linkmic_container;
    public static final int layout_watch_info = R.id.layout_watch_info;
    public static final int root = R.id.root;
    public static final int tv_anim_start = R.id.tv_anim_start;
    public static final int tv_barrage_switch = R.id.tv_barrage_switch;
    public static final int tv_duration = R.id.tv_duration;
    public static final int tv_finish = R.id.tv_finish;
    public static final int tv_link_group = R.id.tv_link_group;
    public static final int tv_live_status_text = R.id.tv_live_status_text;
    public static final int tv_minimize = R.id.tv_minimize;
    public static final int tv_more = R.id.tv_more;
    public static final int tv_praise = R.id.tv_praise;
    public static final int tv_praise_count = R.id.tv_praise_count;
    public static final int tv_screencast = R.id.tv_screencast;
    public static final int tv_share_arrow = R.id.tv_share_arrow;
    public static final int tv_switch_camera = R.id.tv_switch_camera;
    public static final int tv_watch = R.id.tv_watch;
    public static final int v_living_anim = R.id.v_living_anim;
    public static final int slide_root = R.id.slide_root;
    public static final int praise_button = R.id.praise_button;
    public static final int praise_count = R.id.praise_count;
}
