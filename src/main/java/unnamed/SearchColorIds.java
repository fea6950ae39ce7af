package unnamed;

import com.alibaba.android.rimet.R;

/** The search module's colour ids, under their resource names. */
public final class SearchColorIds {
    public static final int ui_common_stamp_color = R.color.ui_common_stamp_color;
    public static final int ui_common_fg_z1_color = R.color.ui_common_fg_z1_color;
    public static final int ui_common_bg_z1_color = R.color.ui_common_bg_z1_color;

    private SearchColorIds() {
    }
}
