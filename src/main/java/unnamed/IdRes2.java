package unnamed;

import com.alibaba.android.rimet.R;

/** The mail screens' view ids, by name. */
public final class IdRes2 {
    public static final int btn_ok = R.id.btn_ok;
    public static final int et_manage_staff_email_name = R.id.et_manage_staff_email_name;
    public static final int tv_manage_staff_email_domain = R.id.tv_manage_staff_email_domain;
    public static final int mail_content = R.id.mail_content;
    public static final int ui_common_base_ui_activity_content = R.id.ui_common_base_ui_activity_content;
    public static final int fragment_container = R.id.fragment_container;
    public static final int mail_list = R.id.mail_list;

    private IdRes2() {
    }
}
