/*
 * Gives string resource ids from the app's generated R class under the same names, so callers can
 * write StringRes2.name in place of R.string.name. Each field is an int id, not text. It reads as
 * words only through Context.getString, Resources.getString or a setText(int) call, and
 * concatenating it into a string gives the number. Many names also appear in StringRes and copy
 * the same R.string fields there.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** String ids, under their resource names. */
public final class StringRes2 {
    /**
     * The first block runs from dt_flash_minutes_notification_creator to
     * dt_flash_minutes_no_audio_permission. Each field copies its R.string entry of the same name,
     * so a field and its resource always hold one value.
     */
    public static final int dt_flash_minutes_notification_creator = R.string.dt_flash_minutes_notification_creator;
    public static final int dt_flash_minutes_recording = R.string.dt_flash_minutes_recording;
    /**
     * dt_common_cancel reads the same R.string field here and in StringRes, so both constants are
     * equal. The cancel field further down names another resource with its own id, so the two are
     * not interchangeable.
     */
    public static final int dt_common_cancel = R.string.dt_common_cancel;
    public static final int dt_flash_minutes_data_is_loading = R.string.dt_flash_minutes_data_is_loading;
    public static final int dt_flash_minutes_play_no_blank_to_skip = R.string.dt_flash_minutes_play_no_blank_to_skip;
    public static final int dt_flash_minutes_no_audio_permission = R.string.dt_flash_minutes_no_audio_permission;

    /**
     * The three essentials guide ids are numbered 1 to 3 only in their names. Nothing here joins
     * them into a list, so code that shows them in turn has to name each one.
     */
    public static final int dt_flash_minutes_function_essentials_guide1 = R.string.dt_flash_minutes_function_essentials_guide1;
    public static final int dt_flash_minutes_function_essentials_guide2 = R.string.dt_flash_minutes_function_essentials_guide2;
    public static final int dt_flash_minutes_function_essentials_guide3 = R.string.dt_flash_minutes_function_essentials_guide3;
    /**
     * dt_try_it_now has no dt_flash_minutes_ prefix, so a search on that prefix misses it, yet it
     * comes from the same R class.
     */
    public static final int dt_try_it_now = R.string.dt_try_it_now;

    public static final int dt_flash_minutes_float_window_permission = R.string.dt_flash_minutes_float_window_permission;
    public static final int dt_flash_minutes_go_to_settings = R.string.dt_flash_minutes_go_to_settings;

    /**
     * dt_flash_minutes_pause_record sits with icon_recording and icon_pause. The two icon_ names
     * are string resources like the rest, so they resolve through getString, not through a
     * drawable lookup.
     */
    public static final int dt_flash_minutes_pause_record = R.string.dt_flash_minutes_pause_record;
    public static final int icon_recording = R.string.icon_recording;
    public static final int icon_pause = R.string.icon_pause;

    /**
     * The small arrow down and up ids form a pair, and icon_arrowdown and icon_arrowup below form
     * another. The four are distinct resources with four distinct ids.
     */
    public static final int icon_XDS_smallarrow_simple_down_s = R.string.icon_XDS_smallarrow_simple_down_s;
    public static final int icon_XDS_smallarrow_simple_up_s = R.string.icon_XDS_smallarrow_simple_up_s;

    public static final int dt_flash_minutes_origin_language_title = R.string.dt_flash_minutes_origin_language_title;

    public static final int icon_arrowdown = R.string.icon_arrowdown;
    public static final int icon_arrowup = R.string.icon_arrowup;
    public static final int dt_flash_minutes_scroll_guide = R.string.dt_flash_minutes_scroll_guide;

    /**
     * The private constructor only stops instantiation. The static fields before and after it load
     * together, in source order, the first time the class is used, and no field depends on
     * another.
     */
    private StringRes2() {
    }

    /**
     * cancel carries no prefix and is a separate resource from dt_common_cancel, so swapping one
     * for the other changes which entry is read.
     */
    public static final int cancel = R.string.cancel;

    public static final int dt_flash_minutes_select_org = R.string.dt_flash_minutes_select_org;

    public static final int dt_flash_minutes_mine = R.string.dt_flash_minutes_mine;

    public static final int dt_flash_minutes_shared = R.string.dt_flash_minutes_shared;

