/*
 * Keeps R.layout ids as int constants named after their resources, for the flash minutes screens:
 * live list selection, bottom sheets, guides, offline recording, language, speed, keywords,
 * feedback, speaker filter, export, sharing and permissions, attendees, players, portal cards and
 * list items, and uploads. Each value is read from R, so it follows whatever id the resource build
 * assigns. Removing or renaming a layout breaks the build here, and field order has no effect
 * because no field reads another.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Layout ids, under their resource names. */
public final class LayoutRes3 {
    /**
     * The live list uses a title layout and separate activity and fragment layouts for selection.
     */
    public static final int fragment_flash_minutes_live_list_title = R.layout.fragment_flash_minutes_live_list_title;
    public static final int flash_minutes_activity_select_live_list_layout = R.layout.flash_minutes_activity_select_live_list_layout;
    public static final int flash_minutes_fragment_select_live_list_layout = R.layout.flash_minutes_fragment_select_live_list_layout;

    /**
     * The container that bottom sheet fragments are inflated into.
     */
    public static final int flash_minutes_fragment_bottom_sheet_container = R.layout.flash_minutes_fragment_bottom_sheet_container;
    public static final int flash_minutes_guide_layout = R.layout.flash_minutes_guide_layout;

    /**
     * The activity layout for offline recording; its list and item layouts are further down.
     */
    public static final int flash_minutes_offline_record_activity = R.layout.flash_minutes_offline_record_activity;

    /**
     * The floating layer layout of the minutes recording window.
     */
    public static final int flash_minutes_window_minutes_record_floatinglayer_layout = R.layout.flash_minutes_window_minutes_record_floatinglayer_layout;

    public static final int flash_minutes_fragment_language_layout = R.layout.flash_minutes_fragment_language_layout;

    /**
     * The arrow guide is a separate layout from the general guide above.
     */
    public static final int flash_minutes_scroll_arrow_guide_layout = R.layout.flash_minutes_scroll_arrow_guide_layout;

    public static final int flash_minutes_item_type_layout = R.layout.flash_minutes_item_type_layout;

    /**
     * Holds constants only, so no instance is made.
     */
    private LayoutRes3() {
    }

