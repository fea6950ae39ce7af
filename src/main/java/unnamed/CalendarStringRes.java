/*
 * Gathers the calendar's string resource ids as int constants named after their resources, so
 * calendar code can refer to them without the app's R class. The groups cover the container
 * titles, the mail-calendar and weather guides, the drawer, the cancel and delete prompts, the
 * repeat-event dialog and the drag prompts.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The calendar's strings, by name. */
public final class CalendarStringRes {
    /**
     * Titles of the four container views: day, list, month and week.
     */
    public static final int dt_calendar_container_day_title = R.string.dt_calendar_container_day_title;
    public static final int dt_calendar_container_list_title = R.string.dt_calendar_container_list_title;
    public static final int dt_calendar_container_month_title = R.string.dt_calendar_container_month_title;
    public static final int dt_calendar_container_week_title = R.string.dt_calendar_container_week_title;

    private CalendarStringRes() {
    }
    /**
     * Texts of the mail-calendar guide: the merged tips, the view-changed tips and the three-day
     * tips, alongside the step-counter and next-step strings.
     */
    public static final int dt_calendar_email_calendar_mail_merged_tips_title = R.string.dt_calendar_email_calendar_mail_merged_tips_title;
    public static final int dt_calendar_email_calendar_mail_merged_tips_text = R.string.dt_calendar_email_calendar_mail_merged_tips_text;
    public static final int dt_calendar_next_step_progress_2_2 = R.string.dt_calendar_next_step_progress_2_2;
    public static final int ding_alert_text_i_known = R.string.ding_alert_text_i_known;
    public static final int dt_calendar_email_calendar_view_changed_tips = R.string.dt_calendar_email_calendar_view_changed_tips;
    public static final int dt_calendar_email_calendar_view_changed_subtitle = R.string.dt_calendar_email_calendar_view_changed_subtitle;
    public static final int dt_calendar_next_step_progress_1_2 = R.string.dt_calendar_next_step_progress_1_2;
    public static final int dt_calendar_next_step = R.string.dt_calendar_next_step;
    public static final int dt_calendar_email_calendar_three_day_tips_title = R.string.dt_calendar_email_calendar_three_day_tips_title;
    public static final int dt_calendar_email_calendar_three_day_tips_text = R.string.dt_calendar_email_calendar_three_day_tips_text;
    /**
     * Title and content of the weather guide, followed by the network error message.
     */
    public static final int dt_calendar_weather_guide_title = R.string.dt_calendar_weather_guide_title;
    public static final int dt_calendar_weather_guide_content = R.string.dt_calendar_weather_guide_content;
    public static final int dt_errmsg_network_abnormal = R.string.dt_errmsg_network_abnormal;
    /**
     * Drawer group headings for shared, DING, mail and system calendars, then the drawer's
     * settings, user question, help document and menu entries.
     */
    public static final int dt_calendar_drawer_group_share = R.string.dt_calendar_drawer_group_share;
    public static final int dt_calendar_drawer_group_ding = R.string.dt_calendar_drawer_group_ding;
    public static final int dt_calendar_drawer_group_mail = R.string.dt_calendar_drawer_group_mail;
    public static final int dt_calendar_drawer_group_system = R.string.dt_calendar_drawer_group_system;
    public static final int dt_calendar_drawer_setting = R.string.dt_calendar_drawer_setting;
    public static final int dt_calendar_drawer_user_question = R.string.dt_calendar_drawer_user_question;
    public static final int dt_calendar_drawer_help_doc = R.string.dt_calendar_drawer_help_doc;
    public static final int dt_calendar_drawer_menu = R.string.dt_calendar_drawer_menu;
    /**
     * Strings for deleting or cancelling an event: whether to notify the participants, keep the
     * event, give a cancel reason, or delete only this occurrence or all related ones.
     */
    public static final int ding_menu_delete = R.string.ding_menu_delete;
    public static final int dt_calendar_cancel_schedule_notify = R.string.dt_calendar_cancel_schedule_notify;
    public static final int dt_calendar_keep_event = R.string.dt_calendar_keep_event;
    public static final int dt_calendar_notify_cancel_reason = R.string.dt_calendar_notify_cancel_reason;
    public static final int dt_calendar_only_cancel_schedule = R.string.dt_calendar_only_cancel_schedule;
    public static final int dt_calendar_send_notification_to_participants = R.string.dt_calendar_send_notification_to_participants;
    public static final int dt_delete_all_relative_schedule = R.string.dt_delete_all_relative_schedule;
    public static final int dt_delete_this_time_schedule = R.string.dt_delete_this_time_schedule;
    public static final int dt_ding_calendar_reject_success_hint = R.string.dt_ding_calendar_reject_success_hint;
    public static final int dt_ding_cancel_conference_edit_tips = R.string.dt_ding_cancel_conference_edit_tips;
    public static final int dt_ding_cancel_schedule = R.string.dt_ding_cancel_schedule;
    /**
     * Choices, description and title of the dialog shown for a repeating event: this occurrence
     * only, or this and the following ones.
     */
    public static final int dt_ding_repeat_schedule_dialog_follow_all = R.string.dt_ding_repeat_schedule_dialog_follow_all;
    public static final int dt_ding_repeat_schedule_dialog_only_one = R.string.dt_ding_repeat_schedule_dialog_only_one;
    public static final int dt_ding_schedule_reject_prompt = R.string.dt_ding_schedule_reject_prompt;
    public static final int dt_meeting_cancel = R.string.dt_meeting_cancel;
    public static final int dt_meeting_repeat_confirm_dialog_follow_validate = R.string.dt_meeting_repeat_confirm_dialog_follow_validate;
    public static final int dt_repeat_schedule_desc = R.string.dt_repeat_schedule_desc;
    public static final int dt_schedule_repeat_confirm_dialog_title = R.string.dt_schedule_repeat_confirm_dialog_title;
    /**
     * Plain cancel and confirm labels.
     */
    public static final int cancel = R.string.cancel;
    public static final int sure = R.string.sure;
    /**
     * Icon-glyph strings. icon_share_new_fill and icon_meetingroom share their names with drawable
     * ids in CalendarRes but point at R.string, so the two classes' constants are not
     * interchangeable.
     */
    public static final int icon_layers_line = R.string.icon_layers_line;
    public static final int icon_share_new_fill = R.string.icon_share_new_fill;
    public static final int icon_GPS = R.string.icon_GPS;
    public static final int icon_meetingroom = R.string.icon_meetingroom;
    /**
     * The security-reminder text and the choices offered after dragging an event: notify the
     * participants or not.
     */
    public static final int dt_calendar_security_remind_lifted = R.string.dt_calendar_security_remind_lifted;
    public static final int dt_calendar_drag_notify_participants = R.string.dt_calendar_drag_notify_participants;
    public static final int dt_calendar_drag_notify = R.string.dt_calendar_drag_notify;
    public static final int dt_calendar_drag_not_notify = R.string.dt_calendar_drag_not_notify;
}
