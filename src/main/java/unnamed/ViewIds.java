package unnamed;

import com.alibaba.android.rimet.R;

/** View ids under their resource names. */
public final class ViewIds {
    public static final int widget_container = R.id.widget_container;
    public static final int tv_memo = R.id.tv_memo;
    public static final int tv_login_title = R.id.tv_login_title;

    private ViewIds() {
    }
}
