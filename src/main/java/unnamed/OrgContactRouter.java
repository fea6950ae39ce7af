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

    /** Opens a department's member page, telling where it was opened from. */
    public static void openDepartment(Activity activity, long deptId, String source) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity)
                .to("dingtalk://dingtalkclient/page/org_department?deptId=" + deptId + "&source=" + source, null);
    }

    /** The sign-in with the SIM's number that the user confirmed. */
    public static void navToPhoneAuthLogin(Activity activity, boolean register, String phone, String areaCode,
            com.alibaba.dingtalk.android.phoneauth.model.LoginPhoneInfoObject phoneInfo, String from) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity).to("https://qr.example/user/phone_auth_login.html",
                intent -> intent.putExtra("intent_key_login_phone_info", phoneInfo).putExtra("intent_key_register", register));
    }

    /** The sign-up with a number that the user types. */
    public static void navToPhoneRegister(Activity activity, String phone, String areaCode, String from) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity).to("https://qr.example/user/phone_register.html",
                intent -> intent.putExtra("phone", phone).putExtra("areaCode", areaCode).putExtra("from", from));
    }

    /** An org's profile page. */
    public static void openOrgProfile(Activity activity, com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject org) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity)
                .to("https://qr.example/org/profile.html?orgId=" + (org == null ? 0 : org.orgId), null);
    }

    /** An org's management page. */
    public static void openOrgManage(Activity activity, com.alibaba.android.user.contact.homepage.OrganizationGroup group) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity).to("https://qr.example/org/manage.html?orgId="
                + (group.getOrgObject() == null ? 0 : group.getOrgObject().orgId), null);
    }

    /** The fingerprint login switch page. */
    public static void openFingerprintSettings(Activity activity) {
        activity.startActivity(new android.content.Intent(activity, com.alibaba.android.user.login.fingerprint.FingerprintSwitchActivity.class));
    }

    /** Opens the page by its address. */
    public static void openUrl(Activity activity, String url) {
        ((Navigator) Doraemon.getArtifact("NAVIGATOR")).from(activity).to(url, null);
    }

    /** The signed-in user's status settings (a web page of the app). */
    public static void openOwnnessSetting(Activity activity) {
        openUrl(activity, "https://h5.example/ownness/setting.html");
    }

    /** The tag editor for a user (the marks the signed-in user keeps on them). */
    public static void openUserTagEdit(Activity activity, com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject user,
                                       String localName, String uidCipher) {
        android.net.Uri.Builder url = android.net.Uri.parse("https://h5.example/contact/tag_edit.html").buildUpon();
        if (user != null) {
            url.appendQueryParameter("uid", String.valueOf(user.uid));
        }
        if (localName != null) {
            url.appendQueryParameter("name", localName);
        }
        if (uidCipher != null) {
            url.appendQueryParameter("uidCipher", uidCipher);
        }
        openUrl(activity, url.build().toString());
    }
}
