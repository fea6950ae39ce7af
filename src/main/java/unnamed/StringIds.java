package unnamed;

import com.alibaba.android.rimet.R;

/** String ids of the user module, under their resource names. */
public final class StringIds {
    public static final int not_invitation_text_moblie = R.string.not_invitation_text_moblie;
    public static final int not_invitation_text_tips = R.string.not_invitation_text_tips;

    private StringIds() {
    }
    public static final int and_tips_know = R.string.and_tips_know;
    public static final int cancel = R.string.cancel;
    public static final int dt_biometrics_service_rules = R.string.dt_biometrics_service_rules;
    public static final int dt_biometrics_service_rules_check = R.string.dt_biometrics_service_rules_check;
    public static final int dt_common_close = R.string.dt_common_close;
    public static final int dt_local_auth_failed_tips = R.string.dt_local_auth_failed_tips;
    public static final int dt_local_auth_not_enrolled_fingerprint_tips = R.string.dt_local_auth_not_enrolled_fingerprint_tips;
    public static final int dt_login_auth_fingerprint_failed = R.string.dt_login_auth_fingerprint_failed;
    public static final int dt_login_auth_fingerprint_loading = R.string.dt_login_auth_fingerprint_loading;
    public static final int dt_login_local_auth_open = R.string.dt_login_local_auth_open;
    public static final int dt_login_local_auth_open_fail = R.string.dt_login_local_auth_open_fail;
    public static final int dt_login_local_auth_open_success = R.string.dt_login_local_auth_open_success;
    public static final int dt_login_touchid_auth_close = R.string.dt_login_touchid_auth_close;
    public static final int dt_login_touchid_auth_close_confirm = R.string.dt_login_touchid_auth_close_confirm;
    public static final int dt_user_common_error_data_fetch_failed = R.string.dt_user_common_error_data_fetch_failed;
    public static final int more = R.string.more;
    public static final int user_profile_dingding_hint = R.string.user_profile_dingding_hint;
    public static final int profile_male = R.string.profile_male;
    public static final int profile_female = R.string.profile_female;
    public static final int sure = R.string.sure;
    public static final int dt_setting_profile_birthday_check = R.string.dt_setting_profile_birthday_check;
    public static final int birthday_setting_error = R.string.birthday_setting_error;
    public static final int dt_save_success = R.string.dt_save_success;
    public static final int dt_user_common_error_param_invalid = R.string.dt_user_common_error_param_invalid;
}
