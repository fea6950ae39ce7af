/*
 * Covers sharing rules and two organisation-picker pieces. ShareUtils picks a share link, turning
 * "@"-prefixed media ids into http links, and checks installed packages. It reads the mini-app
 * shortcut switch from two "hybrid" config keys, and decides who may share from the saved
 * profile's organisation entries. OrgNodeSelectItem masks the phone number and nick of a chosen
 * person, or shows the node's refusal reason instead. OrgNoDeptGuideHeader records that it was
 * shown and opens the department. QrPageUrls picks sign-in page paths from "login" config
 * switches. Tests that change shared config or profile state set it back at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.OrgEmployeeExtensionObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.laiwang.tide.share.business.ShareInfo;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Share links, installed-app checks, the mini-app shortcut switch and who may share; the sign-in page links; people chosen in the org picker are masked. */
@RunWith(RobolectricTestRunner.class)
public class SharingAndOrgPickerTest {

    @Test
    public void shareLinksPreferTheItemLinkAndTurnMediaIdsIntoHttpLinks() {
        ShareInfo info = new ShareInfo();
        info.setLinkUrl("https://a/1");
        // With no extension map, any channel falls back to the item's link.
        assertEquals("https://a/1", ShareUtils.getShareUrl(info, ""));
        info.setExtention(Map.of("wechat", "@abc"));
        assertEquals("http://localhost/media/abc", ShareUtils.getShareUrl(info, "wechat"));
        // A channel missing from the map still gets the item's link.
        assertEquals("https://a/1", ShareUtils.getShareUrl(info, "qq"));
        // A value without a leading "@" is returned unchanged.
        assertEquals("not-a-media-id", ShareUtils.toShareUrl("not-a-media-id"));
    }

    @Test
    public void installedAppsAndTheShortcutSwitch() {
        Context context = RuntimeEnvironment.getApplication();
        // Under Robolectric the app's own package counts as installed, while an unknown package
        // name does not.
        assertFalse(ShareUtils.isAppInstalled(context, "no.such"));
        assertTrue(ShareUtils.isAppInstalled(context, context.getPackageName()));
        Bundle bundle = new Bundle();
        bundle.putString("appid", "1");
        bundle.putString("corpid", "corp7");
        // With the config switch unset, no shortcut is shown, whatever the bundle says.
        assertFalse(ShareUtils.isShowShortCut(context, bundle));
        GaeaConfigInterface.getInstance().update("hybrid", "miniapp_enable_share_show_shortcut_v4717", "true");
        // The id list is a quoted array in a string. With the switch on and the bundle's corpid
        // "corp7" in that list, the shortcut shows.
        GaeaConfigInterface.getInstance().update("hybrid", "miniapp_share_show_shotcut_appid_v4717", "['x','corp7']");
        assertTrue(ShareUtils.isShowShortCut(context, bundle));
    }

    @Test
    public void orgUsersMayAlwaysShare() {
        Context context = RuntimeEnvironment.getApplication();
        // A profile with no organisation employees may not share, and the entry point shows
        // instead.
        UserContext.getInstance().saveProfileExtension(new UserProfileExtensionObject());
        assertFalse(ShareUtils.canShare(context));
        assertTrue(ShareUtils.canShowOnEntry(context));
        UserProfileExtensionObject member = new UserProfileExtensionObject();
        // One organisation entry is enough to flip both answers.
        member.orgEmployees = List.of(new OrgEmployeeExtensionObject());
        UserContext.getInstance().saveProfileExtension(member);
        assertTrue(ShareUtils.canShare(context));
        assertFalse(ShareUtils.canShowOnEntry(context));
        // Clearing the saved profile keeps later tests from inheriting this member.
        UserContext.getInstance().saveProfileExtension(null);
    }

    @Test
    public void chosenPeopleAreMaskedUnlessTheNodeCantBeChosen() {
        OrgNodeSelectItem item = new OrgNodeSelectItem(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).get());
        List<com.alibaba.android.dingtalk.userbase.model.UserIdentityObject> chosen = new java.util.ArrayList<>();
        // Chosen identities are collected through the single-choose listener so the masked copy
        // can be inspected.
        item.singleChooseListener = chosen::add;
        item.userIdentity = new com.alibaba.android.dingtalk.userbase.model.UserIdentityObject();
        item.userIdentity.mobile = "13800000000";
        item.userIdentity.nick = "Li";
        com.alibaba.android.dingtalk.userbase.model.OrgNodeItemObject node = new com.alibaba.android.dingtalk.userbase.model.OrgNodeItemObject();
        // A node without a permission object is selectable. The 11-digit number keeps its first
        // and last digits with nine stars between them, and "Li" becomes "L*".
        item.onNodeClick(node, 0);
        assertEquals("1*********0", chosen.get(0).mobile);
        assertEquals("L*", chosen.get(0).nick);
        node.permission = new com.alibaba.android.dingtalk.userbase.model.OrgPermissionObject();
        node.permission.unableSelectReason = "not in your org";
        // Once the node carries an unableSelectReason, nobody is added and that reason appears as
        // a toast.
        item.onNodeClick(node, 0);
        assertEquals(1, chosen.size());
        assertEquals("not in your org", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noDepartmentHeaderRemembersItWasShownAndOpensTheDepartment() {
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The header is built for department 42, and that id suffixes its preference key and fills
        // the opened link.
        OrgNoDeptGuideHeader header = new OrgNoDeptGuideHeader(activity, new android.widget.FrameLayout(activity),
                new OrgNoDeptGuideHeader.DepartmentRef(42));
        android.view.View view = header.getView();
        // Building the view alone already stores the shown flag. No click is needed.
        assertTrue(PreferenceStore.getBoolean("pref_key_close_picker_no_dept_guide_header_42", false));
        view.performClick();
        // The click starts an activity whose data URI carries deptId=42 and source=orgContact.
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("42", opened.getData().getQueryParameter("deptId"));
        assertEquals("orgContact", opened.getData().getQueryParameter("source"));
    }

    @Test
    public void signInPagesFollowTheSwitchesInTheirOrder() {
        // These switches are cleared in the finally block so a failed assertion cannot leave
        // sign-in config changed for other tests.
        String[] switches = {"login_multi_factor", "default_login_page_forced", "login_global", "login_org_domain"};
        try {
            // With every switch unset, the new-user page is the default.
            assertEquals("/new_user_login.html", QrPageUrls.newUserLoginPath());
            GaeaConfigInterface.getInstance().update("login", "login_multi_factor", "true");
            assertEquals("/login_multi_factor.html", QrPageUrls.newUserLoginPath());
            // a forced default page wins over multi-factor sign-in
            GaeaConfigInterface.getInstance().update("login", "default_login_page_forced", "true");
            assertEquals("/new_user_login.html", QrPageUrls.newUserLoginPath());
            // The password page ignores the forced-default switch and changes only when
            // login_global is on.
            assertEquals("/login_pwd.html", QrPageUrls.loginPwdPath());
            GaeaConfigInterface.getInstance().update("login", "login_global", "true");
            assertEquals("/login_pwd_global.html", QrPageUrls.loginPwdPath());
            // org domain sign-in wins over the global one, except on the sign-up page
            GaeaConfigInterface.getInstance().update("login", "login_org_domain", "true");
            assertEquals("/login/sign_with_org_domain.html", QrPageUrls.newUserLoginPath());
            assertEquals("/login/sign_up_global.html", QrPageUrls.loginPath());
        } finally {
            for (String key : switches) {
                // Setting a switch to null removes it from the config.
                GaeaConfigInterface.getInstance().update("login", key, null);
            }
        }
    }
}
