package com.alibaba.android.user.contact.utils;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.Navigator;

/** Opens the contact pages. */
public final class ContactRouter {
    private ContactRouter() {
    }

    /** A user's profile page. */
    public static void open(Context context, long uid, Bundle extra) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(context)
                .to("https://qr.example/user/profile.html?uid=" + uid, intent -> intent.putExtras(extra));
    }

    /** The industry code of non-business organizations (public bodies, associations). */
    static final String ORGANIZATION_INDUSTRY = "organization";

    public static boolean isOrganizationIndustry(String industryCode) {
        return ORGANIZATION_INDUSTRY.equals(industryCode);
    }

    /** Why the user may not leave the org, or null. */
    public static String getQuitDisabledTips(com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject org) {
        return org == null || org.orgDetail == null ? null : org.orgDetail.quitDisabledTips;
    }

    static final String FACE_LOGIN_PREFS = "face_login";

    /** Whether the app offers face login. */
    public static boolean isFaceLoginEnabled() {
        return unnamed.ConfigHelper.isFaceLoginEnabled();
    }

    private static android.content.SharedPreferences faceLoginPrefs() {
        return unnamed.AppContextHolder.getInstance().getContext().getSharedPreferences(FACE_LOGIN_PREFS, Context.MODE_PRIVATE);
    }

    private static String faceLoginKey() {
        return "record_" + com.alibaba.android.dingtalk.userbase.UserContext.getInstance().getCurrentUid();
    }

    /** Whether the signed-in user set face login up on this device. */
    public static boolean hasFaceLoginRecord() {
        return faceLoginPrefs().getBoolean(faceLoginKey(), false);
    }

    /** Records on this device whether the signed-in user has face login set up, as the cloud setting now says. */
    public static void refreshFaceLoginState() {
        com.alibaba.wukong.settings.CloudSetting setting = com.alibaba.wukong.im.IMEngine
                .getIMService(com.alibaba.wukong.settings.CloudSettingService.class).getSetting("user", "face_login");
        faceLoginPrefs().edit().putBoolean(faceLoginKey(), setting != null).apply();
    }

    /** Tells the user that contacts access was refused for good, and offers the app's system settings to grant it. */
    public static void showContactPermissionGuide(android.app.Activity activity) {
        new android.app.AlertDialog.Builder(activity).setMessage(unnamed.StringIds.dt_contact_permission_guide)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(unnamed.StringIds.dt_contact_permission_guide_settings, (dialog, which) -> activity.startActivity(
                        new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                android.net.Uri.fromParts("package", activity.getPackageName(), null))))
                .show();
    }
}
