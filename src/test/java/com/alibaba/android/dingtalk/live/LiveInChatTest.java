/*
 * Exercises how a live shows inside the chat "1:2" on the chat screen. endTip builds the system
 * message telling that a live has ended, tipText lays out the list and returns row 0's text, and
 * liveEntry finds the live link in that text; the first two tests click that link and inspect the
 * started intent. The last two drive the chat's floating-window extension instead: one checks the
 * strip at the chat's top, the other the binder that reports a live's end. tearDown destroys the
 * replay and player managers and resets the server between tests.
 */
package com.alibaba.android.dingtalk.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;


import com.alibaba.android.dingtalk.live.idl.models.LiveInfoModel;
import com.alibaba.android.dingtalk.live.ui.replay.ReplayActivity;
import com.alibaba.android.dingtalk.live.ui.replay.ReplayManager;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.adapters.InteractiveCardViewHolderTest;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A live in a chat, on the chat screen ("IM: chat screen", the chat "1:2"). */
@RunWith(RobolectricTestRunner.class)
public class LiveInChatTest {
    private Conversation chat;

    @Before
    public void setUp() throws Exception {
        chat = InteractiveCardViewHolderTest.signedInChatWithLee();
    }

    @After
    public void tearDown() {
        ReplayManager.getInstance().destroy();
        unnamed.LivePlayerManager.getInstance().destroy(false);
        UserContext.getInstance().saveProfileExtension(null);
        LocalServer.getInstance().reset();
    }

    /** The chat's tip that Lee's live has ended, with its "view playback" entry. */
    private static MessageImpl endTip(String liveUuid) {
        // A system text message whose extension carries the live's state, uuid, anchor and room;
        // recordSeenLevel defaults to "0", which the playback test keeps and the room test
        // overrides.
        MessageImpl tip = new MessageImpl(new MessageContent.TextContent("Lee's live has ended"));
        tip.creatorType = Message.CreatorType.SYSTEM;
        tip.tag = 600;
        tip.extension.put("systemLink", "{\"type\":0,\"style\":0,\"links\":"
                + "[{\"action\":1,\"url\":\"https://qr.app.example/im/lee\",\"loc\":0,\"len\":3}]}");
        tip.extension.put("liveState", "3");
        tip.extension.put("recordSeenLevel", "0");
        tip.extension.put("liveUuid", liveUuid);
        tip.extension.put("anchorId", "2");
        tip.extension.put("roomId", "room-1");
        return tip;
    }

    /** The text of the chat's first row, laid out as the screen shows it. */
    private static TextView tipText(ChatMsgActivity page) {
        // The message list has no real window, so it is measured and laid out by hand before row 0
        // has a view to read.
        page.getMsgListView().measure(0, 0);
        page.getMsgListView().layout(0, 0, 1080, 1920);
        return page.getMsgListView().getViewByPosition(0).findViewById(unnamed.CardViewIds.chatting_content_tv);
    }

