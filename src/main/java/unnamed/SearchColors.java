package unnamed;

import com.alibaba.android.rimet.R;

/** The search module's colours, under their resource names. */
public final class SearchColors {
    public static final int ui_common_bg_color = R.color.ui_common_bg_color;
    public static final int ui_common_blue1_color = R.color.ui_common_blue1_color;
    public static final int ui_common_fg_z1_color = R.color.ui_common_fg_z1_color;

    private SearchColors() {
    }
}
