/*
 * Copies four R.layout ids into same-named constants, ready for LayoutInflater.inflate or
 * setContentView. The last one is declared after the constructor, which makes no difference.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The calendar's layouts, by name. */
public final class CalendarLayoutRes {
    public static final int calendar_layout_setting = R.layout.calendar_layout_setting;
    public static final int calendar_layout_setting_header = R.layout.calendar_layout_setting_header;
    public static final int calendar_drawer_setting_item = R.layout.calendar_drawer_setting_item;

    private CalendarLayoutRes() {
    }
    public static final int calendar_dialog_calendar_cancel_tips = R.layout.calendar_dialog_calendar_cancel_tips;
}
