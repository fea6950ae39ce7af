/*
 * Splits the menus into visible ones and the rest, then appends the rest, so each group keeps its
 * input order.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.extensionpoint.EpIProfileHeaderMenu;

import java.util.ArrayList;
import java.util.List;

/** Orders the name card's menus: those that show first, each group in registration order. */
public final class ProfileMenuSorter {
    private ProfileMenuSorter() {
    }

    public static List<EpIProfileHeaderMenu> sort(List<EpIProfileHeaderMenu> menus) {
        List<EpIProfileHeaderMenu> sorted = new ArrayList<>();
        List<EpIProfileHeaderMenu> hidden = new ArrayList<>();
        for (EpIProfileHeaderMenu menu : menus) {
            if (menu != null && menu.isVisible()) {
                sorted.add(menu);
            } else {
                // Null entries land here too and stay in the result; e.g. [A hidden, B visible,
                // null] gives [B, A, null].
                hidden.add(menu);
            }
        }
        sorted.addAll(hidden);
        return sorted;
    }
}
