/*
 * Checks that messages in a secret chat take their read state from the server as the chat screen
 * loads them, while a plain chat does not. Setup resets the local server, signs in as uid 1, turns
 * on the "secret_sync_read_status" switch, and creates a single chat with uid 2. It then drains
 * the looper so the callback has stored the chat. Each test sends as uid 1, switches the open id
 * to 2 so read() counts as the peer's, switches back, opens the chat screen and checks
 * allReceiversRead for each message. Teardown signs out and clears the switch.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.conversation.ConversationImpl;
import com.selrovel.idl.server.LocalServer;

import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.rimet.LauncherTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;


/** My secret messages learn from the server that the peer read them, as the chat screen ("IM: chat screen") loads them. */
@RunWith(RobolectricTestRunner.class)
public class SecretReadStatusSyncTest {
    /**
     * Set by createConversation's onSuccess; the tests rely on the looper drain in setUp having
     * run it.
     */
    private Conversation chat;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 1L;
        UserContext.getInstance().saveProfileExtension(me);
        // The open id decides who the IM engine acts as; tests switch it to 2 around read() so the
        // peer is the reader.
        AuthService.getInstance().setOpenId(1L);
        // "true" turns the sync on; the org test replaces it with a list of org ids.
        GaeaConfigInterface.getInstance().update("feature", "secret_sync_read_status", "true");
        // Creates a single chat with uid 2; errors and progress are ignored, so a failed creation
        // leaves chat null.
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
        }, null, null, null, Conversation.TYPE_SINGLE, 2L);
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        UserContext.getInstance().saveProfileExtension(null);
        GaeaConfigInterface.getInstance().update("feature", "secret_sync_read_status", null);
    }

    /** Whether the chat screen lists the message as read by every receiver. */
    private static boolean shownAsRead(ChatMsgActivity page, Message message) {
        // Messages are matched by id because the page holds its own Message objects; a message
        // missing from the list fails the test.
        for (Message shown : page.messageListController.getMessages()) {
            if (shown.messageId() == message.messageId()) {
                return shown.allReceiversRead();
            }
        }
        throw new AssertionError("not listed " + message.messageId());
    }

    /**
     * Builds a text message, sends it to the chat, and drains the looper so the send finishes
     * before the next step.
     */
    private Message send(String text) {
        Message message = IMEngine.getIMService(MessageBuilder.class).buildTextMessage(text);
        message.sendTo(chat, null);
        ShadowLooper.idleMainLooper();
        return message;
    }

    @Test
    public void onlyTheMessagesThePeerReadBecomeReadInASecretChat() {
        ((ConversationImpl) chat).tag = ConversationHelper.TAG_SECRET;
        // With the chat tagged secret just above, only the first message is read by the peer, so
        // the result shows the sync works per message.
        Message read = send("read me");
        Message unread = send("not yet");
        AuthService.getInstance().setOpenId(2L);
        read.read();
        AuthService.getInstance().setOpenId(1L);

        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();

        assertTrue(shownAsRead(page, read));
        assertFalse(shownAsRead(page, unread));
    }

    @Test
    public void aSecretChatOfAnOrgThatTheSwitchNamesIsSynced() {
        // The switch lists org ids 7 and 5, and the chat's orgId "5" is one of them, so this
        // secret chat is synced.
        GaeaConfigInterface.getInstance().update("feature", "secret_sync_read_status", "7,5");
        ((ConversationImpl) chat).tag = ConversationHelper.TAG_SECRET;
        ((ConversationImpl) chat).extension.put("orgId", "5");
        Message read = send("read me");
        AuthService.getInstance().setOpenId(2L);
        read.read();
        AuthService.getInstance().setOpenId(1L);

        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();

        assertTrue(shownAsRead(page, read));
    }

    @Test
    public void aPlainChatIsNotAsked() {
        // The chat has no secret tag, so the peer's read is not fetched and the message still
        // shows as unread.
        Message message = send("hello");
        AuthService.getInstance().setOpenId(2L);
        message.read();
        AuthService.getInstance().setOpenId(1L);

        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();

        assertFalse(shownAsRead(page, message));
    }
}
