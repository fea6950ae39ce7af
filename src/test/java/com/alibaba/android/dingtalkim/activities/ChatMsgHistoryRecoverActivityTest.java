/*
 * Robolectric tests for the chat history recovery screen, which is opened through the launcher
 * intent labelled for it. Before each test, setUp resets the local server, sets an open id and
 * finds that intent. Each test then sets the remote config switch and, where needed, seeds one
 * single chat with messages. It builds the activity, drives the main looper, and checks the page's
 * loadState, its dialog or whether it finishes.
 */
package com.alibaba.android.dingtalkim.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.rimet.LauncherActivity;
import com.alibaba.android.rimet.R;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageBuilder;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The chat history recovery screen, opened from the launcher behind its feature switch. */
@RunWith(RobolectricTestRunner.class)
public class ChatMsgHistoryRecoverActivityTest {
    /**
     * Stays null if no launcher screen carries the exact label. If several do, the last match
     * wins.
     */
    private Intent launcherIntent;

    @Before
    public void setUp() {
        // Clears chats from earlier tests, so the list assertion on item 0 sees only the chat
        // seeded here.
        LocalServer.getInstance().reset();
        AuthService.getInstance().setOpenId(1L);
        for (LauncherActivity.Screen screen : LauncherActivity.screens(RuntimeEnvironment.getApplication())) {
            if (screen.label.equals("IM: chat history recovery")) {
                launcherIntent = screen.intent;
            }
        }
    }

    /**
     * Creates a single chat with the peer, named "Chat " plus the peer id, then sends text
     * messages "m0" up to "m" plus messages minus one. The one-element array lets the anonymous
     * callback hand the conversation back out.
     */
    private Conversation chatWith(long peer, int messages) {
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
        }, "Chat " + peer, null, null, Conversation.TYPE_SINGLE, peer);
        // Idling here lets the creation callback fill chat[0] before any message is sent to it.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < messages; i++) {
            IMEngine.getIMService(MessageBuilder.class).buildTextMessage("m" + i).sendTo(chat[0], null);
        }
        // Lets the sends settle before the activity is built.
        ShadowLooper.idleMainLooper();
        return chat[0];
    }

    @Test
    public void tappingAChatPagesThroughItsWholeHistory() {
        GaeaConfigInterface.getInstance().update("gaea", "chat_msg_history_recovery", "true");
        chatWith(2L, 237);

        ChatMsgHistoryRecoverActivity page = Robolectric.buildActivity(ChatMsgHistoryRecoverActivity.class, launcherIntent).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = page.findViewById(R.id.im_conversation_list);
        assertEquals("Chat 2", list.getAdapter().getItem(0));

        list.performItemClick(null, 0, 0);
        // Five idles of 500 ms each advance 2.5 simulated seconds, so the paged load can run to
        // the end.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }

        // Every one of the 237 seeded messages must be loaded, and the progress dialog must be
        // closed afterwards.
        assertEquals(237, page.loadState.loadedCount);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dismissingTheDialogCancelsTheLoad() {
        GaeaConfigInterface.getInstance().update("gaea", "chat_msg_history_recovery", "true");
        chatWith(3L, 250);
        ChatMsgHistoryRecoverActivity page = Robolectric.buildActivity(ChatMsgHistoryRecoverActivity.class, launcherIntent).setup().get();
        ShadowLooper.idleMainLooper();
        ((ListView) page.findViewById(R.id.im_conversation_list)).performItemClick(null, 0, 0);
        // A single idle lets only the first batch land before the dialog is dismissed.
        ShadowLooper.idleMainLooper();

        ShadowDialog.getLatestDialog().dismiss();
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }

        assertTrue(page.loadState.cancelled);
        // Of 250 messages, only the 100 loaded before dismissal count. The later idles add nothing
        // once the load is cancelled.
        assertEquals(100, page.loadState.loadedCount);
    }

    @Test
    public void withTheSwitchOffTheScreenCloses() {
        // A null value switches the feature off, so the activity finishes during setup.
        GaeaConfigInterface.getInstance().update("gaea", "chat_msg_history_recovery", null);
        ChatMsgHistoryRecoverActivity page = Robolectric.buildActivity(ChatMsgHistoryRecoverActivity.class, launcherIntent).setup().get();
        assertTrue(page.isFinishing());
    }
}
