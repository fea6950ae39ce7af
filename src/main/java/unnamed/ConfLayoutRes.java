package unnamed;

import com.alibaba.android.rimet.R;

/** Layout ids of the conference screens, under their resource names. */
public final class ConfLayoutRes {
    private ConfLayoutRes() {
    }

    public static final int layout_conf_mute_all_tip = R.layout.layout_conf_mute_all_tip;
}
