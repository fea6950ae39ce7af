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

    /** The org's number as the user reads it. */
    public static String formatOrgNumber(long orgId) {
        return String.valueOf(orgId);
    }

    /** Opens a page of the note-and-label mini app with the query. */
    public static void openMiniApp(android.app.Activity activity, String query, String page) {
        ((com.alibaba.doraemon.navigator.Navigator) com.alibaba.doraemon.Doraemon.getArtifact("NAVIGATOR")).from(activity)
                .to(page + "?" + query, null);
    }

    /** Tells the friend lists that a friend's note or labels changed. */
    public static void onFriendNoteChanged() {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(unnamed.AppContextHolder.getInstance().getContext())
                .sendBroadcast(new android.content.Intent("com.workapp.FRIEND_NOTE_CHANGED"));
    }

    /** Whether the signed-in user has verified a real name. */
    public static boolean isCurrentUserVerified() {
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject profile = com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getUserProfile();
        return profile != null && !android.text.TextUtils.isEmpty(profile.realName);
    }
}
