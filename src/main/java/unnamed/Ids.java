package unnamed;

import com.alibaba.android.rimet.R;

/** View ids of the minutes portal, under their resource names. */
public final class Ids {
    private Ids() {
    }

    public static final int title_container = R.id.title_container;
    public static final int org_info_container = R.id.org_info_container;
}
