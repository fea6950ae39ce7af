/*
 * Before each test, resets the local server, signs in as user 1 and creates a single chat with
 * user 2. The tests send mail messages built as one custom mail part inside a multi-part message.
 * send waits for the callback, and the tests then compare the answer, the mail id written into the
 * chat's latest message, the local server's mail table and the message status.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalkbase.models.dos.mail.MailDo;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * A mail message sent to a chat goes through the mail uploader that the app's start registers with
 * the IM SDK: its mail is sent through the mail module first, then the message follows.
 */
@RunWith(RobolectricTestRunner.class)
public class CMailMsgUploaderTest {
    /**
     * A copy-on-write list is used because the uploader's thread adds answers while the test
     * thread reads them.
     */
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private Conversation chat;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        AuthService.getInstance().setOpenId(1L);
        IMEngine.getIMService(ConversationService.class).createConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                chat = result;
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, "Lee", null, null, Conversation.TYPE_SINGLE, 2L);
        // Idling runs the creation callback, so chat is set before any test uses it.
        ShadowLooper.idleMainLooper();
    }

    private static Message mailMessage(String address, String uuid, String mailMessageId) {
        MailDo mail = new MailDo();
        mail.mailAddress = address;
        mail.mailLocalUUID = uuid;
        mail.mailMessageID = mailMessageId;
        // The mail is stored as JSON in the custom part's extension, which is where mailOf reads
        // it back.
        MessageContent part = new MessageContent.CustomMessageContent(IMInterface.SendMessageObject.MSG_CONTENT_TYPE_MAIL, JsonUtils.toJson(mail));
        return new MessageImpl(new MessageContent.MultiMessageContent(IMInterface.SendMessageObject.MSG_CONTENT_TYPE_MAIL,
                Collections.singletonList(part)));
    }

    private static MailDo mailOf(Message message) {
        // Expects the multi-part shape built by mailMessage, with the mail in the first part.
        MessageContent part = ((MessageContent.MultiMessageContent) message.messageContent()).contents().get(0);
        return JsonUtils.fromJson(((MessageContent.CustomMessageContent) part).extension(), MailDo.class);
    }

    private void send(Message message) throws InterruptedException {
        answers.clear();
        message.sendTo(chat, new Callback<Message>() {
            @Override
            public void onSuccess(Message result) {
                answers.add("sent");
            }

            @Override
            public void onException(String code, String reason) {
                answers.add(code);
            }

            @Override
            public void onProgress(Message data, int progress) {
            }
        });
        // the uploader answers on its own thread; the SDK carries on on the main thread
        for (int i = 0; i < 250 && answers.isEmpty(); i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void anUnsentMailIsSentAndTheChatMessageFollowsWithItsServerId() throws InterruptedException {
        Message message = mailMessage("me@mail.test", "uuid-1", null);
        send(message);

        assertEquals(List.of("sent"), answers);
        // The mail table keys each sent mail by address and local UUID, and the id stored there
        // must have been written into the chat message before it went out.
        Object serverId = LocalServer.getInstance().table("mail.fromChats").get("me@mail.test/uuid-1");
        assertEquals(serverId, mailOf(chat.latestMessage()).mailMessageID);
        assertEquals(Message.MessageStatus.SENT, message.status());
    }

    @Test
    public void aSentMailGoesAtOnceAndAFailedOneStaysUnsentWithItsLocalIdForTheNextTry() throws InterruptedException {
        // A mail that already has a message id is not sent again, so no table row is added for
        // uuid-2.
        send(mailMessage("me@mail.test", "uuid-2", "<9@mail.test>"));
        assertEquals(List.of("sent"), answers);
        assertNull(LocalServer.getInstance().table("mail.fromChats").get("me@mail.test/uuid-2"));

        Message noMailbox = mailMessage(null, "uuid-3", null);
        send(noMailbox);
        // Without an address the mail cannot be sent, and the send fails with code 400.
        assertEquals("400", answers.get(0));
        // The failed mail still gets a positive local id in the message, and the message stays
        // offline.
        assertTrue(mailOf(noMailbox).mailLocalId > 0);
        assertEquals(Message.MessageStatus.OFFLINE, noMailbox.status());
        // The chat's latest message is still the uuid-2 one, so the failed message never reached
        // the chat.
        assertEquals("<9@mail.test>", mailOf(chat.latestMessage()).mailMessageID);
    }
}
