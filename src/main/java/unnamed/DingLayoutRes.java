package unnamed;

import com.alibaba.android.rimet.R;

/** Layouts of the DING screens, under their resource names. */
public final class DingLayoutRes {
    private DingLayoutRes() {
    }

    public static final int ding_dialog_ding_cancel_tips = R.layout.ding_dialog_ding_cancel_tips;
}
