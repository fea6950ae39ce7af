package unnamed;

import com.alibaba.android.rimet.R;

/** Strings of the Ding and task reminders, under their resource names. */
public final class AppResourceIds {
    private AppResourceIds() {
    }

    public static final int icon_grouptask = R.string.icon_grouptask;
    public static final int icon_clock = R.string.icon_clock;
    public static final int dt_remind_later = R.string.dt_remind_later;
    public static final int dt_task_handle_later = R.string.dt_task_handle_later;
    public static final int dt_view_detail = R.string.dt_view_detail;
    public static final int dt_task_notification_title = R.string.dt_task_notification_title;
    public static final int dt_ding_calendar_receive_success_hint = R.string.dt_ding_calendar_receive_success_hint;
    public static final int dt_cancel_event_success_toast = R.string.dt_cancel_event_success_toast;
    public static final int dt_ding_cancel_conference_edit_tips = R.string.dt_ding_cancel_conference_edit_tips;
    public static final int dt_conference_not_cancel = R.string.dt_conference_not_cancel;
    public static final int dt_conference_cancel = R.string.dt_conference_cancel;
    public static final int dt_ding_cancel_conference_tips = R.string.dt_ding_cancel_conference_tips;
    public static final int unknown_error = R.string.unknown_error;
    public static final int dt_ding_calendar_reject_success_hint = R.string.dt_ding_calendar_reject_success_hint;
    public static final int cancel = R.string.cancel;
    public static final int sure = R.string.sure;
    public static final int dt_ding_repeat_follow_all = R.string.dt_ding_repeat_follow_all;
    public static final int dt_ding_repeat_only_one = R.string.dt_ding_repeat_only_one;
}
