package com.alibaba.android.user.login;

import android.app.Activity;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

/** What a finished sign-in leaves in the app. */
public final class LoginUtils {
    private LoginUtils() {
    }

    /** The signed-in user's profile becomes the app's current user, and the realm's extensions are synced for them. */
    public static void applyProfile(Activity activity, UserProfileExtensionObject profile) {
        UserContext.getInstance().saveProfileExtension(profile);
        UserContext.getInstance().saveProfile(profile, profile.uid);
        // the login stream's processors: the realm's extension points for the user
        unnamed.ExtensionSyncManager.getInstance().onLogin();
    }
}
