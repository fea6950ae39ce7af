/*
 * Gives the wallet screens' layout and view ids as named constants copied from the app's R class.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The wallet screens' layouts and view ids, by name. */
public final class WalletIds {
    /**
     * Layout ids carry a layout_ prefix, and view ids keep their resource names.
     */
    public static final int layout_activity_badge_tab = R.layout.activity_badge_tab;
    public static final int layout_fragment_pay_code = R.layout.fragment_pay_code;
    public static final int tab_container = R.id.tab_container;
    public static final int tab_bar = R.id.tab_bar;
    public static final int pay_code_view = R.id.pay_code_view;
    public static final int badge_count = R.id.badge_count;

    private WalletIds() {
    }
}
