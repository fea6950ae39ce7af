package unnamed;

import com.alibaba.android.rimet.R;

/** Colours of the mail screens, by name. */
public final class MailColorRes {
    public static final int ui_common_content_bg_color = R.color.ui_common_content_bg_color;

    private MailColorRes() {
    }
}
