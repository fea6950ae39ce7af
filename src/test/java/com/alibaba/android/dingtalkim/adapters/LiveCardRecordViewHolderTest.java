/*
 * Signs user 1 in on a reset server with two single chats, one with user 2 titled Lee and one with
 * user 3 titled Team live. User 2 then sends two type 2900 records into the Lee chat. The first
 * record names the Lee chat's own cid and the second names the other chat's cid, so the list shows
 * one live card and one share card. A tap on the live card must start the replay with the
 * record-check flag set.
 */
package com.alibaba.android.dingtalkim.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A live's recording shared in a chat (type 2900) on the chat screen: its card, and a tap that opens the replay. */
@RunWith(RobolectricTestRunner.class)
public class LiveCardRecordViewHolderTest {
    private Conversation chat;
    /**
     * other is used only as the source that a shared record names, and no message is sent into it.
     */
    private Conversation other;

    private Conversation create(String title, long peer) {
        // A one-element array carries the created chat out of the callback, and the idle below
        // lets that result arrive.
        Conversation[] made = new Conversation[1];
        IMEngine.getIMService(ConversationService.class).createConversation(new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                made[0] = result;
            }

            @Override
            public void onException(String code, String reason) {
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        }, title, null, null, Conversation.TYPE_SINGLE, peer);
        ShadowLooper.idleMainLooper();
        return made[0];
    }

    @Before
    public void setUp() throws Exception {
        java.lang.reflect.Field manager = LocalBroadcastManager.class.getDeclaredField("mInstance");
        manager.setAccessible(true);
        // Nulling the static singleton makes LocalBroadcastManager build a new instance for this
        // test.
        manager.set(null, null);
        LocalServer.getInstance().reset();
        AuthService.getInstance().setOpenId(1L);
        // signed in: the app's login check closes a page resumed without a user
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject me = new com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject();
        me.uid = 1L;
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(me);
        chat = create("Lee", 2L);
        other = create("Team live", 3L);
    }

    @org.junit.After
    public void signOut() {
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
    }

    private void send(String cid) {
        AuthService.getInstance().setOpenId(2L);
        // Only cid changes between calls, and the duration of 65000 ms is 65 seconds, which the
        // card shows as 1:05.
        new MessageImpl(new MessageContent.CustomMessageContent(2900, "{\"title\":\"Weekly\",\"cid\":\"" + cid
                + "\",\"timeStamp\":0,\"duration\":65000,\"anchorId\":2,\"playUrl\":\"http://localhost/live/7.m3u8\",\"uuid\":\"7\"}"))
                .sendTo(chat, null);
        // The open id goes back to 1 so that the chat screen shows the signed-in user's view.
        AuthService.getInstance().setOpenId(1L);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aRecordOfTheChatShowsItsCardAndOneOfAnotherChatNamesItsSource() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        send(chat.conversationId());
        send(other.conversationId());
        RecyclerView list = page.getMsgListView();
        list.measure(0, 0);
        // Measuring and laying out the list creates the rows, so findViewHolderForAdapterPosition
        // can return them.
        list.layout(0, 0, 1080, 1920);

        LiveCardRecordViewHolder own = (LiveCardRecordViewHolder) list.findViewHolderForAdapterPosition(0).itemView.getTag();
        assertEquals(View.VISIBLE, own.liveCardLayout.getVisibility());
        assertEquals("[Replay] Weekly", own.titleTextView.getText().toString());
        assertEquals("1:05", own.durationTextView.getText().toString());

        LiveCardRecordViewHolder shared = (LiveCardRecordViewHolder) list.findViewHolderForAdapterPosition(1).itemView.getTag();
        assertEquals(View.VISIBLE, shared.shareCardLayout.getVisibility());
        // The share row's source name is only filled in after another idle, so the text is read
        // after it.
        ShadowLooper.idleMainLooper();
        assertEquals("From Team live", shared.shareFromTextView.getText().toString());

        own.cardView.performClick();
        Intent replay = shadowOf(page).getNextStartedActivity();
        assertTrue(replay.getBooleanExtra("intent_key_live_record_check", false));
    }
}
