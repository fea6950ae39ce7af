package unnamed;

import com.alibaba.android.rimet.R;

/** Layouts, under their resource names. */
public final class RLayout {
    public static final int activity_xpn_switch_guide = R.layout.activity_xpn_switch_guide;

    private RLayout() {
    }
}
