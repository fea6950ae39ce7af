package unnamed;

import com.alibaba.android.rimet.R;

/** The calendar's dimensions, by name. */
public final class CalendarDimenRes {
    public static final int dp15 = R.dimen.dp15;
    public static final int calendar_drawer_right_margin = R.dimen.calendar_drawer_right_margin;

    private CalendarDimenRes() {
    }
}
