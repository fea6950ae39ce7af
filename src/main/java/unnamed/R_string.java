/*
 * Re-exports string ids from the app's R class as constants of this package, so code here can name
 * a string of the conference and live pages without importing R.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Strings of the conference module's call pages, under their resource names. */
public final class R_string {
    /**
     * The private constructor keeps the class from being instantiated; it holds only constants.
     */
    private R_string() {
    }

    public static final int dt_conference_bizcall_name = R.string.dt_conference_bizcall_name;
    /**
     * The live-settings entries for start, record, layout, security and audience.
     */
    public static final int dt_conf_live_settings_start = R.string.dt_conf_live_settings_start;
    public static final int dt_conf_live_settings_record = R.string.dt_conf_live_settings_record;
    public static final int dt_conf_live_settings_layout = R.string.dt_conf_live_settings_layout;
    public static final int dt_conf_live_settings_security = R.string.dt_conf_live_settings_security;
    public static final int dt_conf_live_settings_audience = R.string.dt_conf_live_settings_audience;
    /**
     * The user-agreement strings of the live page: the agreement, its rules, its title and its
     * accept label.
     */
    public static final int dt_conf_live_user_agreement = R.string.dt_conf_live_user_agreement;
    public static final int dt_conf_live_user_agreement_rules = R.string.dt_conf_live_user_agreement_rules;
    public static final int dt_conf_live_user_agreement_title = R.string.dt_conf_live_user_agreement_title;
    public static final int dt_conf_live_user_agreement_accept = R.string.dt_conf_live_user_agreement_accept;
    public static final int dt_conf_live_pause_confirm = R.string.dt_conf_live_pause_confirm;
    /**
     * Each constant equals the R field of the same name, so renaming a constant here does not
     * rename the resource behind it.
     */
    public static final int conf_txt_timeout_warn_network_error = R.string.conf_txt_timeout_warn_network_error;
    public static final int dt_conf_cloud_record_abort_message = R.string.dt_conf_cloud_record_abort_message;
    public static final int dt_mozi_host_recording_screen_tip = R.string.dt_mozi_host_recording_screen_tip;
}
