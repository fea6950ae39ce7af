package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class ColorResIds {

    private ColorResIds() {
    }
    public static final int conf_transparent = R.color.conf_transparent;

    public static final int ui_common_blue1_color = R.color.ui_common_blue1_color;
}
