package unnamed;

import com.alibaba.android.rimet.R;

/** String ids under their resource names. */
public final class Strings {
    public static final int dt_calendar_add_widget_success = R.string.dt_calendar_add_widget_success;
    public static final int dt_check_in_widget_tip = R.string.dt_check_in_widget_tip;
    public static final int dt_oa_widget_tip = R.string.dt_oa_widget_tip;
    public static final int dt_calendar_widget_tip = R.string.dt_calendar_widget_tip;
    public static final int dt_calendar_login_dingding = R.string.dt_calendar_login_dingding;

    private Strings() {
    }

    /** The parts written one after another. */
    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
