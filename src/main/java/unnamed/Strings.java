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
    public static final int cancel = R.string.cancel;
    public static final int sure = R.string.sure;
    public static final int dt_message_decrypt_error_box_offline = R.string.dt_message_decrypt_error_box_offline;

    /** The parts written one after another. */
    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }
    public static final int icon_checkbox = R.string.icon_checkbox;
    public static final int icon_checkbox_fill = R.string.icon_checkbox_fill;
    public static final int icon_wd_finish = R.string.icon_wd_finish;

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }
    public static final int dt_flash_minutes_expired = R.string.dt_flash_minutes_expired;
    public static final int dt_flash_minutes_expire_days = R.string.dt_flash_minutes_expire_days;
    public static final int dt_flash_minutes_live_converting = R.string.dt_flash_minutes_live_converting;
    public static final int dt_flash_minutes_recording = R.string.dt_flash_minutes_recording;
    public static final int dt_flash_minutes_create_time = R.string.dt_flash_minutes_create_time;
    public static final int dt_flash_minutes_list_more_action = R.string.dt_flash_minutes_list_more_action;
    public static final int dt_flash_minutes_create_record = R.string.dt_flash_minutes_create_record;
}
