package com.alibaba.android.user.contact.utils;

import android.content.Context;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

/** The signed-in user's standing. */
public final class UserUtils {
    private UserUtils() {
    }

    /** Signed in, and employed by no org. */
    public static boolean isNoOrgUser() {
        UserProfileExtensionObject me = UserContext.getInstance().getUserProfile();
        return me != null && (me.orgEmployees == null || me.orgEmployees.isEmpty());
    }

    /** Whether a user is signed in, so that their own pages can open. */
    public static boolean checkUserState(Context context, boolean showTip) {
        return UserContext.getInstance().getUserProfile() != null;
    }
}
