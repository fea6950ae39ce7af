/*
 * Opens the profile page through the Doraemon navigator and copies all of the bundle's extras into
 * the page's intent.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/** Opens a user's profile page ("user_id" of the bundle). */
public final class ProfileNavigator {
    private ProfileNavigator() {
    }

    /**
     * A bundle without user_id puts 0 in the link, since getLong defaults to 0.
     */
    public static void open(Activity activity, final Bundle bundle) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity)
                .to("http://localhost/page/profile?user_id=" + bundle.getLong("user_id"), intent -> intent.putExtras(bundle));
    }
}
