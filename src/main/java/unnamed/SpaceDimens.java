package unnamed;

import com.alibaba.android.rimet.R;

/** The cloud space's dimensions, by name. */
public final class SpaceDimens {
    public static final int cspace_font_size_s14 = R.dimen.cspace_font_size_s14;

    private SpaceDimens() {
    }
}
