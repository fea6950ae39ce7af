/*
 * Exposes the week view's drawable and string resource ids as constants under their resource
 * names, so callers need not import the app's R class.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The week view's icons and texts, by name. */
public final class CalendarRes {
    public static final int icon_share_new_fill = R.drawable.icon_share_new_fill;
    public static final int icon_loca = R.drawable.icon_loca;
    public static final int icon_meetingroom = R.drawable.icon_meetingroom;
    public static final int dt_ding_calendar_longpress_drag_create_default_title = R.string.dt_ding_calendar_longpress_drag_create_default_title;

    private CalendarRes() {
    }
}
