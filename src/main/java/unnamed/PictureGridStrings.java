package unnamed;

import com.alibaba.android.rimet.R;

/** The texts of the photo kit's picture grid, by name. */
public final class PictureGridStrings {
    public static final int this_week = R.string.this_week;

    private PictureGridStrings() {
    }
}
