package unnamed;

import com.alibaba.android.rimet.R;

/** The layouts of the photo kit's picture grid, by name. */
public final class PictureGridLayouts {
    public static final int fragment_layout_grid = R.layout.fragment_layout_grid;
    public static final int pic_list_header = R.layout.pic_list_header;

    private PictureGridLayouts() {
    }
}
