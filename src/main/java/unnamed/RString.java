/*
 * Copies four string resource ids from the app's R class into same-named constants for this
 * package; no instances can be made.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Strings, under their resource names. */
public final class RString {
    public static final int app_name = R.string.app_name;
    public static final int exclusive_xpn_enter_app = R.string.exclusive_xpn_enter_app;
    public static final int exclusive_xpn_need_to_set_tip = R.string.exclusive_xpn_need_to_set_tip;
    public static final int exclusive_xpn_welcome = R.string.exclusive_xpn_welcome;

    private RString() {
    }
}
