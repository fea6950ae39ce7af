package unnamed;

import com.alibaba.android.rimet.R;

/** View ids of the work circle, under their resource names. */
public final class ResIds {
    public static final int fragment_container = R.id.fragment_container;

    private ResIds() {
    }
}
