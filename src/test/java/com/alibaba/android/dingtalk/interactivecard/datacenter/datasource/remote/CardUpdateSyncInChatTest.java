package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardUpdateModel;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.adapters.BaseCardViewHolder;
import com.alibaba.android.dingtalkim.adapters.InteractiveCardViewHolderTest;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncService;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/** A card in an open chat follows the server's push of its new version. */
@RunWith(RobolectricTestRunner.class)
public class CardUpdateSyncInChatTest {

    @After
    public void tearDown() {
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
        unnamed.CardPreloader.messageCardCache.clear();
        CardController.clearAllCards();
        unnamed.CardHeightCache.getInstance().clear();
        BaseCardViewHolder.clearCache();
        AuthService.getInstance().setOpenId(1L);
    }

    private static void serverHas(long version, String data) {
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = 7101L;
        card.version = version;
        card.miniAppId = "vote";
        card.cardData = data;
        LocalServer.getInstance().table("interactive_cards").put(7101L, card);
    }

    private static String await(Supplier<String> shown, String part) throws InterruptedException {
        for (int i = 0; i < 500 && !String.valueOf(shown.get()).contains(part); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10); // the card store answers from its own threads
        }
        return shown.get();
    }

    @Test
    public void anUpdateTheServerPushesRedrawsTheCardInTheChat() throws Exception {
        Conversation chat = InteractiveCardViewHolderTest.signedInChatWithLee();
        serverHas(1L, "{\"title\":\"Lunch at noon\"}");
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        AuthService.getInstance().setOpenId(2L);
        new MessageImpl(new MessageContent.InteractiveCardContent(2950, 7101L, "vote", "poll")).sendTo(chat, null);
        AuthService.getInstance().setOpenId(1L);
        ShadowLooper.idleMainLooper();
        page.getMsgListView().measure(0, 0);
        page.getMsgListView().layout(0, 0, 1080, 1920);
        BaseCardViewHolder row = (BaseCardViewHolder) page.getMsgListView().findViewHolderForAdapterPosition(0).itemView.getTag();
        Supplier<String> shown = () -> row.cardView == null || row.cardView.getMiniWidget() == null ? ""
                : ((TextView) row.cardView.getMiniWidget().getView()).getText().toString();
        assertTrue(await(shown, "noon"), shown.get().contains("noon"));

        serverHas(2L, "{\"title\":\"Lunch at one\"}");
        InteractiveCardUpdateModel update = new InteractiveCardUpdateModel();
        update.cardInstanceId = 7101L;
        update.version = 2L;
        SyncAck ack = new SyncAck();
        SyncService.getInstance().sync(7061, Collections.singletonList(update), ack);
        assertTrue(await(shown, "at one"), shown.get().contains("at one"));
        assertEquals(Boolean.TRUE, ack.result());
    }
}
