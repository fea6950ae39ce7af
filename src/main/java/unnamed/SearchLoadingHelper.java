/*
 * Dismisses the loading dialog only when the activity is a DingtalkBaseActivity and ActivityUtils
 * reports it as active. In every other case it does nothing.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;

/** Hides the search page's loading indicator. */
public final class SearchLoadingHelper {
    private SearchLoadingHelper() {
    }

    public static void hideLoading(Activity activity) {
        if (activity instanceof DingtalkBaseActivity && ActivityUtils.isActivityActive(activity)) {
            ((DingtalkBaseActivity) activity).dismissLoadingDialog();
        }
    }
}
