/*
 * Drives mail sign-in through MailLoginUtils against a LocalServer whose named tables hold domain
 * agent settings, mailbox passwords and bound accounts. setUp seeds a third-party domain and a
 * mail-type domain with one mailbox each. login runs loginAfterAgentCheck and then drains the main
 * looper, so the asynchronous answers are already in the two recorder lists when the checks run.
 * Each test checks which listener answered, what was written to the cmail_account table, and the
 * signed-in, syncing and current-account state reported afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.alimei.db.model.CMailAccountModel;
import com.alibaba.android.dingtalk.userbase.idl.AgentSettingsModel;
import com.alibaba.android.dingtalk.userbase.idl.AgentSettingsModelList;
import com.alibaba.android.dingtalk.userbase.idl.EmailAccessTypeEnum;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MailLoginUtilsTest {
    /** The mailboxes signed in stay signed in past the test (the mail SDK's accounts are static): they sign out. */
    @After
    public void signOut() {
        CMailAccountService.getAccountApi().logout("me@corp.test", null);
        CMailAccountService.getAccountApi().logout("me@ali.test", null);
        // The account named plain me, bound directly by one test, is signed out too. The current
        // account is cleared so the next test starts with none.
        CMailAccountService.getAccountApi().logout("me", null);
        CMailAccountManager.getInstance().setCurrentAccountName(null);
        // The server is reset after each test as well as before it.
        LocalServer.getInstance().reset();
    }

    /**
     * Collects the answers of the second listener passed to loginAfterAgentCheck. Here the
     * mail-type domain and the unknown domain answer on it.
     */
    private final List<String> second = new ArrayList<>();
    /**
     * Collects the answers of the third listener. The third-party domain answers here, including
     * its wrong-password failure.
     */
    private final List<String> other = new ArrayList<>();
    private LocalServer server;

    /**
     * Records each answer as text: data as its string value, a failure as error plus its code. A
     * whole sequence can then be compared with one toString, such as [0] or [error 401].
     */
    private static ApiEventListener<Integer> recorder(final List<String> into) {
        return new ApiEventListener<Integer>() {
            @Override
            public void onDataReceived(Integer data) {
                into.add(String.valueOf(data));
            }

            @Override
            public void onException(String code, String reason) {
                into.add("error " + code);
            }
        };
    }

    @Before
    public void setUp() {
        server = LocalServer.getInstance();
        server.reset();
        // Signing out first keeps a sign-in left by an earlier test from making a login look
        // already done.
        CMailAccountService.getAccountApi().logout("me@corp.test", null);
        CMailAccountService.getAccountApi().logout("me@ali.test", null);
        AgentSettingsModelList thirdParty = new AgentSettingsModelList();
        thirdParty.type = EmailAccessTypeEnum.THIRD_PARTY;
        // The third-party domain gets one agent settings entry, while the mail-type domain below
        // gets no list at all.
        thirdParty.agentSettings = Collections.singletonList(new AgentSettingsModel());
        server.table("mail_agent_config").put("corp.test", thirdParty);
        AgentSettingsModelList ali = new AgentSettingsModelList();
        ali.type = EmailAccessTypeEnum.ALIMAIL;
        server.table("mail_agent_config").put("ali.test", ali);
        // Both mailboxes take the password secret; the last test shows that guess is refused.
        server.table("mailbox").put("me@corp.test", "secret");
        server.table("mailbox").put("me@ali.test", "secret");
    }

    private void login(String address, String password, boolean switchAccount) {
        LoginModel model = new LoginModel();
        model.accountName = address;
        model.password = password;
        model.isSwitchAccount = switchAccount;
        MailLoginUtils.loginAfterAgentCheck(model, recorder(second), recorder(other));
        // Drains the main looper so the listener calls queued by the login have run before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aThirdPartyMailboxSignsInAndIsBound() {
        login("me@corp.test", "secret", false);
        // A third-party mailbox answers 0 on the third listener and leaves the second untouched.
        // It is bound with aliMail false and is left signed in and syncing.
        assertEquals("[0]", other.toString());
        assertTrue(second.isEmpty());
        CMailAccountModel bound = (CMailAccountModel) server.table("cmail_account").get("me@corp.test");
        assertFalse(bound.aliMail);
        assertTrue(CMailAccountService.isLoggedIn("me@corp.test"));
        assertTrue(CMailAccountService.isSyncing("me@corp.test"));
    }

    @Test
    public void anAliMailboxSignsInAndBecomesTheCurrentAccount() {
        // Here switchAccount is true, and the test pairs that with the mailbox becoming the
        // current account.
        login("me@ali.test", "secret", true);
        assertEquals("[0]", second.toString());
        assertTrue(((CMailAccountModel) server.table("cmail_account").get("me@ali.test")).aliMail);
        assertEquals("me@ali.test", CMailAccountManager.getInstance().getCurrentAccountName());
    }

    @Test
    public void aBoundAccountThatSignsInAgainIsReportedSignedInAndBecomesCurrent() {
        CMailAccountModel bound = new CMailAccountModel();
        bound.accountName = "me";
        bound.autoLogin = true;
        server.table("cmail_account").put("me", bound);
        final List<String> result = new ArrayList<>();
        // The three booleans are passed as they stand. The test only checks that an already bound
        // autoLogin account answers true and becomes current.
        MailLoginUtils.INSTANCE.checkLoginWithHandler(org.robolectric.RuntimeEnvironment.getApplication(), "me", true, false, true,
                new ApiEventListener<Boolean>() {
                    @Override
                    public void onDataReceived(Boolean data) {
                        result.add(String.valueOf(data));
                    }

                    @Override
                    public void onException(String code, String reason) {
                        result.add("error " + code);
                    }
                });
        ShadowLooper.idleMainLooper();
        assertEquals("[true]", result.toString());
        assertEquals("me", CMailAccountManager.getInstance().getCurrentAccountName());
    }

    @Test
    public void wrongPasswordsUnknownDomainsAndBadAddressesFail() {
        // Answers accumulate across the three logins. The wrong password lands on the third
        // listener as 401, and the unknown domain lands on the second as -1. The malformed address
        // is checked only by its toast and by no binding appearing.
        login("me@corp.test", "guess", false);
        assertEquals("[error 401]", other.toString());
        assertFalse(CMailAccountService.isLoggedIn("me@corp.test"));

        login("me@nowhere.test", "secret", false);
        assertEquals("[error -1]", second.toString());

        login("not an address", "secret", false);
        assertEquals("Invalid mail address", ShadowToast.getTextOfLatestToast());
        assertNull(server.table("cmail_account").get("me@corp.test"));
    }
}
