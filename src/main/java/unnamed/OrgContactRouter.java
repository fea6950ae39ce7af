package unnamed;

import android.app.Activity;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/** Opens the contact and org pages of the user module. */
public final class OrgContactRouter {
    private OrgContactRouter() {
    }

    /** The page where the user picks the titles and medals that the profile shows. */
    public static void openTitleTagSettings(Activity activity, int from, long uid) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity)
                .to("https://qr.example/user/title_tag_settings.html?from=" + from + "&uid=" + uid, null);
    }
}
