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
}
