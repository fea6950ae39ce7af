/*
 * Copies string resource ids from R.string into constants of the same names for the reminder
 * screens. Each value is an id, not text: a caller turns it into the shown string through a
 * Context or Resources, which picks the translation for the current locale. A resource renamed or
 * removed in R stops this class compiling before any caller breaks.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Strings of the Ding and task reminders, under their resource names. */
public final class AppResourceIds {
    /**
     * Private, so no instance is ever made; every member is a static constant.
     */
    private AppResourceIds() {
    }

    /**
     * The icon_ names are string resources too, read through getString like every other constant
     * here.
     */
    public static final int icon_grouptask = R.string.icon_grouptask;
    public static final int icon_clock = R.string.icon_clock;
    public static final int dt_remind_later = R.string.dt_remind_later;
    public static final int dt_task_handle_later = R.string.dt_task_handle_later;
    public static final int dt_view_detail = R.string.dt_view_detail;
    public static final int dt_task_notification_title = R.string.dt_task_notification_title;
    /**
     * Hints, toasts and tips named for calendar and conference actions follow.
     */
    public static final int dt_ding_calendar_receive_success_hint = R.string.dt_ding_calendar_receive_success_hint;
    public static final int dt_cancel_event_success_toast = R.string.dt_cancel_event_success_toast;
    public static final int dt_ding_cancel_conference_edit_tips = R.string.dt_ding_cancel_conference_edit_tips;
    public static final int dt_conference_not_cancel = R.string.dt_conference_not_cancel;
    public static final int dt_conference_cancel = R.string.dt_conference_cancel;
    public static final int dt_ding_cancel_conference_tips = R.string.dt_ding_cancel_conference_tips;
    public static final int unknown_error = R.string.unknown_error;
    public static final int dt_ding_calendar_reject_success_hint = R.string.dt_ding_calendar_reject_success_hint;
    /**
     * cancel here and AppResources.cancel both read R.string.cancel, so the two are the same id
     * and an edit to that resource reaches the reminder and mail screens alike.
     */
    public static final int cancel = R.string.cancel;
    public static final int sure = R.string.sure;
    public static final int dt_ding_repeat_follow_all = R.string.dt_ding_repeat_follow_all;
    public static final int dt_ding_repeat_only_one = R.string.dt_ding_repeat_only_one;
    /**
     * Each notification-type label has a _v2 twin under its own id; nothing here picks one, so the
     * caller decides which text to show.
     */
    public static final int ding_notification_type_by_dingding = R.string.ding_notification_type_by_dingding;
    public static final int ding_notification_type_by_dingding_v2 = R.string.ding_notification_type_by_dingding_v2;
    public static final int ding_notification_type_by_phone = R.string.ding_notification_type_by_phone;
    public static final int ding_notification_type_by_phone_v2 = R.string.ding_notification_type_by_phone_v2;
    public static final int ding_notification_type_by_sms = R.string.ding_notification_type_by_sms;
    public static final int ding_notification_type_by_sms_v2 = R.string.ding_notification_type_by_sms_v2;
    public static final int ding_notification_type_by_voip = R.string.ding_notification_type_by_voip;
    public static final int ding_notification_type_by_voip_v2 = R.string.ding_notification_type_by_voip_v2;
    public static final int ding_notification_type_call_out = R.string.ding_notification_type_call_out;
    public static final int ding_notification_type_phone_calling = R.string.ding_notification_type_phone_calling;
    public static final int ding_notification_type_phone_is_preparing = R.string.ding_notification_type_phone_is_preparing;
    public static final int dt_calendar_activity_schedule_detail = R.string.dt_calendar_activity_schedule_detail;
    public static final int dt_ding_calendar_meeting_accept = R.string.dt_ding_calendar_meeting_accept;
    public static final int dt_ding_calendar_meeting_refuse = R.string.dt_ding_calendar_meeting_refuse;
    public static final int dt_ding_filter_ding = R.string.dt_ding_filter_ding;
    /**
     * The names marked fmt and format are named as format strings; a caller filling them through
     * getString(id, args) must pass arguments that match the resource's placeholders.
     */
    public static final int dt_ding_item_deadline_normal_fmt = R.string.dt_ding_item_deadline_normal_fmt;
    public static final int dt_ding_list_task = R.string.dt_ding_list_task;
    public static final int dt_ding_mark_read = R.string.dt_ding_mark_read;
    public static final int dt_ding_notice_format_AT_colon_AT = R.string.dt_ding_notice_format_AT_colon_AT;
    public static final int dt_ding_noticeview_later_v2 = R.string.dt_ding_noticeview_later_v2;
    public static final int dt_ding_noticeview_rightnow = R.string.dt_ding_noticeview_rightnow;
    public static final int dt_ding_remind_later_ignore = R.string.dt_ding_remind_later_ignore;
    public static final int dt_ding_reply_btn_fast_reply = R.string.dt_ding_reply_btn_fast_reply;
    public static final int dt_ding_reply_mark_read_v2 = R.string.dt_ding_reply_mark_read_v2;
    /**
     * The icon_ strings for each Ding channel reuse the channel names of the notification-type
     * labels above.
     */
    public static final int icon_ding_inapp = R.string.icon_ding_inapp;
    public static final int icon_ding_phone = R.string.icon_ding_phone;
    public static final int icon_ding_sms = R.string.icon_ding_sms;
    public static final int icon_ding_voip = R.string.icon_ding_voip;
    public static final int icon_group = R.string.icon_group;
    public static final int icon_loca = R.string.icon_loca;
    public static final int icon_task = R.string.icon_task;
    public static final int dt_ding_schedule_reject_prompt = R.string.dt_ding_schedule_reject_prompt;
    /**
     * Order carries no meaning here; each field holds a plain id set when the class loads.
     */
    public static final int icon_calendar = R.string.icon_calendar;
}
