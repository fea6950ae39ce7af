package unnamed;

import com.alibaba.android.rimet.R;

/** The mail screens' view ids, by name. */
public final class IdRes2 {
    public static final int btn_ok = R.id.btn_ok;
    public static final int et_manage_staff_email_name = R.id.et_manage_staff_email_name;
    public static final int tv_manage_staff_email_domain = R.id.tv_manage_staff_email_domain;

    private IdRes2() {
    }
}
