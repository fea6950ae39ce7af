package unnamed;

import com.alibaba.android.rimet.R;

/** Drawables of the conference module, under their resource names. */
public final class CommonDrawableResIds {
    private CommonDrawableResIds() {
    }
    public static final int mozi_conf_search_empty = R.drawable.mozi_conf_search_empty;
}
