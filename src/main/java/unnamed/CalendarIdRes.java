/*
 * Copies view ids from R.id into constants of the same names so that code in this package can look
 * views up by them. Each holds a resource id to pass to findViewById or similar calls.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The calendar's view ids, by name. */
public final class CalendarIdRes {
    public static final int ll_receivers_with_shadow = R.id.ll_receivers_with_shadow;
    public static final int lv_receivers = R.id.lv_receivers;
    public static final int ll_more_setting = R.id.ll_more_setting;
    public static final int v_red_dot = R.id.v_red_dot;
    public static final int v_header_split_top = R.id.v_header_split_top;
    public static final int ll_public_calendar = R.id.ll_public_calendar;
    public static final int ll_search = R.id.ll_search;
    /**
     * Each of the five view options from here on has three ids in the same order: its ll_
     * container, its ift_ entry and its ift_ right arrow. Adding an option means adding all three.
     */
    public static final int ll_day_view = R.id.ll_day_view;
    public static final int ift_day_view = R.id.ift_day_view;
    public static final int ift_day_view_right_arrow = R.id.ift_day_view_right_arrow;
    public static final int ll_3_day_view = R.id.ll_3_day_view;
    public static final int ift_3_day_view = R.id.ift_3_day_view;
    public static final int ift_3_day_view_right_arrow = R.id.ift_3_day_view_right_arrow;
    public static final int ll_week_day_view = R.id.ll_week_day_view;
    public static final int ift_week_day_view = R.id.ift_week_day_view;
    public static final int ift_week_day_view_right_arrow = R.id.ift_week_day_view_right_arrow;
    public static final int ll_month_view = R.id.ll_month_view;
    public static final int ift_month_view = R.id.ift_month_view;
    public static final int ift_month_view_right_arrow = R.id.ift_month_view_right_arrow;
    public static final int ll_list_view = R.id.ll_list_view;
    public static final int ift_list_view = R.id.ift_list_view;
    public static final int ift_list_view_right_arrow = R.id.ift_list_view_right_arrow;
    public static final int header_line_view = R.id.header_line_view;
    public static final int item_root = R.id.item_root;
    public static final int tv_setting_title = R.id.tv_setting_title;
    public static final int cb_setting_visible = R.id.cb_setting_visible;

    private CalendarIdRes() {
    }
    /**
     * Declared after the constructor but still a plain static constant like the others; its place
     * in the class does not change its value.
     */
    public static final int et_input = R.id.et_input;
}
