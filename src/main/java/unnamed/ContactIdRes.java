package unnamed;

import com.alibaba.android.rimet.R;

/** View ids of the contact and user screens, under their resource names. */
public final class ContactIdRes {
    public static final int iv_not_invitation_icon = R.id.iv_not_invitation_icon;
    public static final int iv_not_invitation_txt_phone = R.id.iv_not_invitation_txt_phone;

    private ContactIdRes() {
    }
    public static final int btn_action_result = R.id.btn_action_result;
    public static final int tv_phone_num = R.id.tv_phone_num;
    public static final int tv_phone_support_tip = R.id.tv_phone_support_tip;
    public static final int tv_protocol = R.id.tv_protocol;
    public static final int view_loading = R.id.view_loading;
    public static final int tv_phone_num_hint = R.id.tv_phone_num_hint;
    public static final int rl_phone_auth_container = R.id.rl_phone_auth_container;
    public static final int btn_login_with_phone_detected = R.id.btn_login_with_phone_detected;
    public static final int btn_login_with_phone_another = R.id.btn_login_with_phone_another;
    public static final int login_alipay = R.id.login_alipay;
    public static final int cb_privacy = R.id.cb_privacy;
    public static final int rl_privacy_container = R.id.rl_privacy_container;
    public static final int tv_avatar = R.id.tv_avatar;
    public static final int tv_contact_name = R.id.tv_contact_name;
    public static final int divider_line = R.id.divider_line;
}
