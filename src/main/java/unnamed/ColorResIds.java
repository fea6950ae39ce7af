package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class ColorResIds {

    private ColorResIds() {
    }
    public static final int conf_transparent = R.color.conf_transparent;
}
