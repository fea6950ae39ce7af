/*
 * Tests the mail bridge's two participant navigations. Each should start one page from a plain
 * host activity and report ok to the listener. setUp resets LocalServer, seeds one account and
 * mail "m1" with subject "Plan", and signs the account in. Assertions read the started Intent's
 * data and extras from the activity's shadow. A mail requested under an account that has no such
 * stored mail must start nothing and report a single error. The @After sign-out keeps the account
 * from staying signed in for later tests.
 */
package com.alibaba.dingtalk.cmailbase.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.alimei.sdk.model.MailSnippetModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AliMailLoginHelper;

@RunWith(RobolectricTestRunner.class)
public class MailParticipantPagesTest {
    /** The mailbox that setUp signs in stays signed in past the test (the mail SDK's accounts are static): it signs out. */
    @After
    public void signOut() {
        unnamed.CMailAccountService.getAccountApi().logout("me@ali.test", null);
        LocalServer.getInstance().reset();
    }

    /**
     * The host activity. Its shadow records the intents it starts, which the tests read back.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Collects callbacks in order, so "[ok]" means exactly one success and nothing else.
     */
    private final List<String> answers = new ArrayList<>();
    private final ApiEventListener<Object> listener = new ApiEventListener<Object>() {
        @Override
        public void onDataReceived(Object data) {
            answers.add("ok");
        }

        @Override
        public void onException(String code, String reason) {
            answers.add("error " + code);
        }
    };

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        LocalServer.getInstance().table("cmail_account").put("me@ali.test", new com.alibaba.alimei.db.model.CMailAccountModel());
        MailDetailModel mail = new MailDetailModel();
        mail.serverId = "m1";
        mail.subject = "Plan";
        // The mail is keyed by account and server id, so only the signed-in account can find it.
        LocalServer.getInstance().table("mail_detail").put("me@ali.test/m1", mail);
        // Signing in happens after seeding. Idling lets the login complete before the test starts.
        AliMailLoginHelper.autoLogin("me@ali.test", false, false, null);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void choosingParticipantsOpensThePageWithTheMail() {
        // The "from" value in params should reach the started intent as a string extra of the same
        // name. The mail detail should arrive as a serializable extra whose subject matches the
        // seeded one.
        Bundle params = new Bundle();
        params.putString("from", "detail");
        MailInterface.getInstance().nav2ChooseParticipant(activity, "me@ali.test", "m1", params, listener);
        ShadowLooper.idleMainLooper();

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("/mail/choose_participant.html", page.getData().toString());
        assertEquals("detail", page.getStringExtra("from"));
        assertEquals("Plan", ((MailDetailModel) page.getSerializableExtra("mail_detail")).subject);
        assertEquals("[ok]", answers.toString());
    }

    @Test
    public void theGroupParticipantListGetsTheMailGroupExtras() {
        MailSnippetModel snippet = new MailSnippetModel();
        snippet.subject = "Plan";
        // The addresses go in as one comma-separated string and come back unsplit in
        // mail_address_list. With both boolean arguments true, mail_ding_available arrives true,
        // and the server id arrives as mail_server_id.
        MailInterface.getInstance().navToMailGroupParticipant(activity, "me@ali.test", "a@x.test,b@x.test", "Team",
                true, snippet, true, "m1", listener);
        ShadowLooper.idleMainLooper();

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertTrue(page.getData().toString().endsWith("/mail/maillist_participant.html"));
        assertEquals("a@x.test,b@x.test", page.getStringExtra("mail_address_list"));
        assertEquals("m1", page.getStringExtra("mail_server_id"));
        assertTrue(page.getBooleanExtra("mail_ding_available", false));
        assertEquals("[ok]", answers.toString());
    }

    @Test
    public void aMailTheServerLacksOpensNoPage() {
        // The lookup under another account finds no stored mail, and null params are accepted. No
        // activity starts and exactly one error callback arrives; its code is not pinned down
        // here.
        MailInterface.getInstance().nav2ChooseParticipant(activity, "other@ali.test", "m1", null, listener);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).startsWith("error"));
    }
}
