package unnamed;

import com.alibaba.android.rimet.R;

/** String resources of the conference module, under their resource names. */
public final class ConfStringRes {

    private ConfStringRes() {
    }
    public static final int dt_conf_share_conf_to_weixin = R.string.dt_conf_share_conf_to_weixin;
}
