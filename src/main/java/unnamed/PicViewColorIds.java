package unnamed;

import com.alibaba.android.rimet.R;

/** Colours of the picture viewer, under their resource names. */
public final class PicViewColorIds {
    public static final int ui_common_stamp_color = R.color.ui_common_stamp_color;

    private PicViewColorIds() {
    }
}
