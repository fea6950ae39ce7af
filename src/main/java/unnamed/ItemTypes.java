/*
 * A constant holder: each field copies the R.layout id of the same name, so each value depends
 * only on the generated R class. The private constructor keeps the class from being instantiated.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Layout ids of the user module, under their resource names. */
public final class ItemTypes {
    /**
     * The values are layout resource ids, so they are meant for inflation calls.
     */
    public static final int activity_not_invitations = R.layout.activity_not_invitations;

    private ItemTypes() {
    }
    public static final int activity_action_result = R.layout.activity_action_result;
    public static final int item_employee = R.layout.item_employee;
    public static final int list_header_org_no_department = R.layout.list_header_org_no_department;
    public static final int layout_phone_auth_activity = R.layout.layout_phone_auth_activity;
    public static final int contact_concern_list_item = R.layout.contact_concern_list_item;
    public static final int activity_face_detect_camera = R.layout.activity_face_detect_camera;
    public static final int activity_select_customer = R.layout.activity_select_customer;
    public static final int activity_accept_friend = R.layout.activity_accept_friend;
    public static final int activity_account_safe = R.layout.activity_account_safe;
    public static final int activity_friend_org_authority = R.layout.activity_friend_org_authority;
    public static final int activity_settings_new_msg = R.layout.activity_settings_new_msg;
    public static final int fragment_contact_home_new_v2 = R.layout.fragment_contact_home_new_v2;
    public static final int view_name_card_create_information = R.layout.view_name_card_create_information;
    public static final int view_name_card_orgs_item = R.layout.view_name_card_orgs_item;
    public static final int view_name_card_orgs_suggest_item = R.layout.view_name_card_orgs_suggest_item;
    public static final int view_name_card_exchange_avatar = R.layout.view_name_card_exchange_avatar;
    public static final int layout_profile_view_custom_item = R.layout.layout_profile_view_custom_item;
    public static final int layout_profile_view_name_card = R.layout.layout_profile_view_name_card;
}
