/*
 * Copies three R.color ids into same-named constants; the values are resource ids, which must be
 * resolved through Resources to get colours.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The week view's colours, by name. */
public final class CalendarColors {
    public static final int ui_common_content_fg_color_alpha_12 = R.color.ui_common_content_fg_color_alpha_12;
    public static final int ui_common_white1_color = R.color.ui_common_white1_color;
    public static final int ui_common_green1_color = R.color.ui_common_green1_color;

    private CalendarColors() {
    }
}
