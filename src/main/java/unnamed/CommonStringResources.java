/*
 * Gives string resource ids names as int constants, each equal to the imported R.string field of
 * the same name and read once when the class is initialised. The class holds no logic and is used
 * only through its static fields, since the private constructor prevents instances. Every field,
 * icon_close included, reads from R.string, so each holds a string id and belongs in a string
 * lookup such as Context.getString.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class CommonStringResources {

    private CommonStringResources() {
    }
    /**
     * cancel and dt_common_cancel are separate R.string entries. Each field refers to its own
     * resource, so picking one over the other changes which resource is shown.
     */
    public static final int cancel = R.string.cancel;
    public static final int dt_conf_room_tip = R.string.dt_conf_room_tip;
    public static final int dt_common_cancel = R.string.dt_common_cancel;
    public static final int dt_conf_mute_all = R.string.dt_conf_mute_all;
    public static final int dt_conf_search_empty = R.string.dt_conf_search_empty;
    public static final int search = R.string.search;
    public static final int dt_mozi_conf_member_limit_default_tips = R.string.dt_mozi_conf_member_limit_default_tips;
    public static final int dt_conf_disallow_invite_member_tips = R.string.dt_conf_disallow_invite_member_tips;
    public static final int dt_conf_mcu_meeting_place = R.string.dt_conf_mcu_meeting_place;
    public static final int dt_conf_collect_info_confirm_cancel = R.string.dt_conf_collect_info_confirm_cancel;
    public static final int dt_conf_cancel_not_support_phone_sip = R.string.dt_conf_cancel_not_support_phone_sip;
    public static final int dt_conf_callselect_btn_make_call = R.string.dt_conf_callselect_btn_make_call;
    public static final int conf_txt_status_calling = R.string.conf_txt_status_calling;
    public static final int conf_txt_me_flag = R.string.conf_txt_me_flag;
    public static final int dt_conf_tag_host = R.string.dt_conf_tag_host;
    public static final int dt_conf_call_ended = R.string.dt_conf_call_ended;
    /**
     * Paired ids such as dt_conf_mic_on and dt_conf_mic_off are separate entries; a caller
     * choosing between them by state has to pick the matching one, and the same holds for the
     * speaker pair below.
     */
    public static final int dt_conf_mic_on = R.string.dt_conf_mic_on;
    public static final int dt_conf_mic_off = R.string.dt_conf_mic_off;
    public static final int dt_conf_speaker_on = R.string.dt_conf_speaker_on;
    public static final int dt_conf_speaker_off = R.string.dt_conf_speaker_off;
    public static final int dt_conf_hang_up = R.string.dt_conf_hang_up;
    public static final int dt_conf_dial_pad = R.string.dt_conf_dial_pad;
    /**
     * TL_share_screen_start_24 keeps its mixed-case name because the field name mirrors the R
     * field it copies.
     */
    public static final int TL_share_screen_start_24 = R.string.TL_share_screen_start_24;
    public static final int dt_conf_device_share = R.string.dt_conf_device_share;
    public static final int dt_conf_restart_screencast = R.string.dt_conf_restart_screencast;
    public static final int dt_conf_video_collaborative_stop_share = R.string.dt_conf_video_collaborative_stop_share;
    public static final int dt_conf_beautify = R.string.dt_conf_beautify;
    public static final int dt_conf_filter = R.string.dt_conf_filter;
    public static final int dt_conf_virtual = R.string.dt_conf_virtual;
    /**
     * Despite the icon_ prefix, this is read from R.string, so it is a string id, not a drawable
     * id.
     */
    public static final int icon_close = R.string.icon_close;
    public static final int dt_common_i_know = R.string.dt_common_i_know;
    /**
     * sure and dt_common_sure, like the two cancel fields, read separate R.string entries and so
     * hold different ids.
     */
    public static final int sure = R.string.sure;
    public static final int dt_common_sure = R.string.dt_common_sure;
    public static final int dt_common_delete = R.string.dt_common_delete;
    public static final int conf_txt_video_action_fail_toast = R.string.conf_txt_video_action_fail_toast;
    public static final int dt_conf_virtual_load_failed = R.string.dt_conf_virtual_load_failed;
    public static final int dt_conf_virtual_support_localresource_max_count = R.string.dt_conf_virtual_support_localresource_max_count;
    public static final int dt_conf_virtual_rechoice = R.string.dt_conf_virtual_rechoice;
    public static final int dt_conf_virtual_imgpix_outof_max = R.string.dt_conf_virtual_imgpix_outof_max;
    public static final int dt_conf_virtual_imgpix_lessthan_min = R.string.dt_conf_virtual_imgpix_lessthan_min;
    public static final int dt_conf_virtual_delete_question = R.string.dt_conf_virtual_delete_question;
    public static final int dt_conf_virtual_delete = R.string.dt_conf_virtual_delete;
    public static final int dt_conf_virtual_card_delete_dialog_fail = R.string.dt_conf_virtual_card_delete_dialog_fail;
    public static final int dt_conf_virtual_card_add_pic_format_no_support_toast = R.string.dt_conf_virtual_card_add_pic_format_no_support_toast;
}
