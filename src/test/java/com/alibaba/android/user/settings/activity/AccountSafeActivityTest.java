/*
 * Robolectric tests of the account and security page for uid 9, who has a mobile number and the
 * server password secret-9. setUp resets the local server and SafeStatusCache before signing in.
 * Some tests first turn features on through boolean flags in the remote_config preferences.
 * Protected actions go through a password dialog with an EditText, which enterPassword fills in
 * and confirms. Each test then checks the activity started, if any, along with server tables, the
 * cache and row texts. The page is always opened from the launcher, with the looper idled so its
 * loads finish.
 */
package com.alibaba.android.user.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.settings.CloudSetting;
import com.alibaba.wukong.settings.CloudSettingService;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ContactIdRes;
import unnamed.SafeStatusCache;

/** The account and security page, opened from the launcher (job 7). */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {
    /** The user that setUp signs in stays signed in past the test: it signs out. */
    @After
    public void signOut() {
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
    }

    @Before
    public void signedIn() {
        LocalServer.getInstance().reset();
        // The first test leaves the cache enabled, so it is cleared here to keep that state from
        // carrying into other tests.
        SafeStatusCache.getInstance().put(null);
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 9;
        me.mobile = "+86-13800000009";
        UserContext.getInstance().saveProfileExtension(me);
        // The password dialog's input is checked against this entry: secret-9 passes and other
        // strings fail.
        LocalServer.getInstance().table("user_passwords").put(9L, "secret-9");
    }

    /**
     * Commits a true flag synchronously before the page opens; there is no way here to write
     * false, so tests only turn features on.
     */
    private static void config(String key) {
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                .edit().putBoolean(key, true).commit();
    }

    private static AccountSafeActivity open() {
        AccountSafeActivity page = (AccountSafeActivity) LauncherTest.open("User: account and security");
        ShadowLooper.idleMainLooper();
        return page;
    }

    private static String text(AccountSafeActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Types the password into the dialog that asks for it and confirms. */
    private static void enterPassword(String password) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view is the EditText itself.
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText(password);
        // The positive button confirms; idling lets the password check and whatever follows it run
        // before the caller's checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void offProtectionIsTurnedOnFromThePage() {
        AccountSafeActivity page = open();
        assertEquals("+86-13800000009", text(page, ContactIdRes.mobile_hint));
        // No passcode is stored for uid 9, so the lock row reads Not opened; the restricted test
        // below stores one.
        assertEquals("Not opened", text(page, ContactIdRes.setting_pwd_lock_arrow_text));
        View offTip = page.findViewById(ContactIdRes.account_safety_off_tip);
        assertEquals(View.VISIBLE, offTip.getVisibility());

        // One click writes enabled true to the account_safe table, hides the off tip and marks the
        // cache as enabled.
        page.findViewById(ContactIdRes.btn_open_account_safe).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, LocalServer.getInstance().table("account_safe").get("enabled"));
        assertEquals(View.GONE, offTip.getVisibility());
        assertTrue(SafeStatusCache.getInstance().get().enabled);
    }

    @Test
    public void passwordRowOpensThePasswordPageOnlyAfterTheRightPassword() {
        AccountSafeActivity page = open();
        page.findViewById(ContactIdRes.setting_pwd_bind_rl).performClick();
        enterPassword("wrong");
        // A wrong password starts nothing; the same row is then tapped again with the right one.
        assertNull(shadowOf(page).getNextStartedActivity());

        page.findViewById(ContactIdRes.setting_pwd_bind_rl).performClick();
        enterPassword("secret-9");
        // The password page gets the mobile number under setting_change_pwd and the source under
        // TARGET.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("https://qr.dingtalk.com/pwd.html", next.getDataString());
        assertEquals("+86-13800000009", next.getStringExtra("setting_change_pwd"));
        assertEquals("intent_key_change_pwd_from_setting", next.getStringExtra("TARGET"));
    }

    @Test
    public void faceLoginRowFollowsTheCloudSetting() {
        // With face_login on, the face row's state follows the cloud setting user:face_login,
        // which is still unset here.
        config("face_login");
        AccountSafeActivity page = open();
        assertEquals("Not opened", text(page, ContactIdRes.login_facebox_switch_icon));
        page.findViewById(ContactIdRes.rl_setting_facebox).performClick();
        assertEquals("https://qr.example/user/face_login_setup.html", shadowOf(page).getNextStartedActivity().getDataString());

        // After the cloud value is set to true and action_user_facebox_enable is broadcast, the
        // row reads Opened and tapping it leads to the settings page instead of setup.
        LocalServer.getInstance().table("cloud_settings").put("user:face_login", "true");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(page)
                .sendBroadcast(new Intent("action_user_facebox_enable"));
        ShadowLooper.idleMainLooper();
        assertEquals("Opened", text(page, ContactIdRes.login_facebox_switch_icon));
        page.findViewById(ContactIdRes.rl_setting_facebox).performClick();
        assertEquals("https://qr.example/user/face_login_settings.html", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void assistantMailboxOpensWithAVerifiedTokenAndShowsItsBinding() {
        AccountSafeActivity page = open();
        assertEquals("Not bound", text(page, ContactIdRes.tv_assistant_email_bind_status));
        page.findViewById(ContactIdRes.rl_setting_assistant_email).performClick();
        enterPassword("secret-9");
        Intent mail = shadowOf(page).getNextStartedActivity();
        // The mailbox URL carries a token that the password_tokens table maps to uid 9, so the
        // token was issued for this user after the password check.
        String token = android.net.Uri.parse(mail.getDataString()).getQueryParameter("token");
        assertEquals(9L, LocalServer.getInstance().table("password_tokens").get(token));

        // Writing assistant_email through CloudSettingService changes the row to Bound once the
        // looper runs, without reopening the page.
        new CloudSettingService().updateString("user", "assistant_email", "me@assistant.example",
                CloudSetting.EffectScopeType.ALL, null);
        ShadowLooper.idleMainLooper();
        assertEquals("Bound", text(page, ContactIdRes.tv_assistant_email_bind_status));
    }

    @Test
    public void restrictedAccountShowsItsOwnNumberAndOffersNoDeletion() {
        // The unregister feature is on, yet the restricted account must not offer it.
        config("account_safe_unregister");
        // Edits the signed-in profile object in place before opening; the mobile in extensionMap
        // is what the page shows for a restricted account.
        UserProfileExtensionObject me = UserContext.getInstance().getUserProfile();
        me.extensionMap = new java.util.HashMap<>();
        me.extensionMap.put("restricted", "true");
        me.extensionMap.put("mobile", "+86-13900000001");
        // A passcode exists for uid 9, but on a restricted account the lock row text is empty
        // rather than a state.
        RuntimeEnvironment.getApplication().getSharedPreferences("pwd_lock", Context.MODE_PRIVATE)
                .edit().putString("passcode_9", "4321").commit();
        AccountSafeActivity page = open();
        assertEquals("+86-13900000001", text(page, ContactIdRes.mobile_hint));
        assertEquals("", text(page, ContactIdRes.setting_pwd_lock_arrow_text));
        assertEquals(View.GONE, page.findViewById(ContactIdRes.setting_unregister).getVisibility());
        // The options menu has no item with id 1 either.
        assertNull(shadowOf(page).getOptionsMenu().findItem(1));
    }

    @Test
    public void deletingTheAccountAsksThePasswordFirst() {
        config("account_safe_unregister");
        AccountSafeActivity page = open();
        View unregister = page.findViewById(ContactIdRes.setting_unregister);
        // With the flag on and no restriction, the unregister row is shown.
        assertEquals(View.VISIBLE, unregister.getVisibility());
        unregister.performClick();
        enterPassword("secret-8");
        // secret-8 is refused with a toast and starts nothing; the retry with secret-9 opens the
        // unregister page.
        assertEquals("wrong password", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
        unregister.performClick();
        enterPassword("secret-9");
        assertEquals("https://qr.dingtalk.com/settings/unregister.html", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void pluginModeBuildsOnlyThePluginRowsAndLeavesTheClassicPageAlone() {
        config("account_safe_plugin");
        AccountSafeActivity page = open();
        // In plugin mode the classic container gets no rows and the mobile hint stays empty.
        assertEquals(0, ((android.view.ViewGroup) page.findViewById(ContactIdRes.account_safe_container)).getChildCount());
        assertEquals("", text(page, ContactIdRes.mobile_hint));
        // A second instance taken through setup, pause, resume and destroy must get through the
        // plugin-mode lifecycle without throwing.
        org.robolectric.Robolectric.buildActivity(AccountSafeActivity.class).setup().pause().resume().destroy();
    }
}
