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
    public static final int dt_contact_phone_auth_error_tips = R.string.dt_contact_phone_auth_error_tips;
    public static final int dt_login_china_mobile_operator = R.string.dt_login_china_mobile_operator;
    public static final int dt_login_china_telecom_operator = R.string.dt_login_china_telecom_operator;
    public static final int dt_login_china_unicom_operator = R.string.dt_login_china_unicom_operator;
    public static final int dt_login_immediate = R.string.dt_login_immediate;
    public static final int dt_login_operator_tip = R.string.dt_login_operator_tip;
    public static final int dt_pls_check_before_register = R.string.dt_pls_check_before_register;
    public static final int dt_quick_register = R.string.dt_quick_register;
    public static final int dt_register_sim_card_hint = R.string.dt_register_sim_card_hint;
    public static final int dt_register_sim_card_hint_mobile_data = R.string.dt_register_sim_card_hint_mobile_data;
    public static final int load_error = R.string.load_error;
    public static final int network_error = R.string.network_error;
    public static final int face_detect_previewing = R.string.face_detect_previewing;
    public static final int face_detect_camera_error = R.string.face_detect_camera_error;
    public static final int face_detect_stopped = R.string.face_detect_stopped;
    public static final int ding_conversation_not_exist = R.string.ding_conversation_not_exist;
}
