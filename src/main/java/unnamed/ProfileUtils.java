/*
 * Gives a user profile's display name by passing the profile to the shared ContactInterface
 * instance; the class cannot be instantiated.
 */
package unnamed;

import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;

/** How the user module names a user. */
public final class ProfileUtils {
    private ProfileUtils() {
    }

    public static String getDisplayName(UserProfileObject profile) {
        return ContactInterface.getInstance().getDisplayName(profile);
    }
}
