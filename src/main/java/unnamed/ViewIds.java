package unnamed;

import com.alibaba.android.rimet.R;

/** View ids under their resource names. */
public final class ViewIds {
    public static final int widget_container = R.id.widget_container;
    public static final int tv_memo = R.id.tv_memo;
    public static final int tv_login_title = R.id.tv_login_title;

    private ViewIds() {
    }
    public static final int btn_open_fingerprint = R.id.btn_open_fingerprint;
    public static final int tv_biometric_protocol = R.id.tv_biometric_protocol;
    public static final int tv_dialog_auth_hint = R.id.tv_dialog_auth_hint;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int pb_my_profile_more = R.id.pb_my_profile_more;
    public static final int item_profile_gender = R.id.item_profile_gender;
    public static final int item_profile_birthday = R.id.item_profile_birthday;
    public static final int item_profile_address = R.id.item_profile_address;
    public static final int item_profile_title = R.id.item_profile_title;
    public static final int ll_labels_line1 = R.id.ll_labels_line1;
    public static final int tab_page_container = R.id.tab_page_container;
    public static final int iftv_left = R.id.iftv_left;
    public static final int iftv_middle = R.id.iftv_middle;
    public static final int iftv_right = R.id.iftv_right;
    public static final int iv_horizontal_split_left = R.id.iv_horizontal_split_left;
    public static final int iv_horizontal_split_right = R.id.iv_horizontal_split_right;
    public static final int ll_left = R.id.ll_left;
    public static final int ll_middle = R.id.ll_middle;
    public static final int ll_right = R.id.ll_right;
    public static final int tv_left = R.id.tv_left;
    public static final int tv_middle = R.id.tv_middle;
    public static final int tv_right = R.id.tv_right;
    public static final int tv_close = R.id.tv_close;
    public static final int tv_face_detect_state = R.id.tv_face_detect_state;
    public static final int fl_face_detect_camera = R.id.fl_face_detect_camera;
    public static final int btn_divider = R.id.btn_divider;
    public static final int btn_leave = R.id.btn_leave;
    public static final int btn_manager = R.id.btn_manager;
    public static final int icon_org_switch = R.id.icon_org_switch;
    public static final int iv_default_org_logo = R.id.iv_default_org_logo;
    public static final int iv_org_logo = R.id.iv_org_logo;
    public static final int layout_main_org_switch = R.id.layout_main_org_switch;
    public static final int main_org_empty_view = R.id.main_org_empty_view;
    public static final int main_org_expend = R.id.main_org_expend;
    public static final int main_org_other_org_title = R.id.main_org_other_org_title;
    public static final int main_org_tips = R.id.main_org_tips;
    public static final int main_org_tips_title = R.id.main_org_tips_title;
    public static final int main_org_tips_tv_switch = R.id.main_org_tips_tv_switch;
    public static final int org_info_tags_layout = R.id.org_info_tags_layout;
    public static final int org_info_tags_v2_layout = R.id.org_info_tags_v2_layout;
    public static final int root_view = R.id.root_view;
    public static final int tv_main_org_hint = R.id.tv_main_org_hint;
    public static final int tv_main_org_name_tip = R.id.tv_main_org_name_tip;
    public static final int tv_org_name = R.id.tv_org_name;
    public static final int tv_tag_main_org = R.id.tv_tag_main_org;
    public static final int tv_user_nick = R.id.tv_user_nick;
    public static final int tv_user_position = R.id.tv_user_position;
    public static final int v_certification = R.id.v_certification;
    public static final int v_ding_exclusive_container = R.id.v_ding_exclusive_container;
    public static final int v_ding_pro_container = R.id.v_ding_pro_container;
    public static final int v_ding_standard_container = R.id.v_ding_standard_container;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_creater = R.id.tv_creater;
    public static final int link_container = R.id.link_container;
    public static final int ic_flash_minutes_more = R.id.ic_flash_minutes_more;
    public static final int iv_link = R.id.iv_link;
    public static final int keywords_layout = R.id.keywords_layout;
    public static final int tv_avatar_name = R.id.tv_avatar_name;
    public static final int tv_avatar_time = R.id.tv_avatar_time;
    public static final int tv_paragraph = R.id.tv_paragraph;
    public static final int iv_avatar = R.id.iv_avatar;
    public static final int words_item_container = R.id.words_item_container;
    public static final int above_divider = R.id.above_divider;
    public static final int bottom_divider = R.id.bottom_divider;
    public static final int content_container = R.id.content_container;
    public static final int action_container = R.id.action_container;
    public static final int selector_container = R.id.selector_container;
    public static final int rv_recent = R.id.rv_recent;
    public static final int ll_feed_container = R.id.ll_feed_container;
}
