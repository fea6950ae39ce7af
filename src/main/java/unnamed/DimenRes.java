package unnamed;

import com.alibaba.android.rimet.R;

/** Dimension ids, under their resource names. */
public final class DimenRes {
    public static final int flash_minutes_scrollbar_arrow_size = R.dimen.flash_minutes_scrollbar_arrow_size;

    private DimenRes() {
    }

    public static final int dp18 = R.dimen.dp18;
}
