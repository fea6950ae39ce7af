package unnamed;

import com.alibaba.android.rimet.R;

/** Layout ids, under their resource names. */
public final class ResLayouts {
    public static final int flash_minutes_filter_type_fragment_layout = R.layout.flash_minutes_filter_type_fragment_layout;

    private ResLayouts() {
    }
}
