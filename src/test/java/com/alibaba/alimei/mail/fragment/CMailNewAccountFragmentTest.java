/*
 * Robolectric tests of the mail home when no mailbox is signed in. setUp signs out, gives the test
 * domain the ALIMAIL access type, and stores a mailbox password and one snippet. signIn opens the
 * home, fills the new-account form and taps login. The right password replaces the form with the
 * list and starts a sync, while a wrong one keeps the form and starts none.
 */
package com.alibaba.alimei.mail.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.alimei.mail.activity.MultiMailListActivity;
import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.alibaba.android.dingtalk.userbase.idl.AgentSettingsModelList;
import com.alibaba.android.dingtalk.userbase.idl.EmailAccessTypeEnum;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.rimet.R;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.CMailAccountService;

/** The mail home with no mailbox signed in: its sign-in form, then the list. */
@RunWith(RobolectricTestRunner.class)
public class CMailNewAccountFragmentTest {
    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        // Accounts are static, so a mailbox left signed in by another test is signed out first.
        CMailAccountService.getAccountApi().logout("me@ali.test", null);
        AgentSettingsModelList ali = new AgentSettingsModelList();
        ali.type = EmailAccessTypeEnum.ALIMAIL;
        // The agent config is keyed by domain, the part after the at sign of the address typed
        // into the form.
        LocalServer.getInstance().table("mail_agent_config").put("ali.test", ali);
        // The password sign-in is checked against; the tests pass either it or a wrong one.
        LocalServer.getInstance().table("mailbox").put("me@ali.test", "secret");
        MailSnippetModel mail = new MailSnippetModel();
        mail.serverId = "m1";
        mail.subject = "Welcome";
        mail.from = "boss@ali.test";
        LocalServer.getInstance().table("mail_snippet").put("me@ali.test/m1", mail);
    }

    @After
    public void tearDown() {
        CMailAccountService.getAccountApi().logout("me@ali.test", null);
        LocalServer.getInstance().reset();
    }

    private MultiMailListActivity signIn(String password) {
        MultiMailListActivity screen = (MultiMailListActivity) LauncherTest.open("Office: mail");
        ShadowLooper.idleMainLooper();
        CMailNewAccountFragment form = screen.newAccountFragment;
        // The form is shown because nothing is signed in.
        assertTrue(form.isAdded());
        form.addressInput.setText("me@ali.test");
        form.passwordInput.setText(password);
        screen.findViewById(R.id.mail_login_button).performClick();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void theFormSignsTheMailboxInAndTheListTakesItsPlace() {
        MultiMailListActivity screen = signIn("secret");
        // After sign-in the form field is cleared and only list fragments remain.
        assertNull(screen.newAccountFragment);
        for (androidx.fragment.app.Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            assertTrue(shown instanceof CMailMainFragment);
        }
        // The one stored snippet appears in the list.
        assertEquals(1, ((CMailMainFragment) screen.currentFragment).adapter.getItemCount());
        assertTrue(CMailAccountService.isLoggedIn("me@ali.test"));
        // signing in starts the mailbox's folder sync (UserFolderSyncTask)
        assertTrue(CMailAccountService.isSyncing("me@ali.test"));
    }

    @Test
    public void aWrongPasswordKeepsTheFormAndSaysSignInFailed() {
        MultiMailListActivity screen = signIn("guess");
        assertTrue(screen.newAccountFragment.isAdded());
        // Only the start of the toast is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sign-in failed"));
        // The list fragment exists but has no rows.
        assertEquals(0, ((CMailMainFragment) screen.currentFragment).adapter.getItemCount());
        assertFalse(CMailAccountService.isSyncing("me@ali.test"));
    }
}
