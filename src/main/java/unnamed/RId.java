/*
 * Copies seven view ids from the app's R class into constants of the same names, so code in this
 * package can use them without importing R; the class cannot be instantiated.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** View ids, under their resource names. */
public final class RId {
    public static final int iv_guide_screenshot = R.id.iv_guide_screenshot;
    public static final int iv_xpn_all_set = R.id.iv_xpn_all_set;
    public static final int tv_xpn_congrats = R.id.tv_xpn_congrats;
    public static final int tv_xpn_guide_back = R.id.tv_xpn_guide_back;
    public static final int tv_xpn_guide_next_step = R.id.tv_xpn_guide_next_step;
    public static final int tv_xpn_guide_setting = R.id.tv_xpn_guide_setting;
    public static final int tv_xpn_welcome = R.id.tv_xpn_welcome;

    private RId() {
    }
}
