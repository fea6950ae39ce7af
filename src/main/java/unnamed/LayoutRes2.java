package unnamed;

import com.alibaba.android.rimet.R;

/** The mail screens' layouts, by name. */
public final class LayoutRes2 {
    public static final int activity_manage_email_settings = R.layout.activity_manage_email_settings;
    public static final int actbar_button = R.layout.actbar_button;

    private LayoutRes2() {
    }
}
