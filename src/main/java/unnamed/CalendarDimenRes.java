/*
 * Copies five R.dimen ids into constants of the same names. The values are resource ids, not
 * sizes, and must be resolved through Resources to get pixels.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The calendar's dimensions, by name. */
public final class CalendarDimenRes {
    public static final int dp15 = R.dimen.dp15;
    public static final int calendar_drawer_right_margin = R.dimen.calendar_drawer_right_margin;
    public static final int calendar_day_events_view_event_title_text_size = R.dimen.calendar_day_events_view_event_title_text_size;
    public static final int dp1 = R.dimen.dp1;
    public static final int ding_calendar_item_full_month_dot_size = R.dimen.ding_calendar_item_full_month_dot_size;

    private CalendarDimenRes() {
    }
}
