package unnamed;

import com.alibaba.android.rimet.R;

/** String ids, under their resource names. */
public final class ResString {
    public static final int dt_do_live = R.string.dt_do_live;

    private ResString() {
    }
}
