package unnamed;

import com.alibaba.android.rimet.R;

/** View ids, under their resource names. */
public final class IdRes3 {
    public static final int back_button = R.id.back_button;
    public static final int title = R.id.title;
    public static final int content = R.id.content;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;

    public static final int container = R.id.container;
    public static final int default_anchor = R.id.default_anchor;
    public static final int tv_guide_title = R.id.tv_guide_title;
    public static final int tv_jump = R.id.tv_jump;
    public static final int tv_next = R.id.tv_next;
    public static final int iv_guide = R.id.iv_guide;

    public static final int countdown_container = R.id.countdown_container;
    public static final int record_container = R.id.record_container;

    public static final int record_timer = R.id.record_timer;
    public static final int voice_view = R.id.voice_view;
    public static final int bt_play_pause = R.id.bt_play_pause;

    public static final int iv_arrow = R.id.iv_arrow;
    public static final int tv_paragraph = R.id.tv_paragraph;

    public static final int icon_arrow = R.id.icon_arrow;
    public static final int tv_scroll_guide = R.id.tv_scroll_guide;

    public static final int tv_nick = R.id.tv_nick;
    public static final int type_item_container = R.id.type_item_container;

    private IdRes3() {
    }

    public static final int content_container = R.id.content_container;
    public static final int tv_speed = R.id.tv_speed;
    public static final int iv_sure = R.id.iv_sure;
    public static final int conf_share_item_text = R.id.conf_share_item_text;
    public static final int conf_share_item_icon_image = R.id.conf_share_item_icon_image;
    public static final int conf_share_item_icon_font = R.id.conf_share_item_icon_font;
    public static final int feedback_layout = R.id.feedback_layout;
    public static final int feedback_tip = R.id.feedback_tip;
    public static final int remove = R.id.remove;
    public static final int lottie_view = R.id.lottie_view;
    public static final int tv_close = R.id.tv_close;
    public static final int tv_tip_title = R.id.tv_tip_title;
    public static final int iconfont_view = R.id.iconfont_view;
    public static final int keywords_recycler_view = R.id.keywords_recycler_view;
    public static final int keyword_loading_layout = R.id.keyword_loading_layout;
    public static final int keyword_loading_view = R.id.keyword_loading_view;
    public static final int tv_keyword_hint = R.id.tv_keyword_hint;
    public static final int tv_keywords = R.id.tv_keywords;
    public static final int tv_keywords_count = R.id.tv_keywords_count;
    public static final int tv_complete = R.id.tv_complete;
    public static final int icon_up = R.id.icon_up;
    public static final int icon_down = R.id.icon_down;
    public static final int line2 = R.id.line2;
    public static final int skip_blank = R.id.skip_blank;
    public static final int bt_close = R.id.bt_close;
    public static final int item_list = R.id.item_list;
    public static final int title_layout_dialog = R.id.title_layout_dialog;
    public static final int list_title_layout = R.id.list_title_layout;
    public static final int view_drag_guide = R.id.view_drag_guide;
    public static final int tv_reset = R.id.tv_reset;
    public static final int tv_sure = R.id.tv_sure;
    public static final int speaker_listview = R.id.speaker_listview;
    public static final int tv_start_experience = R.id.tv_start_experience;
    public static final int tv_speaker_tips = R.id.tv_speaker_tips;
    public static final int tv_speaker_tips_detail = R.id.tv_speaker_tips_detail;
    public static final int line3 = R.id.line3;
    public static final int owner_layout = R.id.owner_layout;
    public static final int time_layout = R.id.time_layout;
    public static final int icon_owner = R.id.icon_owner;
    public static final int icon_time = R.id.icon_time;
    public static final int icon_cancel = R.id.icon_cancel;
    public static final int export_tip_layout = R.id.export_tip_layout;
    public static final int tv_cancel = R.id.tv_cancel;
    public static final int tv_export = R.id.tv_export;
    public static final int link_recycler_view = R.id.link_recycler_view;
    public static final int empty_layout = R.id.empty_layout;
    public static final int arrow = R.id.arrow;
    public static final int more_button = R.id.more_button;
    public static final int record_title_container = R.id.record_title_container;
    public static final int tv_conf_title = R.id.tv_conf_title;
    public static final int tv_conf_size = R.id.tv_conf_size;
    public static final int tv_conf_create_time = R.id.tv_conf_create_time;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_conf_members_count = R.id.tv_conf_members_count;
    public static final int conf_attendee_layout = R.id.conf_attendee_layout;
    public static final int list_members = R.id.list_members;
    public static final int title_container = R.id.title_container;
    public static final int choice_icon = R.id.choice_icon;
    public static final int choice_label = R.id.choice_label;
    public static final int choice_note = R.id.choice_note;
    public static final int choice_mark = R.id.choice_mark;
    public static final int permission_hint = R.id.permission_hint;
    public static final int permission_layout = R.id.permission_layout;
    public static final int recycler_view = R.id.recycler_view;
    public static final int hint = R.id.hint;
    public static final int hint_user = R.id.hint_user;
    public static final int warning = R.id.warning;
    public static final int choice_layout = R.id.choice_layout;
    public static final int button_send = R.id.button_send;
    public static final int tool_tip_text = R.id.tool_tip_text;
    public static final int tool_tip_close = R.id.tool_tip_close;
    public static final int bt_back_15s = R.id.bt_back_15s;
    public static final int bt_forward_15s = R.id.bt_forward_15s;
    public static final int bt_speed_and_skip_blank = R.id.bt_speed_and_skip_blank;
    public static final int empty_view = R.id.empty_view;
    public static final int iv_expired_or_clean_up = R.id.iv_expired_or_clean_up;
    public static final int iv_left_icon = R.id.iv_left_icon;
    public static final int layout_speed_and_skip_blank = R.id.layout_speed_and_skip_blank;
    public static final int layout_top_toast = R.id.layout_top_toast;
    public static final int line = R.id.line;
    public static final int loading_view = R.id.loading_view;
    public static final int pb_loading = R.id.pb_loading;
    public static final int root = R.id.root;
    public static final int skip_blank_layout = R.id.skip_blank_layout;
    public static final int speed_recyclerview = R.id.speed_recyclerview;
    public static final int storage_expired_deleted_cover_view = R.id.storage_expired_deleted_cover_view;
    public static final int subtitle = R.id.subtitle;
    public static final int sv_switch = R.id.sv_switch;
    public static final int title_layout = R.id.title_layout;
    public static final int tv_hint_text = R.id.tv_hint_text;
    public static final int tv_play = R.id.tv_play;
    public static final int video_content_container = R.id.video_content_container;
    public static final int video_controller_current_time = R.id.video_controller_current_time;
    public static final int video_controller_fullscreen = R.id.video_controller_fullscreen;
    public static final int video_controller_layout = R.id.video_controller_layout;
    public static final int video_controller_play_btn = R.id.video_controller_play_btn;
    public static final int video_controller_seekBar = R.id.video_controller_seekBar;
    public static final int video_controller_subtitle = R.id.video_controller_subtitle;
    public static final int video_controller_total_time = R.id.video_controller_total_time;
    public static final int bt_speed = R.id.bt_speed;
    public static final int progress = R.id.progress;
    public static final int progress_text = R.id.progress_text;
    public static final int full_time_text = R.id.full_time_text;
    public static final int icon_play_pause = R.id.icon_play_pause;
    public static final int bt_speed_and_jump_blank = R.id.bt_speed_and_jump_blank;
    public static final int bt_flash_minutes_list = R.id.bt_flash_minutes_list;
    public static final int offline_flash_minutes_size = R.id.offline_flash_minutes_size;
    public static final int iv_close = R.id.iv_close;
}
