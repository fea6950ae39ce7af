/*
 * Tests the mail bridge that forwards a mail into a chat conversation, with LocalServer tables
 * standing in for the server. setUp seeds one account, mail "m1" with a sender and one recipient,
 * and two conversation-to-address mappings, then signs the account in. discuss() calls
 * checkSendMailAndChat for a conversation id and idles. Results are read from the "mail_forwarded"
 * table, keyed "account/mail->address", and from answers, which the listener fills with "ok" or
 * "error <code>" in call order. The @After sign-out is needed because signed-in accounts outlive a
 * test.
 */
package com.alibaba.dingtalk.cmailbase.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.alimei.db.model.CMailAccountModel;
import com.alibaba.alimei.sdk.model.MailDetailModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AliMailLoginHelper;

@RunWith(RobolectricTestRunner.class)
public class MailChatBridgeTest {
    /** The mailbox that setUp signs in stays signed in past the test (the mail SDK's accounts are static): it signs out. */
    @After
    public void signOut() {
        unnamed.CMailAccountService.getAccountApi().logout("me@ali.test", null);
        LocalServer.getInstance().reset();
    }

    /**
     * A plain activity, one per test instance, hosts any dialog the bridge shows.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Keeps callbacks in order, so toString gives, for example, "[ok, error 2017]".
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
    /**
     * Holds the table's own map, so the tests see through it the rows the bridge writes after
     * setUp.
     */
    private Map<Object, Object> forwarded;

    @Before
    public void setUp() {
        LocalServer server = LocalServer.getInstance();
        // The reset precedes seeding so that only this test's rows exist.
        server.reset();
        server.table("cmail_account").put("me@ali.test", new CMailAccountModel());
        MailDetailModel mail = new MailDetailModel();
        mail.serverId = "m1";
        mail.from = "boss@x.test";
        mail.to.add("me@ali.test");
        server.table("mail_detail").put("me@ali.test/m1", mail);
        // g:1 maps to an address that is not on the mail, g:2 maps to the mail's sender, and g:3
        // has no mapping at all.
        server.table("conversation_mail").put("g:1", "team@x.test");
        server.table("conversation_mail").put("g:2", "boss@x.test");
        forwarded = server.table("mail_forwarded");
        // Signing in comes only after the account row exists. Idling lets the login finish before
        // any test runs.
        AliMailLoginHelper.autoLogin("me@ali.test", false, false, null);
        ShadowLooper.idleMainLooper();
    }

    private void discuss(String cid, boolean confirm) {
        // The conversation is built with type 2. The confirm argument chooses whether the bridge
        // asks before forwarding.
        MailInterface.getInstance().checkSendMailAndChat("me@ali.test", activity, new ConversationImpl(cid, 2), "m1", confirm, listener);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aMailIsForwardedToAConversationWhoseAddressIsNotOnIt() {
        // The address is not on the mail, so the mail is forwarded to it and the listener reports
        // ok.
        discuss("g:1", false);
        assertTrue(forwarded.containsKey("me@ali.test/m1->team@x.test"));
        assertEquals("[ok]", answers.toString());
    }

    @Test
    public void aMailForwardedWithoutItsAttachmentsGoesWithoutThem() {
        // Reads back the seeded mail object and forwards it directly with the attachments flag
        // false. The forwarded row's value records that flag as Boolean.FALSE.
        MailDetailModel mail = (MailDetailModel) LocalServer.getInstance().table("mail_detail").get("me@ali.test/m1");
        unnamed.GroupMailHelper.forwardMail("me@ali.test", mail, "team@x.test", false, listener);
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, forwarded.get("me@ali.test/m1->team@x.test"));
        assertEquals("[ok]", answers.toString());
    }

    @Test
    public void forwardingAsksFirstWhenConfirmationIsWanted() {
        // With confirm true, nothing is forwarded until the dialog's positive button is pressed.
        discuss("g:1", true);
        assertTrue(forwarded.isEmpty());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(forwarded.containsKey("me@ali.test/m1->team@x.test"));
    }

    @Test
    public void aConversationOnTheMailOpensAndOneWithoutAddressFails() {
        // g:2 maps to the sender, who is already on the mail. Nothing is forwarded, yet the
        // listener still reports ok. g:3 has no address and fails with code 2017, which is
        // appended after that first ok.
        discuss("g:2", false);
        assertTrue(forwarded.isEmpty());
        assertEquals("[ok]", answers.toString());

        discuss("g:3", false);
        assertEquals("[ok, error 2017]", answers.toString());
    }
}
