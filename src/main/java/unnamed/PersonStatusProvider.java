package unnamed;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.PersonStatusObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

/** A user's current status: the first of the profile's statuses. */
public final class PersonStatusProvider {
    private PersonStatusProvider() {
    }

    /** The signed-in user's status, from the cached profile. */
    public static PersonStatusObject getMyStatus() {
        return getStatus(UserContext.getInstance().getCachedProfileExtension());
    }

    public static PersonStatusObject getStatus(UserProfileExtensionObject profile) {
        if (profile == null || profile.personStatus == null || profile.personStatus.isEmpty()) {
            return null;
        }
        return profile.personStatus.get(0);
    }
}
