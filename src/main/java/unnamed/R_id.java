package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class R_id {

    private R_id() {
    }
    public static final int tele_invite_container = R.id.tele_invite_container;
    public static final int tele_invite_tab_layout = R.id.tele_invite_tab_layout;
    public static final int tele_conf_noise_strong = R.id.tele_conf_noise_strong;
    public static final int tele_conf_noise_weak = R.id.tele_conf_noise_weak;
    public static final int tele_conf_noise_close = R.id.tele_conf_noise_close;
    public static final int fl_conf_dialog_close = R.id.fl_conf_dialog_close;
    public static final int tele_video_conf_loading = R.id.tele_video_conf_loading;
    public static final int tele_video_conf_loading_text = R.id.tele_video_conf_loading_text;
    public static final int tv_avatar = R.id.tv_avatar;
    public static final int tv_icon = R.id.tv_icon;
    public static final int share_doc_more_action_become_sharer = R.id.share_doc_more_action_become_sharer;
    public static final int share_doc_more_action_become_sharer_divider = R.id.share_doc_more_action_become_sharer_divider;
    public static final int share_doc_more_action_force_follow = R.id.share_doc_more_action_force_follow;
    public static final int share_doc_more_action_force_follow_text = R.id.share_doc_more_action_force_follow_text;
    public static final int share_doc_more_action_force_follow_red_dot = R.id.share_doc_more_action_force_follow_red_dot;
    public static final int share_doc_more_action_force_follow_divider = R.id.share_doc_more_action_force_follow_divider;
    public static final int share_doc_more_action_refresh = R.id.share_doc_more_action_refresh;
    public static final int share_doc_more_action_force_follow_cancel = R.id.share_doc_more_action_force_follow_cancel;
    public static final int conf_back_btn = R.id.conf_back_btn;
    public static final int conf_live_title_edit_confirm = R.id.conf_live_title_edit_confirm;
    public static final int conf_live_title_edit_text = R.id.conf_live_title_edit_text;
    public static final int conf_live_title_clear_text = R.id.conf_live_title_clear_text;
    public static final int fl_conf_page_container = R.id.fl_conf_page_container;
    public static final int btn_add_people = R.id.btn_add_people;
    public static final int btn_minify_window = R.id.btn_minify_window;
    public static final int lyt_user_info = R.id.lyt_user_info;
    public static final int txt_call_timer = R.id.txt_call_timer;
    public static final int reminder_view_v2 = R.id.reminder_view_v2;
    public static final int txt_call_status = R.id.txt_call_status;
    public static final int lyt_control_view = R.id.lyt_control_view;
    public static final int iv_audio_title = R.id.iv_audio_title;
    public static final int tv_audio_title = R.id.tv_audio_title;
    public static final int conf_running_title = R.id.conf_running_title;
    public static final int fl_audio_running_container = R.id.fl_audio_running_container;
    public static final int btn_close = R.id.btn_close;
    public static final int lyt_normal_call = R.id.lyt_normal_call;
    public static final int lyt_biz_call = R.id.lyt_biz_call;
    public static final int nav_to_ding_detail = R.id.nav_to_ding_detail;
    public static final int lyt_recall = R.id.lyt_recall;
    public static final int txt_action_nicks = R.id.txt_action_nicks;
    public static final int txt_action_desc = R.id.txt_action_desc;
    public static final int back = R.id.back;
    public static final int empty_view = R.id.empty_view;
    public static final int invalid_title = R.id.invalid_title;
    public static final int invalid_msg = R.id.invalid_msg;
    public static final int invalid_action = R.id.invalid_action;
    public static final int recycler = R.id.recycler;
    public static final int retake = R.id.retake;
    public static final int share = R.id.share;
    public static final int conf_cloud_record_setting_item_icon = R.id.conf_cloud_record_setting_item_icon;
    public static final int conf_cloud_record_setting_item_title = R.id.conf_cloud_record_setting_item_title;
    public static final int conf_cloud_record_setting_item_subtitle = R.id.conf_cloud_record_setting_item_subtitle;
    public static final int decor_text = R.id.decor_text;
    public static final int setting_item_status = R.id.setting_item_status;
    public static final int setting_item_action = R.id.setting_item_action;
    public static final int setting_item_description = R.id.setting_item_description;
    public static final int setting_item_new_mark = R.id.setting_item_new_mark;
    public static final int scroll_view = R.id.scroll_view;
    public static final int conf_live_settings_privilege_guide = R.id.conf_live_settings_privilege_guide;
    public static final int conf_live_settings_container = R.id.conf_live_settings_container;
    public static final int tele_conf_live_user_agreement_description = R.id.tele_conf_live_user_agreement_description;
    public static final int tele_conf_live_control = R.id.tele_conf_live_control;
    public static final int tele_conf_live_user_agreement_checkbox = R.id.tele_conf_live_user_agreement_checkbox;
    public static final int conf_live_setting_mask = R.id.conf_live_setting_mask;
}
