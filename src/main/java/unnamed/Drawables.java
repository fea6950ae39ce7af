package unnamed;

import com.alibaba.android.rimet.R;

/** Drawable resources of the list items, under their resource names. */
public final class Drawables {
    private Drawables() {
    }

    public static final int ui_common_cell_fg_z1 = R.drawable.ui_common_cell_fg_z1;
    public static final int ui_common_cell_fg_z1_fix = R.drawable.ui_common_cell_fg_z1_fix;
}
