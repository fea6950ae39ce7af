package unnamed;

import android.content.Context;

/** The signed-in user of the app, as the sign-in stores it in the preferences "current_user". */
public final class CurrentUserProvider2 {
    public static final String PREFS = "current_user";

    private CurrentUserProvider2() {
    }

    public static long getUid() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong("uid", 0L);
    }

    public static long getCurrentUserId() {
        return getUid();
    }

    /** The signed-in user's profile with its organisations, or null. */
    public static com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject getCurrentUserProfile() {
        return com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getUserProfile();
    }
}
