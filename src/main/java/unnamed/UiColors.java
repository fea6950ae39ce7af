package unnamed;

import com.alibaba.android.rimet.R;

/** Colour ids of the common UI, under their resource names. */
public final class UiColors {
    public static final int ui_common_line_hard_color = R.color.ui_common_line_hard_color;

    private UiColors() {
    }
}
