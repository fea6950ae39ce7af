package unnamed;

import com.alibaba.android.rimet.R;

/** Colour attributes of the conference module's theme, under their resource names. */
public final class CommonColorAttrResIds {
    private CommonColorAttrResIds() {
    }
    public static final int tele_ui_attr_common_level2_base = R.attr.tele_ui_attr_common_level2_base;
}
