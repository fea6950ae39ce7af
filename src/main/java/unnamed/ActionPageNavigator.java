/*
 * Looks up the framework's navigator artifact and routes from the given activity to the
 * pending-actions page link, passing no extras.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/** Opens the page of the user's pending actions. */
public final class ActionPageNavigator {
    private ActionPageNavigator() {
    }

    public static void open(Activity activity) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity).to("dingtalk://dingtalkclient/page/action", null);
    }
}
