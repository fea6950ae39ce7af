package unnamed;

import com.alibaba.android.rimet.R;

/** The calendar's strings, by name. */
public final class CalendarStringRes {
    public static final int dt_calendar_container_day_title = R.string.dt_calendar_container_day_title;
    public static final int dt_calendar_container_list_title = R.string.dt_calendar_container_list_title;
    public static final int dt_calendar_container_month_title = R.string.dt_calendar_container_month_title;
    public static final int dt_calendar_container_week_title = R.string.dt_calendar_container_week_title;

    private CalendarStringRes() {
    }
}
