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
    public static final int fragment_container = R.id.fragment_container;
    public static final int ll_select_customer_empty = R.id.ll_select_customer_empty;
    public static final int ll_search = R.id.ll_search;
    public static final int accept_friend_avatar = R.id.accept_friend_avatar;
    public static final int accept_friend_name = R.id.accept_friend_name;
    public static final int accept_friend_profile = R.id.accept_friend_profile;
    public static final int item_accept_friend_remark = R.id.item_accept_friend_remark;
    public static final int item_can_see_phone = R.id.item_can_see_phone;
    public static final int item_request_source = R.id.item_request_source;
    public static final int view_report = R.id.view_report;
    public static final int view_next = R.id.view_next;
    public static final int text_see_card = R.id.text_see_card;
    public static final int view_reply = R.id.view_reply;
    public static final int tv_details_hint = R.id.tv_details_hint;
    public static final int ll_details_hint = R.id.ll_details_hint;
    public static final int tv_avatar = R.id.tv_avatar;
    public static final int tv_contact_name = R.id.tv_contact_name;
    public static final int divider_line = R.id.divider_line;
    public static final int account_safe_container = R.id.account_safe_container;
    public static final int ll_account_safe_tip_container = R.id.ll_account_safe_tip_container;
    public static final int unsafe_logo = R.id.unsafe_logo;
    public static final int account_safety_off_tip = R.id.account_safety_off_tip;
    public static final int btn_open_account_safe = R.id.btn_open_account_safe;
    public static final int setting_email = R.id.setting_email;
    public static final int setting_email_line = R.id.setting_email_line;
    public static final int email_hint = R.id.email_hint;
    public static final int setting_mobile = R.id.setting_mobile;
    public static final int mobile_hint = R.id.mobile_hint;
    public static final int setting_pwd_bind_rl = R.id.setting_pwd_bind_rl;
    public static final int password_hint = R.id.password_hint;
    public static final int account_safe_tv_label_login_way = R.id.account_safe_tv_label_login_way;
    public static final int account_safe_rl_setting_fingerprint = R.id.account_safe_rl_setting_fingerprint;
    public static final int account_safe_login_fingerprint_switch_icon = R.id.account_safe_login_fingerprint_switch_icon;
    public static final int rl_setting_facebox = R.id.rl_setting_facebox;
    public static final int login_facebox_switch_icon = R.id.login_facebox_switch_icon;
    public static final int face_login_divider = R.id.face_login_divider;
    public static final int setting_device_rl = R.id.setting_device_rl;
    public static final int setting_pwd_lock = R.id.setting_pwd_lock;
    public static final int setting_pwd_lock_arrow_text = R.id.setting_pwd_lock_arrow_text;
    public static final int rl_setting_alipay = R.id.rl_setting_alipay;
    public static final int alipay_bind_tip = R.id.alipay_bind_tip;
    public static final int rl_setting_assistant_email = R.id.rl_setting_assistant_email;
    public static final int tv_assistant_email_bind_status = R.id.tv_assistant_email_bind_status;
    public static final int setting_unregister = R.id.setting_unregister;
    public static final int item_add_me_type = R.id.item_add_me_type;
    public static final int item_add_me_verification = R.id.item_add_me_verification;
    public static final int item_recommend_friend = R.id.item_recommend_friend;
    public static final int item_join_team = R.id.item_join_team;
    public static final int item_recommend_workmate = R.id.item_recommend_workmate;
    public static final int item_dingtalk_official_phone = R.id.item_dingtalk_official_phone;
    public static final int item_invite_join_normal_group = R.id.item_invite_join_normal_group;
    public static final int item_invite_join_inner_group = R.id.item_invite_join_inner_group;
    public static final int tv_group_permission_tips = R.id.tv_group_permission_tips;
    public static final int item_contact_blacklist = R.id.item_contact_blacklist;
    public static final int item_phone_info_privacy = R.id.item_phone_info_privacy;
}
