/*
 * Copies three R.drawable ids into constants of the same names; each holds a resource id, to be
 * passed to calls such as setBackgroundResource.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The calendar's drawables, by name. */
public final class CalendarDrawableRes {
    public static final int calendar_drawer_radius8_item_bg_selector = R.drawable.calendar_drawer_radius8_item_bg_selector;
    public static final int calendar_drawer_dark_mode_radius8_item_bg_selector = R.drawable.calendar_drawer_dark_mode_radius8_item_bg_selector;
    public static final int calendar_full_month_unresponse_background = R.drawable.calendar_full_month_unresponse_background;

    private CalendarDrawableRes() {
    }
}
