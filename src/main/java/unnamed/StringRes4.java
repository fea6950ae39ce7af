package unnamed;

import com.alibaba.android.rimet.R;

/** Strings of the IM screens, under their resource names. */
public final class StringRes4 {
    public static final int dt_canceled = R.string.dt_canceled;
    public static final int dt_common_names_count_things = R.string.dt_common_names_count_things;
    public static final int dt_common_names_things = R.string.dt_common_names_things;
    public static final int dt_fully_loaded = R.string.dt_fully_loaded;
    public static final int dt_has_load_num = R.string.dt_has_load_num;
    public static final int is_show_smart_group = R.string.is_show_smart_group;
    public static final int is_smart_category_enable = R.string.is_smart_category_enable;
    public static final int load_error = R.string.load_error;

    private StringRes4() {
    }
    public static final int dt_conversation_shortcut_laterhandle_mutil_type_title = R.string.dt_conversation_shortcut_laterhandle_mutil_type_title;
    public static final int dt_conversation_shortcut_laterhandle_highlight_title = R.string.dt_conversation_shortcut_laterhandle_highlight_title;
    public static final int dt_conversation_shortcut_laterhandle_normal_title = R.string.dt_conversation_shortcut_laterhandle_normal_title;
    public static final int icon_later_shortway_line = R.string.icon_later_shortway_line;
    public static final int dt_join_use_admin_pull = R.string.dt_join_use_admin_pull;
    public static final int dt_im_create_group_belong_to_dialog_individu = R.string.dt_im_create_group_belong_to_dialog_individu;
    public static final int dt_im_create_group_belong_to_dialog_internal = R.string.dt_im_create_group_belong_to_dialog_internal;
    public static final int dt_im_create_group_belong_to_dialog_external = R.string.dt_im_create_group_belong_to_dialog_external;
    public static final int dt_im_create_group_belong_to_master_org = R.string.dt_im_create_group_belong_to_master_org;
    public static final int dt_im_create_group_belong_to_sub_org = R.string.dt_im_create_group_belong_to_sub_org;
    public static final int icon_org_fill = R.string.icon_org_fill;
    public static final int icon_interconnection_outlined = R.string.icon_interconnection_outlined;
    public static final int dt_at_guide_skip = R.string.dt_at_guide_skip;
    public static final int dt_im_conv_tutorial_all_group_content = R.string.dt_im_conv_tutorial_all_group_content;
    public static final int dt_im_conv_tutorial_all_group_title = R.string.dt_im_conv_tutorial_all_group_title;
    public static final int dt_im_conv_tutorial_group_update_content = R.string.dt_im_conv_tutorial_group_update_content;
    public static final int dt_im_conv_tutorial_group_update_title = R.string.dt_im_conv_tutorial_group_update_title;
    public static final int dt_tab_app_guide_next = R.string.dt_tab_app_guide_next;
    public static final int dt_try_it_now = R.string.dt_try_it_now;
    public static final int icon_secret_fill = R.string.icon_secret_fill;
    public static final int icon_secret_international_fill = R.string.icon_secret_international_fill;
    public static final int icon_glass_fill = R.string.icon_glass_fill;
    public static final int icon_secretbubble_fill = R.string.icon_secretbubble_fill;
    public static final int dt_reaction_comment_failed = R.string.dt_reaction_comment_failed;
    public static final int dt_conversation_autotranslate_input_placeholder = R.string.dt_conversation_autotranslate_input_placeholder;
    public static final int chat_input_edit_hint = R.string.chat_input_edit_hint;
    public static final int ding_member_empty = R.string.ding_member_empty;
    public static final int dt_im_emotion_reply_fail = R.string.dt_im_emotion_reply_fail;
    public static final int dt_im_screenshot_height_oversize_tips = R.string.dt_im_screenshot_height_oversize_tips;
    public static final int dt_im_screenshot_forward_generating_tips = R.string.dt_im_screenshot_forward_generating_tips;
    public static final int dt_im_message_not_found_tip = R.string.dt_im_message_not_found_tip;
    public static final int dt_im_message_recall_tip = R.string.dt_im_message_recall_tip;
    public static final int msg_forward_failed = R.string.msg_forward_failed;
    public static final int msg_forward_failed_recall = R.string.msg_forward_failed_recall;
    public static final int dt_message_shielded_tip = R.string.dt_message_shielded_tip;
    public static final int dt_forward_success = R.string.dt_forward_success;
    public static final int dt_accessibility_conversation_system_message = R.string.dt_accessibility_conversation_system_message;
    public static final int dt_common_comma = R.string.dt_common_comma;
    public static final int dt_common_view_detail = R.string.dt_common_view_detail;
    public static final int dt_im_auto_translate_fetch_failed = R.string.dt_im_auto_translate_fetch_failed;
    public static final int dt_im_chat_has_open_notification = R.string.dt_im_chat_has_open_notification;
    public static final int dt_lv_view_playback = R.string.dt_lv_view_playback;
    public static final int dt_accessibility_conversation_send_image = R.string.dt_accessibility_conversation_send_image;
    public static final int dt_collaborative_image_mark_failed = R.string.dt_collaborative_image_mark_failed;
    public static final int dt_collaborative_image_mark_marked = R.string.dt_collaborative_image_mark_marked;
    public static final int dt_collaborative_image_mark_online_count_android = R.string.dt_collaborative_image_mark_online_count_android;
    public static final int lst_msg_tip_pic = R.string.lst_msg_tip_pic;
    public static final int dt_i18n_group_mutual_translate_correction_not_understand_title = R.string.dt_i18n_group_mutual_translate_correction_not_understand_title;
    public static final int dt_i18n_translation_correction_empty_hint = R.string.dt_i18n_translation_correction_empty_hint;
    public static final int dt_pay_group_bill = R.string.dt_pay_group_bill;
    public static final int dt_exclusive_security_blocked_wallet = R.string.dt_exclusive_security_blocked_wallet;
    public static final int dt_exclusive_disable_groupbill = R.string.dt_exclusive_disable_groupbill;
    public static final int icon_change_emoji = R.string.icon_change_emoji;

    public static final int save_to_phone = R.string.save_to_phone;
    public static final int dt_save_video_fail_no_download = R.string.dt_save_video_fail_no_download;
    public static final int dt_im_video_save_fail = R.string.dt_im_video_save_fail;
    public static final int dt_space_msg_card_add_to = R.string.dt_space_msg_card_add_to;
    public static final int dt_me_chat_send_myself = R.string.dt_me_chat_send_myself;
    public static final int dt_im_video_save_success = R.string.dt_im_video_save_success;
    public static final int dt_im_save_to_drive = R.string.dt_im_save_to_drive;
    public static final int chat_menu_forward = R.string.chat_menu_forward;
    public static final int chat_menu_favorite = R.string.chat_menu_favorite;
}