    /**
     * Returns the first clickable span of the live-entry type, or null when the text has none, in
     * which case the test's click fails with a NullPointerException.
     */
    private static ClickableSpan liveEntry(TextView content) {
        for (ClickableSpan link : ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)) {
            if (link instanceof com.alibaba.android.dingtalkim.adapters.SystemMsgViewHolder.LiveEntrySpan) {
                return link;
            }
        }
        return null;
    }

    @Test
    public void theDetailLinkOfAnEndedLiveWhoseReplayIsNotShownOpensTheLivesRoom() {
        MessageImpl tip = endTip("ended-live-1");
        // This tip differs from the playback test's by recordSeenLevel "1" and by having no stored
        // record; its link opens the live's room.
        tip.extension.put("recordSeenLevel", "1");
        // The tip is in the chat before the screen opens, so the screen loads it with the chat's
        // messages.
        tip.sendTo(chat, null);
        ShadowLooper.idleMainLooper();
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        TextView content = tipText(page);

        liveEntry(content).onClick(content);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(com.alibaba.android.dingtalk.live.ui.slide.SlideLiveActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("ended-live-1", opened.getStringExtra("liveUuid"));
        assertEquals(chat.conversationId(), opened.getStringExtra("cid"));
    }

    @Test
    public void theViewPlaybackLinkOfAnEndedLiveOpensItsReplayAtTheLiveHistoryAddress() {
        // The recorded live is stored under its uuid in the chat "1:2"; the replay later plays its
        // playUrl.
        LiveInfoModel record = new LiveInfoModel();
        record.liveUuid = "history-live-1";
        record.cid = "1:2";
        record.title = "Sprint demo";
        record.playUrl = "https://live.example/record/history-live-1.m3u8";
        LocalServer.getInstance().table("live_records").put(record.liveUuid, record);
        endTip("history-live-1").sendTo(chat, null);
        ShadowLooper.idleMainLooper();
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        TextView content = tipText(page);
        ClickableSpan playback = liveEntry(content);

        playback.onClick(content);
        Intent opened = shadowOf(page).getNextStartedActivity();
        // The link opens the live history address with the tip's roomId rather than a class, and
        // the package manager must resolve that address to ReplayActivity.
        assertEquals("dingtalk://dingtalkclient/page/live_history", opened.getDataString());
        assertEquals("room-1", opened.getStringExtra("roomId"));
        assertEquals(ReplayActivity.class.getName(),
                page.getPackageManager().resolveActivity(opened, 0).activityInfo.name);
        // The replay is built from that same intent; once the main looper idles, the replay
        // manager plays the stored record's address.
        ReplayActivity replay = Robolectric.buildActivity(ReplayActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("https://live.example/record/history-live-1.m3u8", ReplayManager.getInstance().getUrl());
        assertTrue(ReplayManager.getInstance().isVideoPlaying());
        // The player's source is released before tearDown destroys the replay manager.
        replay.releaseSource();
    }

    @Test
    public void aLiveInTheChatShowsAtItsTopUntilTheLiveIsOverThere() {
        ((com.alibaba.wukong.im.conversation.ConversationImpl) chat).extension.put("followFloatingWindow",
                "{\"windows\":[{\"type\":1,\"extension\":{\"uuid\":\"chat-live-1\",\"title\":\"Weekly review\",\"status\":1}}]}");
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        android.view.ViewGroup strip = (android.view.ViewGroup) page.oneBoxCenter.getView();
        assertTrue(strip.isShown());
        assertEquals(1, strip.getChildCount());

        // the live is over: its end tip arrives in the chat, and the player ends it a few seconds later
        endTip("chat-live-1").sendTo(chat, null);
        // Seven seconds of main looper time cover the player's delay before it ends the live and
        // hides the strip.
        ShadowLooper.idleMainLooper(7, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals(android.view.View.GONE, strip.getVisibility());
    }

    @Test
    public void aLivesConversationTellsItsEndOnlyOnceTheLivesWindowLeavesIt() {
        com.alibaba.wukong.im.conversation.ConversationImpl group = (com.alibaba.wukong.im.conversation.ConversationImpl) chat;
        group.extension.put("followFloatingWindow", "{\"windows\":[{\"type\":1,\"extension\":{\"uuid\":\"chat-live-2\"}}]}");
        // Collects the conversation id on success and the error code on failure, so an empty list
        // means the callback has not fired at all.
        java.util.List<String> ended = new java.util.ArrayList<>();
        unnamed.ConversationBinder.bind(null, "1:2", "chat-live-2", new Callback<Conversation>() {
            @Override
            public void onSuccess(Conversation result) {
                ended.add(result.conversationId());
            }

            @Override
            public void onException(String code, String reason) {
                ended.add(code);
            }

            @Override
            public void onProgress(Conversation data, int progress) {
            }
        });
        com.alibaba.wukong.im.conversation.ConversationServiceImpl service =
                (com.alibaba.wukong.im.conversation.ConversationServiceImpl) IMEngine.getIMService(ConversationService.class);
        service.notifyExtensionChanged(java.util.Collections.singletonList(chat));
        ShadowLooper.idleMainLooper();
        // The live's window is still listed, so no end may be reported yet.
        assertTrue(ended.isEmpty());

        // An empty windows list means the live's window has left; the binder then reports the end
        // once, with the chat's id and no error code.
        group.extension.put("followFloatingWindow", "{\"windows\":[]}");
        service.notifyExtensionChanged(java.util.Collections.singletonList(chat));
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.Collections.singletonList("1:2"), ended);
    }
}
