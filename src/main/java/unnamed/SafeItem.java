package unnamed;

import android.view.ViewGroup;

/** One plugin row of the account-safety screen: bound to the screen, then added to its container. */
public interface SafeItem {
    void bind(SafeItemContext context);

    void attach(ViewGroup container);

    void onResume();

    void onDestroy();
}
