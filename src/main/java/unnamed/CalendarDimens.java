/*
 * Copies three R.dimen ids into same-named constants; each is a resource id and needs
 * Resources.getDimension or a similar call to yield a size.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The week view's sizes, by name. */
public final class CalendarDimens {
    public static final int calendar_day_events_view_title_icon_size = R.dimen.calendar_day_events_view_title_icon_size;
    public static final int calendar_day_events_view_desc_icon_size = R.dimen.calendar_day_events_view_desc_icon_size;
    public static final int calendar_week_view_event_border_width = R.dimen.calendar_week_view_event_border_width;

    private CalendarDimens() {
    }
}
