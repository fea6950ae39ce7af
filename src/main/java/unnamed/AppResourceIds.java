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
}
