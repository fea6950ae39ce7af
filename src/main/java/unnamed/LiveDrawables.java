package unnamed;

import com.alibaba.android.rimet.R;

/** Drawable ids of the live comment list. */
public final class LiveDrawables {
    public static final int bg_top_barrage = R.drawable.bg_top_barrage;

    private LiveDrawables() {
    }
}
