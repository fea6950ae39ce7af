/*
 * Tests how CMailSendChangeManager routes a chat mail's send results. Listeners are registered
 * under a local UUID, and the tests drive the mail module through MailInterface, whose results
 * reach the manager. Each callback is written as a string into events, in order. The first test
 * checks that results reach only their UUID's listener and that a UUID stops being tracked after
 * its first result. The second checks that a result with no listener but with chat data sends the
 * unsent chat message again, with the mail's server id. tearDown clears the listener map, since
 * the manager is a shared singleton.
 */
package com.alibaba.android.dingtalkim.impls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.dingtalk.cmailbase.mail.MailInterface;
import com.alibaba.dingtalk.cmailbase.mail.model.CMailExtData;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.alibaba.wukong.im.message.MessageImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The routing of a chat mail's send results, as the mail module reports them, to the uploader waiting on its local UUID. */
@RunWith(RobolectricTestRunner.class)
public class CMailSendChangeManagerTest {
    /**
     * Callbacks in arrival order, written as "kind id detail" so the test can compare one list.
     */
    private final List<String> events = new ArrayList<>();
    /** The router that the start hands the mail module's send results (MailInterface.addMailSendListener). */
    private final CMailSendChangeManager manager = CMailSendChangeManager.getInstance();

    /**
     * One listener serves both UUIDs; the id in each event tells the calls apart.
     */
    private final CMailSendChangeManager.OnChangeListener listener = new CMailSendChangeManager.OnChangeListener() {
        @Override
        public void onSuccess(long id, String mailMessageId) {
            events.add("success " + id + " " + mailMessageId);
        }

        @Override
        public void onFailure(long id, String errorCode, String errorInfo) {
            events.add("failure " + id + " " + errorCode);
        }

        @Override
        public void onProgressUpdate(long id, long completeBytes, long totalBytes) {
            events.add("progress " + id + " " + completeBytes + "/" + totalBytes);
        }
    };

    @Before
    public void setUp() {
        // Empties the local server so this test's chat and sends start from nothing.
        LocalServer.getInstance().reset();
        AuthService.getInstance().setOpenId(1L);
    }

    @After
    public void tearDown() {
        manager.listenersByKey.clear();
    }

    /** The mail module sends the mail kept under the local UUID, from the mailbox; its results go to the start's listeners. */
    private static void sendMail(String mailbox, String localUuid, CMailExtData extData) {
        MailInterface.getInstance().sendMailByLocalUuid(mailbox, localUuid, extData, null);
        ShadowLooper.idleMainLooper();
    }


    @Test
    public void resultsGoOnlyToTheListenersOfTheirUuidAndTheFirstResultEndsTheTracking() {
        // The same listener is registered under UUID "a" and UUID "b".
        manager.addListener("a", listener);
        manager.addListener("b", listener);
        // the mail module's progress reports (its stand-in reports none)
        manager.onProgressUpdate(1, "a", null, 5, 10);
        // The progress for UUID "a" is recorded as "progress 1 5/10". The one for "" has no
        // listener and adds nothing.
        manager.onProgressUpdate(9, "", null, 5, 10);
        sendMail("me@mail.test", "a", null);
        // The send with no mailbox ends in the failure event with code 400 that the assertion
        // expects.
        sendMail(null, "b", null);
        // sent again, by their local ids: the tracking has ended
        MailInterface.getInstance().sendMailByLocalId("me@mail.test", 1);
        MailInterface.getInstance().sendMailByLocalId("me@mail.test", 2);
        ShadowLooper.idleMainLooper();
        // Exactly these three events, in this order.
        assertEquals(java.util.Arrays.asList("progress 1 5/10", "success 1 <1.a@me@mail.test>", "failure 2 400"), events);
    }

    @Test
    public void aResultThatNoListenerTakesSendsTheUnsentChatMessageAgainWithTheMailId() {
        // A one-element array lets the anonymous callback hand the created chat back to the test.
        final Conversation[] chat = new Conversation[1];
        IMEngine.getIMService(ConversationService.class).createConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                chat[0] = result;
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, "Lee", null, null, Conversation.TYPE_SINGLE, 2L);
        ShadowLooper.idleMainLooper();
        // An unsent message with one custom part whose mailMessageID is empty and whose local id
        // is -7, added to the chat.
        MessageImpl unsent = new MessageImpl(new MessageContent.MultiMessageContent(1000, Collections.singletonList(
                new MessageContent.CustomMessageContent(1001, "{\"mailMessageID\":\"\"}"))));
        unsent.messageId = -7;
        unsent.conversation = chat[0];
        ((ConversationImpl) chat[0]).addMessage(unsent);

        // The ext data names the chat and message -7. No listener waits on "gone", so the manager
        // uses this data to find the message.
        CMailExtData extData = new CMailExtData();
        extData.conversationId = chat[0].conversationId();
        extData.imMessageId = -7;
        sendMail("me@mail.test", "gone", extData);

        // The message is now sent and carries a server-assigned positive id.
        assertEquals(Message.MessageStatus.SENT, unsent.status());
        assertTrue(unsent.messageId() > 0);
        String extension = ((MessageContent.CustomMessageContent) ((MessageContent.MultiMessageContent)
                unsent.messageContent()).contents().get(0)).extension();
        // the server's id, "<1.gone@me@mail.test>", as the JSON writes it
        assertTrue(extension, extension.contains("\"mailMessageID\":\"\\u003c1.gone@me@mail.test\\u003e\""));
    }
}
