/*
 * Copies three R.color ids into constants of the same names; each holds a resource id, not a
 * colour value, and must be resolved through Resources.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The calendar's colours, by name. */
public final class CalendarColorRes {
    public static final int ui_common_blue1_color = R.color.ui_common_blue1_color;
    public static final int ui_common_level2_base_color = R.color.ui_common_level2_base_color;
    public static final int ui_common_level3_base_color = R.color.ui_common_level3_base_color;

    private CalendarColorRes() {
    }
}
