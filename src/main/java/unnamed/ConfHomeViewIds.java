package unnamed;

import com.alibaba.android.rimet.R;

/** View ids under their resource names. */
public final class ConfHomeViewIds {

    private ConfHomeViewIds() {
    }
    public static final int sw_refresh = R.id.sw_refresh;
    public static final int rv = R.id.rv;
}
