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

    /** A value of the signed-in profile's extension map, or null. */
    public static String getProfileValue(String name) {
        UserProfileExtensionObject me = UserContext.getInstance().getUserProfile();
        return me == null || me.extensionMap == null ? null : me.extensionMap.get(name);
    }

    /** An account that its org manages: it may not delete itself, and its number is kept apart. */
    public static boolean isRestrictedAccount() {
        return "true".equals(getProfileValue("restricted"));
    }

    /** The signed-in user's number in its shown (masked) form, else as kept. */
    public static String getDisplayMobile() {
        UserProfileExtensionObject me = UserContext.getInstance().getUserProfile();
        if (me == null) {
            return null;
        }
        return android.text.TextUtils.isEmpty(me.mobileDesensitize) ? me.mobile : me.mobileDesensitize;
    }

    /** Whether the signed-in user has set a sign-in password. */
    public static boolean hasPassword() {
        return "true".equals(getProfileValue("has_password"));
    }

    /** Whether an assistant mailbox is bound (the cloud setting user/assistant_email holds its address). */
    public static boolean isAssistantEmailBound() {
        com.alibaba.wukong.settings.CloudSetting setting = com.alibaba.wukong.im.IMEngine
                .getIMService(com.alibaba.wukong.settings.CloudSettingService.class).getSetting("user", "assistant_email");
        return setting != null && !android.text.TextUtils.isEmpty(setting.getValue());
    }

    /** "Bound" or "Not bound", for the assistant mailbox row. */
    public static String getAssistantEmailStatus() {
        return unnamed.ResourceUtils.getString(isAssistantEmailBound()
                ? unnamed.StringIds.dt_acccount_safe_safe_email_bind : unnamed.StringIds.dt_account_safe_alipay_to_bind);
    }

    /** Whether the work circle is on for the user. */
    public static boolean isCircleEnabled() {
        return com.alibaba.android.dingtalk.circlebase.CircleInterface.getInstance().isCircleEnabled();
    }

    /** Whether red packets are on for the user. */
    public static boolean isRedPacketEnabled() {
        return unnamed.ConfigHelper.isRedPacketEnabled();
    }

    /** Whether conferences are on for the user. */
    public static boolean isTeleConfEnabled() {
        return com.alibaba.dingtalk.telebase.TelConfInterface.getInstance() != null;
    }

    /** Whether the signed-in user has verified a real name. */
    public static boolean isCurrentUserVerified() {
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject profile = com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getUserProfile();
        return profile != null && !android.text.TextUtils.isEmpty(profile.realName);
    }

    /** A user who never activated the account. */
    public static boolean isInactive(com.alibaba.android.dingtalk.userbase.model.UserProfileObject profile) {
        return profile != null && !profile.isActive;
    }

    /** The org shown on the user's card: its org info, else the first org that certified the user. */
    public static com.alibaba.android.dingtalk.userbase.model.AuthOrgObject getAuthOrg(
            com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject profile) {
        if (profile == null) {
            return null;
        }
        if (profile.orgInfo != null) {
            return profile.orgInfo;
        }
        return profile.authOrgs == null || profile.authOrgs.isEmpty() ? null : profile.authOrgs.get(0);
    }

    public static boolean isMiniAppOrg(com.alibaba.android.dingtalk.userbase.model.AuthOrgObject org) {
        return org != null && org.miniAppOrg;
    }
}
