/*
 * Keeps R.layout ids as int constants named after their resources, for fingerprint settings,
 * profile, organization info, OA, flash minutes, meeting member list and track screens. Each value
 * is read from R, so it follows whatever id the resource build assigns, and removing or renaming a
 * layout breaks the build here.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Layout ids under their resource names. */
public final class LayoutIds {

    /**
     * Holds constants only, so no instance is made.
     */
    private LayoutIds() {
    }
    public static final int activity_fingerprint_switch = R.layout.activity_fingerprint_switch;
    public static final int fingerprint_auth_dialog = R.layout.fingerprint_auth_dialog;
    public static final int activity_my_profile_more = R.layout.activity_my_profile_more;
    public static final int item_user_profile_medal = R.layout.item_user_profile_medal;
    public static final int msg_item_operations_view = R.layout.msg_item_operations_view;
    public static final int dialog_fingerprint_switch = R.layout.dialog_fingerprint_switch;
    public static final int layout_conf_video_home_record = R.layout.layout_conf_video_home_record;
    /**
     * The plain, tip and v2 forms of the organization info item are separate layouts, and the
     * caller picks which one to inflate.
     */
    public static final int item_my_org_info = R.layout.item_my_org_info;
    public static final int item_my_org_info_tip_new = R.layout.item_my_org_info_tip_new;
    public static final int item_my_org_info_tip_new_v2 = R.layout.item_my_org_info_tip_new_v2;
    public static final int item_my_org_info_v2 = R.layout.item_my_org_info_v2;
    public static final int activity_oa_fragment = R.layout.activity_oa_fragment;
    public static final int oa_common_fragment = R.layout.oa_common_fragment;
    public static final int oa_web_fragment = R.layout.oa_web_fragment;
    /**
     * The flash minutes item layouts here are separate ids from those in LayoutRes and LayoutRes3.
     */
    public static final int flash_minutes_item_link_normal_layout = R.layout.flash_minutes_item_link_normal_layout;
    public static final int flash_minutes_word_record_keyword_item_layout = R.layout.flash_minutes_word_record_keyword_item_layout;
    public static final int flash_minutes_feed_back_item_layout = R.layout.flash_minutes_feed_back_item_layout;
    public static final int flash_minutes_powered_by_layout_detail = R.layout.flash_minutes_powered_by_layout_detail;
    public static final int flash_minutes_word_record_item_view = R.layout.flash_minutes_word_record_item_view;
    /**
     * The v2 member list item is its own layout, apart from any first form.
     */
    public static final int layout_mozi_member_list_item_v2 = R.layout.layout_mozi_member_list_item_v2;
    /**
     * The two track fragments have separate layouts: one for the track view and one for the
     * conversation view.
     */
    public static final int track_fragment_track = R.layout.track_fragment_track;
    public static final int track_fragment_conversation = R.layout.track_fragment_conversation;
}
