package unnamed;

import com.alibaba.android.rimet.R;

/** Colour resources of the conference module, under their resource names. */
public final class ColorResources {

    private ColorResources() {
    }
    public static final int ui_common_red1_color = R.color.ui_common_red1_color;
}
