package unnamed;

import com.alibaba.android.rimet.R;

/** Colours of the conference module, under their resource names. */
public final class CommonColorResIds {
    private CommonColorResIds() {
    }
    public static final int final_dark_common_level1_base_color = R.color.final_dark_common_level1_base_color;
}
