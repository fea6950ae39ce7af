/*
 * Gives the ids of string resources under their R.string names: nine dt_circle_ scope entries,
 * then a run of dt_flash_minutes_, dt_common_ and icon_ names. Each field is an int copied from
 * the generated R class, so it is an id to pass to getString or setText(int), not text.
 * Concatenating one into a string gives the number.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Strings of the work circle's post scope, under their resource names. */
public final class StringRes {
    /**
     * The nine dt_circle_ ids lead the file. dt_circle_scope_orgnazation_person has to keep that
     * spelling, because the right-hand side names the generated R field letter for letter.
     */
    public static final int dt_circle_group_auto_sync = R.string.dt_circle_group_auto_sync;
    public static final int dt_circle_scope_department = R.string.dt_circle_scope_department;
    public static final int dt_circle_scope_dept_manager_description = R.string.dt_circle_scope_dept_manager_description;
    public static final int dt_circle_scope_dept_manager_title = R.string.dt_circle_scope_dept_manager_title;
    public static final int dt_circle_scope_groups = R.string.dt_circle_scope_groups;
    public static final int dt_circle_scope_orgnazation_person = R.string.dt_circle_scope_orgnazation_person;
    public static final int dt_circle_scope_person = R.string.dt_circle_scope_person;
    public static final int dt_circle_visible_range = R.string.dt_circle_visible_range;
    public static final int dt_circle_whole_member = R.string.dt_circle_whole_member;

    /**
     * The private constructor only blocks instantiation. The fields after it are still static, and
     * they load with the ones above in source order on first use.
     */
    private StringRes() {
    }
    /**
     * From at_back on, many names also appear in StringRes2, copying the same R.string fields, so
     * both classes give equal values for them.
     */
    public static final int at_back = R.string.at_back;
    public static final int dt_flash_minutes_list_more_action = R.string.dt_flash_minutes_list_more_action;
    public static final int dt_flash_minutes_detail = R.string.dt_flash_minutes_detail;
    public static final int dt_flash_minutes_input_title_hint = R.string.dt_flash_minutes_input_title_hint;
    /**
     * dt_common_cancel, dt_common_sure and dt_common_rename carry the dt_common_ prefix rather
     * than dt_flash_minutes_, yet they come from the same R class.
     */
    public static final int dt_common_cancel = R.string.dt_common_cancel;
    public static final int dt_common_sure = R.string.dt_common_sure;
    public static final int dt_common_rename = R.string.dt_common_rename;
    public static final int dt_flash_minutes_export_fail = R.string.dt_flash_minutes_export_fail;
    public static final int dt_flash_minutes_rename_success = R.string.dt_flash_minutes_rename_success;
    public static final int dt_flash_minutes_exporting = R.string.dt_flash_minutes_exporting;
    public static final int dt_flash_minutes_words_load_fail = R.string.dt_flash_minutes_words_load_fail;
    public static final int dt_flash_minutes_text_generating = R.string.dt_flash_minutes_text_generating;
    public static final int dt_flash_minutes_no_words = R.string.dt_flash_minutes_no_words;
    public static final int dt_flash_minutes_subtitle_open = R.string.dt_flash_minutes_subtitle_open;
    public static final int dt_flash_minutes_subtitle_close = R.string.dt_flash_minutes_subtitle_close;
    public static final int dt_flash_minutes_double_speed = R.string.dt_flash_minutes_double_speed;
    public static final int dt_flash_minutes_mode_switch = R.string.dt_flash_minutes_mode_switch;
    public static final int dt_flash_minutes_type_filter = R.string.dt_flash_minutes_type_filter;
    /**
     * XDS_ViewGonggeLine starts with capitals, as its resource does, and the right-hand side must
     * match that R field name exactly or compilation fails.
     */
    public static final int XDS_ViewGonggeLine = R.string.XDS_ViewGonggeLine;
    public static final int icon_listview = R.string.icon_listview;
    /**
     * The six icon_fastforward ids are separate resources, listed 1_0x, 0_5x, 1_25x_forandroid,
     * 1_5x, 2_0x, 3_0x. A caller that maps a speed to an id has to pair them itself.
     */
    public static final int icon_fastforward_1_0x = R.string.icon_fastforward_1_0x;
    public static final int icon_fastforward_0_5x = R.string.icon_fastforward_0_5x;
    public static final int icon_fastforward_1_25x_forandroid = R.string.icon_fastforward_1_25x_forandroid;
    public static final int icon_fastforward_1_5x = R.string.icon_fastforward_1_5x;
    public static final int icon_fastforward_2_0x = R.string.icon_fastforward_2_0x;
    public static final int icon_fastforward_3_0x = R.string.icon_fastforward_3_0x;
    /**
     * icon_XDS_subtitles_on and icon_XDS_subtitles_off form a pair of string ids, read through
     * getString like every other field here.
     */
    public static final int icon_XDS_subtitles_on = R.string.icon_XDS_subtitles_on;
    public static final int icon_XDS_subtitles_off = R.string.icon_XDS_subtitles_off;
    public static final int dt_flash_minutes_recording_please_waiting = R.string.dt_flash_minutes_recording_please_waiting;
    public static final int unknown_error = R.string.unknown_error;
    public static final int dt_flash_minutes_live_convert_ing_tip = R.string.dt_flash_minutes_live_convert_ing_tip;
    public static final int dt_flash_minutes_live_convert_success_tip = R.string.dt_flash_minutes_live_convert_success_tip;
    public static final int dt_flash_minutes_request_fail = R.string.dt_flash_minutes_request_fail;
    public static final int dt_common_video_to_text = R.string.dt_common_video_to_text;
    public static final int dt_i_know = R.string.dt_i_know;
    public static final int dt_flash_minutes_offline_record_exist = R.string.dt_flash_minutes_offline_record_exist;
    public static final int dt_flash_minutes_params_error = R.string.dt_flash_minutes_params_error;
    /**
     * dt_flash_minutes_create_recording_other_client closes the list. A new id is added as one
     * more static final int that copies its R.string field of the same name.
     */
    public static final int dt_flash_minutes_create_recording_other_client = R.string.dt_flash_minutes_create_recording_other_client;
}
