package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageBuilder;
import com.alibaba.wukong.im.MessageContent;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

/** The chat screen, opened from the launcher ("IM: chat screen") on the chat "1:2". */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgActivityTest {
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
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 3; i++) {
            IMEngine.getIMService(MessageBuilder.class).buildTextMessage("m" + i).sendTo(chat, null);
        }
        ShadowLooper.idleMainLooper();
    }

    private static String rowText(ChatMsgActivity page, int position) {
        RecyclerView list = page.getMsgListView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void listsTheChatsMessagesAndSendsATextTypedInTheInput() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        assertEquals("1:2", chat.conversationId());
        assertEquals("Lee", page.getTitle().toString());
        assertEquals(3, page.getChatItemAdapter().getItemCount());
        assertEquals("m0", rowText(page, 0));

        page.inputPanelView.getSendMessageEditText().setText("hello");
        page.inputPanelView.getSendButton().performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(4, page.getChatItemAdapter().getItemCount());
        assertEquals("hello", rowText(page, 3));
        assertEquals("", page.inputPanelView.getSendMessageEditText().getText().toString());
        Message latest = chat.latestMessage();
        assertEquals("hello", ((MessageContent.TextContent) latest.messageContent()).text());
        assertEquals(1L, latest.senderId());
    }

    @Test
    public void aMessageThatArrivesInTheChatIsListedOnce() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        AuthService.getInstance().setOpenId(2L);
        IMEngine.getIMService(MessageBuilder.class).buildTextMessage("from Lee").sendTo(chat, null);
        ShadowLooper.idleMainLooper();
        assertEquals(4, page.getChatItemAdapter().getItemCount());
        assertEquals("from Lee", rowText(page, 3));
    }

    @Test
    public void anUnknownConversationClosesTheScreen() {
        chat = null;
        LocalServer.getInstance().reset();
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSecretChatClosesWhenTheAppGoesToTheBackgroundAndAPlainOneStays() {
        ChatMsgActivity plain = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .sendBroadcast(new Intent("com.alibaba.android.rimet.background"));
        ShadowLooper.idleMainLooper();
        assertFalse(plain.isFinishing());

        chat.updateExtensionByKeys(Collections.singletonMap("secret", "1"));
        ChatMsgActivity secret = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertTrue(secret.isFinishing());
    }

    @Test
    public void jumpingToAQuotedMessageLoadsThePageAroundIt() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        List<Message> shown = page.messageListController.getMessages();
        long second = shown.get(1).messageId();
        for (int i = 3; i < 30; i++) {
            IMEngine.getIMService(MessageBuilder.class).buildTextMessage("m" + i).sendTo(chat, null);
        }
        ShadowLooper.idleMainLooper();
        page.checkLoadToAnchor("1:2", second, false);
        ShadowLooper.idleMainLooper();
        assertEquals("m0", rowText(page, 0));
        assertEquals(second, page.messageId);
        assertEquals("m1", rowText(page, 1));
        assertEquals(22, page.getChatItemAdapter().getItemCount());
    }
}
