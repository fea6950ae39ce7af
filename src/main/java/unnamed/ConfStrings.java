/*
 * Each constant is set to the R.string field of the same name. They cover the meeting's notices
 * about asking to unmute or speak, the denial of unmuting, a retry-later failure, and the
 * acknowledge label.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** String ids of the meeting's notices, under their resource names. */
public final class ConfStrings {
    private ConfStrings() {
    }

    public static final int dt_common_i_know = R.string.dt_common_i_know;
    public static final int dt_conf_apply_unmute_toast = R.string.dt_conf_apply_unmute_toast;
    public static final int dt_conf_cancel_apply_speak_tip = R.string.dt_conf_cancel_apply_speak_tip;
    public static final int dt_conf_open_conf_page_apply_unmute = R.string.dt_conf_open_conf_page_apply_unmute;
    public static final int dt_conf_operation_failed_retry_later = R.string.dt_conf_operation_failed_retry_later;
    public static final int dt_conf_releive_mute_deny_toast = R.string.dt_conf_releive_mute_deny_toast;
}
