package unnamed;

import com.alibaba.android.rimet.R;

/** The photo kit's layouts, by name. */
public final class LayoutIds4 {
    public static final int fragment_layout_preview = R.layout.fragment_layout_preview;

    private LayoutIds4() {
    }
}
