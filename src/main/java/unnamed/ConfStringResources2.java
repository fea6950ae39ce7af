package unnamed;

import com.alibaba.android.rimet.R;

/** Resource ids of the conference module, under their resource names. */
public final class ConfStringResources2 {

    private ConfStringResources2() {
    }
    public static final int dt_conf_your_cohost_is_cancelled = R.string.dt_conf_your_cohost_is_cancelled;
    public static final int dt_common_i_know = R.string.dt_common_i_know;
}
