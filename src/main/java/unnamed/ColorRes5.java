package unnamed;

import com.alibaba.android.rimet.R;

/** Colours of the mail screens, by name. */
public final class ColorRes5 {
    public static final int ui_common_content_bg_color = R.color.ui_common_content_bg_color;

    private ColorRes5() {
    }
}