    /**
     * dt_flash_minutes_request_fail is declared in StringRes too, with the same R.string source
     * and so the same value.
     */
    public static final int dt_flash_minutes_request_fail = R.string.dt_flash_minutes_request_fail;

    public static final int dt_flash_minutes_detail_delete_tip = R.string.dt_flash_minutes_detail_delete_tip;
    public static final int dt_flash_minutes_support_language_dialog_title = R.string.dt_flash_minutes_support_language_dialog_title;
    public static final int dt_share_app_not_installed = R.string.dt_share_app_not_installed;
    public static final int dt_flash_minutes_feedback_tips_success = R.string.dt_flash_minutes_feedback_tips_success;
    public static final int dt_flash_minutes_no_keywords = R.string.dt_flash_minutes_no_keywords;
    public static final int dt_flash_minutes_generating_keywords = R.string.dt_flash_minutes_generating_keywords;
    /**
     * share and td_more_actions carry no dt_flash_minutes_ prefix. Like cancel, they come from the
     * same R class and are read the same way.
     */
    public static final int share = R.string.share;
    public static final int td_more_actions = R.string.td_more_actions;
    public static final int dt_flash_minutes_export_dingding_doc = R.string.dt_flash_minutes_export_dingding_doc;
    public static final int dt_common_rename = R.string.dt_common_rename;
    /**
     * dt_flash_minutes_fliter_speaker_title must stay spelled exactly as its R.string entry is,
     * since the right-hand side names the generated field. It is a separate resource from
     * dt_flash_minutes_filter_speaker above and from dt_flash_minutes_filter_speaker_dialog_title
     * further down, each with its own id.
     */
    public static final int dt_flash_minutes_filter_speaker = R.string.dt_flash_minutes_filter_speaker;
    public static final int dt_flash_minutes_fliter_speaker_title = R.string.dt_flash_minutes_fliter_speaker_title;
    public static final int dt_flash_minutes_exit_translate_mode = R.string.dt_flash_minutes_exit_translate_mode;
    public static final int dt_flash_minutes_translate_title = R.string.dt_flash_minutes_translate_title;
    public static final int dt_common_delete = R.string.dt_common_delete;
    public static final int dt_flash_minutes_feedback_title = R.string.dt_flash_minutes_feedback_title;
    public static final int dt_flash_minutes_skip_blank_on = R.string.dt_flash_minutes_skip_blank_on;
    public static final int dt_flash_minutes_intelligent_filter_speaker_already_open = R.string.dt_flash_minutes_intelligent_filter_speaker_already_open;
    /**
     * dt_circle_recognizing shares the dt_circle_ prefix with the scope strings in StringRes but
     * is not among them; it is its own entry with its own id.
     */
    public static final int dt_circle_recognizing = R.string.dt_circle_recognizing;
    public static final int dt_flash_minutes_new_version_support = R.string.dt_flash_minutes_new_version_support;
    /**
     * icon_checkbox_fill and icon_checkbox are two string ids, and a caller showing a checked or
     * unchecked state picks between them itself.
     */
    public static final int icon_checkbox_fill = R.string.icon_checkbox_fill;
    public static final int icon_checkbox = R.string.icon_checkbox;
    public static final int dt_flash_minutes_no_edit_permission = R.string.dt_flash_minutes_no_edit_permission;
    public static final int dt_flash_minutes_data_prepare = R.string.dt_flash_minutes_data_prepare;
    public static final int dt_flash_minutes_not_support_no_org_to_export = R.string.dt_flash_minutes_not_support_no_org_to_export;
    public static final int dt_flash_minutes_exporting_msg = R.string.dt_flash_minutes_exporting_msg;
    public static final int dt_flash_minutes_export_fail = R.string.dt_flash_minutes_export_fail;
    /**
     * From at_back to unknown_error, these six names are also declared in StringRes with the same
     * R.string sources, so either class gives the same ids.
     */
    public static final int at_back = R.string.at_back;
    public static final int dt_flash_minutes_list_more_action = R.string.dt_flash_minutes_list_more_action;
    public static final int dt_common_sure = R.string.dt_common_sure;
    public static final int dt_flash_minutes_input_title_hint = R.string.dt_flash_minutes_input_title_hint;
    public static final int dt_flash_minutes_rename_success = R.string.dt_flash_minutes_rename_success;
    public static final int unknown_error = R.string.unknown_error;
    /**
     * The dt_minutes_detail_ names lack the flash_ part of the prefix, and dt_circle_person_count
     * lacks the minutes part entirely. All three are still entries of the same R class.
     */
    public static final int dt_minutes_detail_conf_member_count = R.string.dt_minutes_detail_conf_member_count;
    public static final int dt_minutes_detail_conf_attendee = R.string.dt_minutes_detail_conf_attendee;
    public static final int dt_circle_person_count = R.string.dt_circle_person_count;
    /**
     * dt_circle_scope_orgnazation keeps the spelling of its R entry.
     * dt_circle_scope_orgnazation_person in StringRes is a separate resource with its own id.
     */
    public static final int dt_circle_scope_orgnazation = R.string.dt_circle_scope_orgnazation;
    public static final int dt_common_has_sent = R.string.dt_common_has_sent;
    /**
     * dt_common_send is a separate resource from dt_flash_minutes_send further down, so the two
     * names give two ids.
     */
    public static final int dt_common_send = R.string.dt_common_send;
    /**
     * From dt_flash_minutes_cannot_operate_permission_on_mobile_hint to
     * dt_flash_minutes_view_rights_note, the names run in alphabetical order. That order only sets
     * the sequence of initialization, which changes no value, since every field reads R on its
     * own.
     */
    public static final int dt_flash_minutes_cannot_operate_permission_on_mobile_hint = R.string.dt_flash_minutes_cannot_operate_permission_on_mobile_hint;
    public static final int dt_flash_minutes_copy_link = R.string.dt_flash_minutes_copy_link;
    public static final int dt_flash_minutes_detail = R.string.dt_flash_minutes_detail;
    /**
     * dt_flash_minutes_download_righjts keeps the spelling of its R.string entry letter for
     * letter. The next field, dt_flash_minutes_download_rights_note, is another resource.
     */
    public static final int dt_flash_minutes_download_righjts = R.string.dt_flash_minutes_download_righjts;
    public static final int dt_flash_minutes_download_rights_note = R.string.dt_flash_minutes_download_rights_note;
    public static final int dt_flash_minutes_edit = R.string.dt_flash_minutes_edit;
    public static final int dt_flash_minutes_edit_rights = R.string.dt_flash_minutes_edit_rights;
    public static final int dt_flash_minutes_edit_rights_note = R.string.dt_flash_minutes_edit_rights_note;
    public static final int dt_flash_minutes_forbid_share_outside_live_group = R.string.dt_flash_minutes_forbid_share_outside_live_group;
    public static final int dt_flash_minutes_forbid_share_to_outside_of_org_hint = R.string.dt_flash_minutes_forbid_share_to_outside_of_org_hint;
    public static final int dt_flash_minutes_has_access_permission = R.string.dt_flash_minutes_has_access_permission;
    public static final int dt_flash_minutes_link_copied = R.string.dt_flash_minutes_link_copied;
    public static final int dt_flash_minutes_lookup_download = R.string.dt_flash_minutes_lookup_download;
    public static final int dt_flash_minutes_no_permission_set_out_org_user_tip = R.string.dt_flash_minutes_no_permission_set_out_org_user_tip;
    public static final int dt_flash_minutes_only_lookup = R.string.dt_flash_minutes_only_lookup;
    public static final int dt_flash_minutes_only_view = R.string.dt_flash_minutes_only_view;
    public static final int dt_flash_minutes_open_permission_tip = R.string.dt_flash_minutes_open_permission_tip;
    public static final int dt_flash_minutes_out_org_no_permission_tip = R.string.dt_flash_minutes_out_org_no_permission_tip;
    public static final int dt_flash_minutes_send = R.string.dt_flash_minutes_send;
    public static final int dt_flash_minutes_share_outorg_warning = R.string.dt_flash_minutes_share_outorg_warning;
    public static final int dt_flash_minutes_share_to_chat = R.string.dt_flash_minutes_share_to_chat;
    public static final int dt_flash_minutes_tricolor_control_tips = R.string.dt_flash_minutes_tricolor_control_tips;
    public static final int dt_flash_minutes_view_download = R.string.dt_flash_minutes_view_download;
    public static final int dt_flash_minutes_view_rights_note = R.string.dt_flash_minutes_view_rights_note;
    /**
     * dt_i_know is also in StringRes with the same value, while dt_flash_minutes_i_know further
     * down is a separate resource with its own id.
     */
    public static final int dt_i_know = R.string.dt_i_know;
    public static final int dt_space_unit_group = R.string.dt_space_unit_group;
    /**
     * The five icon_ ids here continue the alphabetical run. They are string resources, read
     * through getString like every field in this class.
     */
    public static final int icon_Y_eye = R.string.icon_Y_eye;
    public static final int icon_copy_link = R.string.icon_copy_link;
    public static final int icon_download = R.string.icon_download;
    public static final int icon_pen_edit = R.string.icon_pen_edit;
    public static final int icon_share_chat = R.string.icon_share_chat;
    public static final int dt_flash_minutes_detail_delete_confirm = R.string.dt_flash_minutes_detail_delete_confirm;
    public static final int dt_flash_minutes_translate_failed = R.string.dt_flash_minutes_translate_failed;
    public static final int dt_flash_minutes_check_network_status = R.string.dt_flash_minutes_check_network_status;
    /**
     * The playback block shares several names with StringRes: dt_flash_minutes_double_speed, both
     * subtitle ids, both icon_XDS_subtitles ids and all six icon_fastforward ids. Each is copied
     * from the same R.string field, so either class gives the same values.
     */
    public static final int dt_flash_minutes_double_speed = R.string.dt_flash_minutes_double_speed;
    public static final int dt_flash_minutes_i_know = R.string.dt_flash_minutes_i_know;
    public static final int dt_flash_minutes_network_not_reachable = R.string.dt_flash_minutes_network_not_reachable;
    public static final int dt_flash_minutes_not_support_play = R.string.dt_flash_minutes_not_support_play;
    public static final int dt_flash_minutes_subtitle_close = R.string.dt_flash_minutes_subtitle_close;
    public static final int dt_flash_minutes_subtitle_open = R.string.dt_flash_minutes_subtitle_open;
    public static final int icon_XDS_subtitles_off = R.string.icon_XDS_subtitles_off;
    public static final int icon_XDS_subtitles_on = R.string.icon_XDS_subtitles_on;
    /**
     * icon_dingplay_fill and icon_dingstop_fill are two string ids, and a caller toggling between
     * them picks one itself.
     */
    public static final int icon_dingplay_fill = R.string.icon_dingplay_fill;
    public static final int icon_dingstop_fill = R.string.icon_dingstop_fill;
    /**
     * The fastforward ids are sorted here by the number in their names, while StringRes lists 1_0x
     * first. The order has no effect on any value.
     */
    public static final int icon_fastforward_0_5x = R.string.icon_fastforward_0_5x;
    public static final int icon_fastforward_1_0x = R.string.icon_fastforward_1_0x;
    public static final int icon_fastforward_1_25x_forandroid = R.string.icon_fastforward_1_25x_forandroid;
    public static final int icon_fastforward_1_5x = R.string.icon_fastforward_1_5x;
    public static final int icon_fastforward_2_0x = R.string.icon_fastforward_2_0x;
    public static final int icon_fastforward_3_0x = R.string.icon_fastforward_3_0x;
    public static final int dt_flash_minutes_no_audio_skip_show = R.string.dt_flash_minutes_no_audio_skip_show;
    public static final int dt_flash_minutes_audio_skip_loading = R.string.dt_flash_minutes_audio_skip_loading;
    public static final int dt_flash_minutes_list_button = R.string.dt_flash_minutes_list_button;
    public static final int dt_flash_minutes_generating_audio_file = R.string.dt_flash_minutes_generating_audio_file;
    public static final int dt_flash_minutes_live_converting = R.string.dt_flash_minutes_live_converting;
    public static final int dt_flash_minutes_text_violation = R.string.dt_flash_minutes_text_violation;
    public static final int dt_flash_minutes_screen_recording = R.string.dt_flash_minutes_screen_recording;
    public static final int dt_flash_minutes_screen_converting = R.string.dt_flash_minutes_screen_converting;
    /**
     * The five dt_flash_minutes_tab_ ids are listed as words, link, intelligent, note and chapter.
     * Nothing here fixes the order in which they are shown.
     */
    public static final int dt_flash_minutes_tab_words = R.string.dt_flash_minutes_tab_words;
    public static final int dt_flash_minutes_tab_link = R.string.dt_flash_minutes_tab_link;
    public static final int dt_flash_minutes_tab_intelligent = R.string.dt_flash_minutes_tab_intelligent;
    public static final int dt_flash_minutes_tab_note = R.string.dt_flash_minutes_tab_note;
    public static final int dt_flash_minutes_tab_chapter = R.string.dt_flash_minutes_tab_chapter;
    public static final int dt_flash_minutes_org_no_permission_tip = R.string.dt_flash_minutes_org_no_permission_tip;
    public static final int dt_flash_minutes_not_try_now = R.string.dt_flash_minutes_not_try_now;
    public static final int dt_flash_minutes_ask_no_more = R.string.dt_flash_minutes_ask_no_more;
    public static final int dt_flash_minutes_filter_speaker_dialog_title = R.string.dt_flash_minutes_filter_speaker_dialog_title;
    public static final int dt_flash_minutes_filter_speaker_dialog_content = R.string.dt_flash_minutes_filter_speaker_dialog_content;
    public static final int dt_flash_minutes_speaker_info_already_update = R.string.dt_flash_minutes_speaker_info_already_update;
    public static final int dt_flash_minutes_already_notice = R.string.dt_flash_minutes_already_notice;
    public static final int dt_flash_minutes_expired_or_removed = R.string.dt_flash_minutes_expired_or_removed;
    public static final int dt_flash_minutes_to_be_expired = R.string.dt_flash_minutes_to_be_expired;
    public static final int dt_flash_minutes_to_save = R.string.dt_flash_minutes_to_save;
    public static final int dt_flash_minutes_offline_record_without_network = R.string.dt_flash_minutes_offline_record_without_network;
    public static final int dt_flash_minutes_offline_alert = R.string.dt_flash_minutes_offline_alert;
    public static final int dt_flash_minutes_network_not_stable_tips = R.string.dt_flash_minutes_network_not_stable_tips;
    public static final int dt_flash_minutes_disable_create = R.string.dt_flash_minutes_disable_create;
    public static final int dt_flash_minutes_recording_others = R.string.dt_flash_minutes_recording_others;
    public static final int dt_flash_minutes_note = R.string.dt_flash_minutes_note;
    public static final int dt_flash_minutes_support_language = R.string.dt_flash_minutes_support_language;
    public static final int dt_flash_minutes_suitable_scene = R.string.dt_flash_minutes_suitable_scene;
    public static final int dt_flash_minutes_precautions = R.string.dt_flash_minutes_precautions;
    public static final int dt_flash_minutes_create_limit = R.string.dt_flash_minutes_create_limit;
    /**
     * dt_flash_minutes_import_live and icon_live sit together only by position; nothing here links
     * the text id to the icon id.
     */
    public static final int dt_flash_minutes_import_live = R.string.dt_flash_minutes_import_live;
    public static final int icon_live = R.string.icon_live;
    public static final int dt_flash_minutes_list_show_current_org_tips = R.string.dt_flash_minutes_list_show_current_org_tips;
    public static final int dt_flash_minutes_live_guide_tip = R.string.dt_flash_minutes_live_guide_tip;
    public static final int dt_flash_minutes_portal_disable_add_live = R.string.dt_flash_minutes_portal_disable_add_live;
    public static final int dt_flash_minutes_portal_disable_add_live_msg = R.string.dt_flash_minutes_portal_disable_add_live_msg;
    public static final int dt_flash_minutes_switch_org_content = R.string.dt_flash_minutes_switch_org_content;
    public static final int dt_flash_minutes_switch_org_action = R.string.dt_flash_minutes_switch_org_action;
    public static final int dt_flash_minutes_select_org_tips = R.string.dt_flash_minutes_select_org_tips;
    public static final int dt_flash_minutes_upload_offline_result_network_error = R.string.dt_flash_minutes_upload_offline_result_network_error;
    /**
     * dt_flahs_minutes_offline_data_transferring keeps the spelling of its R.string entry. Because
     * its prefix differs from dt_flash_minutes_, a search on that prefix misses it. The right-hand
     * side must keep that spelling unless the resource itself is renamed.
     */
    public static final int dt_flahs_minutes_offline_data_transferring = R.string.dt_flahs_minutes_offline_data_transferring;
}
