package unnamed;

import com.alibaba.android.rimet.R;

/** Raw resource ids under their resource names. */
public final class RawIds {
    public static final int regions = R.raw.regions;

    private RawIds() {
    }
}
