package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the plugin rows of the account-safety page. The rows are the account_safe_* plugins that
 * the plugin registry names; no file of the app implements one, so there are none to make.
 */
public class SafeItemFactory {
    public List<SafeItem> createItems() {
        return new ArrayList<>();
    }
}