    public static final int flash_minutes_work_platform_fragment_layout = R.layout.flash_minutes_work_platform_fragment_layout;
    public static final int flash_minutes_item_speed_layout = R.layout.flash_minutes_item_speed_layout;
    public static final int flash_minutes_layout_conf_share_item = R.layout.flash_minutes_layout_conf_share_item;
    public static final int flash_minutes_translating_loading_layout = R.layout.flash_minutes_translating_loading_layout;
    /**
     * The keyword list and its title are two separate layouts.
     */
    public static final int flash_minutes_keywords_listview_layout = R.layout.flash_minutes_keywords_listview_layout;
    public static final int flash_minutes_keywords_title_layout = R.layout.flash_minutes_keywords_title_layout;
    public static final int flash_minutes_fragment_feedback_layout = R.layout.flash_minutes_fragment_feedback_layout;
    public static final int flash_minutes_choose_speed_fragment_layout = R.layout.flash_minutes_choose_speed_fragment_layout;
    public static final int flash_minutes_bottom_list_fragment_layout = R.layout.flash_minutes_bottom_list_fragment_layout;
    /**
     * Named as its resource; the v2 speaker filter on the next line is another layout with its own
     * id.
     */
    public static final int flsh_minutes_fliter_speaker_fragment_layout = R.layout.flsh_minutes_fliter_speaker_fragment_layout;
    public static final int flash_minutes_filter_speaker_fragment_v2_layout = R.layout.flash_minutes_filter_speaker_fragment_v2_layout;
    public static final int flash_minutes_export_doc_select_layout = R.layout.flash_minutes_export_doc_select_layout;
    public static final int fragment_flash_minutes_link_layout = R.layout.fragment_flash_minutes_link_layout;
    /**
     * The same R id as LayoutRes's field of the same name, so the two constants are equal.
     */
    public static final int fragment_flash_minutes_detail_title = R.layout.fragment_flash_minutes_detail_title;
    public static final int flash_minutes_member_item_layout = R.layout.flash_minutes_member_item_layout;
    public static final int flash_minutes_member_list_item_layout = R.layout.flash_minutes_member_list_item_layout;
    public static final int flash_minutes_attendee_member_list_fragment_layout = R.layout.flash_minutes_attendee_member_list_fragment_layout;
    public static final int flash_minutes_attendee_member_list_layout = R.layout.flash_minutes_attendee_member_list_layout;
    public static final int flash_minutes_attendee_layout = R.layout.flash_minutes_attendee_layout;
    /**
     * One item of the permission choice list that the set-permission dialog layout uses.
     */
    public static final int flash_minutes_permission_choice_item = R.layout.flash_minutes_permission_choice_item;
    public static final int fragment_flash_minutes_share_dialog = R.layout.fragment_flash_minutes_share_dialog;
    public static final int fragment_flash_minutes_set_permission_dialog = R.layout.fragment_flash_minutes_set_permission_dialog;
    /**
     * The leading underscore is part of the resource name, and the field keeps it.
     */
    public static final int _ui_tool_tip_view = R.layout._ui_tool_tip_view;
    /**
     * The v2 biz player is a separate layout from fragment_flash_minutes_biz_player further down.
     */
    public static final int fragment_flash_minutes_biz_player_v2 = R.layout.fragment_flash_minutes_biz_player_v2;
    public static final int fragment_flash_minutes_video_controller = R.layout.fragment_flash_minutes_video_controller;
    /**
     * The offline base list and bottom list layouts, whose recording and common item layouts
     * follow.
     */
    public static final int offline_flash_minutes_base_list_layout = R.layout.offline_flash_minutes_base_list_layout;
    public static final int offline_flash_minutes_bottom_list_layout = R.layout.offline_flash_minutes_bottom_list_layout;
    public static final int offline_flash_minutes_recording_item_layout = R.layout.offline_flash_minutes_recording_item_layout;
    public static final int offline_flash_minutes_common_item_layout = R.layout.offline_flash_minutes_common_item_layout;
    /**
     * Portal cards have one layout for each state: offline, offline record status, live, live
     * converting, live convert failed and meeting.
     */
    public static final int flash_minutes_potral_card_offline_item_layout = R.layout.flash_minutes_potral_card_offline_item_layout;
    public static final int flash_minutes_potral_card_offline_record_status_item_layout = R.layout.flash_minutes_potral_card_offline_record_status_item_layout;
    public static final int flash_minutes_potral_card_live_item_layout = R.layout.flash_minutes_potral_card_live_item_layout;
    public static final int flash_minutes_potral_card_live_converting_item_layout = R.layout.flash_minutes_potral_card_live_converting_item_layout;
    public static final int flash_minutes_potral_card_live_convert_failed_item_layout = R.layout.flash_minutes_potral_card_live_convert_failed_item_layout;
    public static final int flash_minutes_potral_card_meeting_item_layout = R.layout.flash_minutes_potral_card_meeting_item_layout;
    /**
     * Portal list items repeat the card states in list form, each with its own id apart from the
     * matching card.
     */
    public static final int flash_minutes_potral_list_offline_item_layout = R.layout.flash_minutes_potral_list_offline_item_layout;
    public static final int flash_minutes_potral_list_offline_record_status_item_layout = R.layout.flash_minutes_potral_list_offline_record_status_item_layout;
    public static final int flash_minutes_potral_list_live_item_layout = R.layout.flash_minutes_potral_list_live_item_layout;
    public static final int flash_minutes_potral_list_live_converting_item_layout = R.layout.flash_minutes_potral_list_live_converting_item_layout;
    public static final int flash_minutes_potral_list_live_convert_fail_item_layout = R.layout.flash_minutes_potral_list_live_convert_fail_item_layout;
    public static final int flash_minutes_potral_list_meeting_item_layout = R.layout.flash_minutes_potral_list_meeting_item_layout;
    /**
     * The v2 detail activity layout.
     */
    public static final int activity_flash_minutes_detail_v2 = R.layout.activity_flash_minutes_detail_v2;
    public static final int fragment_flash_minutes_biz_player = R.layout.fragment_flash_minutes_biz_player;
    /**
     * The list layout of the offline record text, whose item layout is the next field.
     */
    public static final int offline_flash_minutes_record_text_list_layout = R.layout.offline_flash_minutes_record_text_list_layout;
    public static final int offline_flash_minutes_record_text_item = R.layout.offline_flash_minutes_record_text_item;
    public static final int flash_meeting_minutes_list_layout = R.layout.flash_meeting_minutes_list_layout;
    /**
     * The list layout of the offline dialog; the empty-list layout is on the next line.
     */
    public static final int offline_flash_minutes_dialog_list_layout = R.layout.offline_flash_minutes_dialog_list_layout;
    public static final int flash_minutes_offline_list_empty_layout = R.layout.flash_minutes_offline_list_empty_layout;
    public static final int flash_minutes_work_platform_title_layout = R.layout.flash_minutes_work_platform_title_layout;
    public static final int flash_minutes_work_org_info_layout = R.layout.flash_minutes_work_org_info_layout;
    /**
     * Named as its resource; the upload file fragment on the next line is a separate layout.
     */
    public static final int activiy_flash_minutes_uploading = R.layout.activiy_flash_minutes_uploading;
    public static final int fragment_flash_minutes_upload_file = R.layout.fragment_flash_minutes_upload_file;
}
