package unnamed;

import com.alibaba.android.rimet.R;

/** Colours of the IM screens, under their resource names. */
public final class ResColor {
    public static final int ui_common_blue4_color = R.color.ui_common_blue4_color;

    private ResColor() {
    }
}
