package unnamed;

import com.alibaba.android.rimet.R;

/** View ids of the contact and user screens, under their resource names. */
public final class ContactIdRes {
    public static final int iv_not_invitation_icon = R.id.iv_not_invitation_icon;
    public static final int iv_not_invitation_txt_phone = R.id.iv_not_invitation_txt_phone;

    private ContactIdRes() {
    }
    public static final int btn_action_result = R.id.btn_action_result;
}
