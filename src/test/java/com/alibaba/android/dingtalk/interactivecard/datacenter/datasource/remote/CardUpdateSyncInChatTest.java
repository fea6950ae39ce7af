/*
 * Drives an interactive card through a real chat screen under Robolectric and checks that its row
 * follows the local fake server. Each test seeds the server's card table. Then cardShownInTheChat
 * opens the chat, posts Lee's card message and returns a supplier that re-reads the row's text on
 * each call. await runs the card store's background work until that text holds an expected part.
 * One test pushes a version update through the sync service, the other relies on the card's
 * dynamic data being polled; tearDown waits for the card store and empties the shared static
 * state.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.DynamicDataPullConfigObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDynamicDataModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardUpdateModel;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.adapters.BaseCardViewHolder;
import com.alibaba.android.dingtalkim.adapters.InteractiveCardViewHolderTest;
import com.alibaba.android.rimet.BackgroundWork;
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
import java.util.function.Supplier;

/** A card in an open chat follows the server: the push of its new version, and the polled dynamic data it shows. */
@RunWith(RobolectricTestRunner.class)
public class CardUpdateSyncInChatTest {

    @After
    public void tearDown() {
        // the card store's work ends with its test, while the test's database is there
        BackgroundWork.join(BackgroundWork.CARD_STORE);
        // Static caches and the saved profile would otherwise carry into the next test; each is
        // cleared here, and the open id goes back to 1, the user the chat is viewed as.
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
        unnamed.CardPreloader.messageCardCache.clear();
        CardController.clearAllCards();
        unnamed.CardHeightCache.getInstance().clear();
        BaseCardViewHolder.clearCache();
        AuthService.getInstance().setOpenId(1L);
        // the polled card's task goes with its chat
        unnamed.InteractiveCardDataCenter.getInstance().removeLooperTasksByCardId(28102L);
    }

    /**
     * Stores a card of the given id and version under the mini app id "vote"; a later call with
     * the same id replaces it, which is how the first test publishes version 2.
     */
    private static void serverHas(long cardId, long version, String data) {
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = cardId;
        card.version = version;
        card.miniAppId = "vote";
        card.cardData = data;
        LocalServer.getInstance().table("interactive_cards").put(cardId, card);
    }

    /**
     * Returns the row's text once it contains part; the tests pass that text as the assertion
     * message, so a failure reports what the row showed.
     */
    private static String await(Supplier<String> shown, String part) {
        // the card store answers from its own threads
        BackgroundWork.until(() -> String.valueOf(shown.get()).contains(part), BackgroundWork.CARD_STORE);
        return shown.get();
    }

    /** Opens the chat with Lee, where Lee's message of the card arrives; what its row shows. */
    private static Supplier<String> cardShownInTheChat(Conversation chat, long cardId) {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        // the card store's database follows the signed-in user: its work ends before the user changes
        BackgroundWork.join(BackgroundWork.CARD_STORE);
        // The card message is sent while open id 2 is set, so it goes into the chat as Lee's;
        // switching back to 1 afterwards shows it on the screen as received.
        AuthService.getInstance().setOpenId(2L);
        new MessageImpl(new MessageContent.InteractiveCardContent(2950, cardId, "vote", "poll")).sendTo(chat, null);
        BackgroundWork.join(BackgroundWork.CARD_STORE);
        AuthService.getInstance().setOpenId(1L);
        ShadowLooper.idleMainLooper();
        // The list has no window to lay it out, so it is measured and laid out by hand; only then
        // does row 0, the card message, have a bound view holder.
        page.getMsgListView().measure(0, 0);
        page.getMsgListView().layout(0, 0, 1080, 1920);
        // The card's holder is read from the row view's tag.
        BaseCardViewHolder row = (BaseCardViewHolder) page.getMsgListView().findViewHolderForAdapterPosition(0).itemView.getTag();
        // Evaluated anew on each call, since the card's widget exists only after its data loads;
        // until then the empty string keeps contains false.
        return () -> row.cardView == null || row.cardView.getMiniWidget() == null ? ""
                : ((TextView) row.cardView.getMiniWidget().getView()).getText().toString();
    }

    @Test
    public void anUpdateTheServerPushesRedrawsTheCardInTheChat() throws Exception {
        Conversation chat = InteractiveCardViewHolderTest.signedInChatWithLee();
        serverHas(28101L, 1L, "{\"title\":\"Lunch at noon\"}");
        Supplier<String> shown = cardShownInTheChat(chat, 28101L);
        assertTrue(await(shown, "noon"), shown.get().contains("noon"));

        // The update below carries only the id and version 2, so the new title can reach the row
        // only by the client fetching the card again from this table.
        serverHas(28101L, 2L, "{\"title\":\"Lunch at one\"}");
        InteractiveCardUpdateModel update = new InteractiveCardUpdateModel();
        update.cardInstanceId = 28101L;
        update.version = 2L;
        SyncAck ack = new SyncAck();
        SyncService.getInstance().sync(7061, Collections.singletonList(update), ack);
        assertTrue(await(shown, "at one"), shown.get().contains("at one"));
        // Besides the redraw, the sync's acknowledgement must report success.
        assertEquals(Boolean.TRUE, ack.result());
    }

    @Test
    public void aPolledCardShowsItsDynamicDataAndTheServersNextOne() throws Exception {
        Conversation chat = InteractiveCardViewHolderTest.signedInChatWithLee();
        serverHas(28102L, 1L, "{\"title\":\"Sales\",\"count\":0}");
        // serverHas knows nothing of pulling, so the dynamic data config is set on the card read
        // back from the table; serverDynamicData gives each record the same pull strategy value.
        InteractiveCardModel card = (InteractiveCardModel) LocalServer.getInstance().table("interactive_cards").get(28102L);
        card.dynamicDataConfig = new DynamicDataPullConfigObject();
        card.dynamicDataConfig.pullStrategy = 1;
        // the card's dynamic data in the chat's space: card id, space type "im", the chat's id
        String key = "28102_im_" + chat.conversationId();
        serverDynamicData(key, "{\"count\":7}", 1L);
        Supplier<String> shown = cardShownInTheChat(chat, 28102L);
        // The dynamic count from the second table and the static title from the card must show in
        // the same row.
        assertTrue(await(shown, "\"count\":7"), shown.get().contains("\"count\":7") && shown.get().contains("Sales"));

        // Version 2 replaces the record under the same key; nothing is pushed, so only polling can
        // bring the 9 to the row.
        serverDynamicData(key, "{\"count\":9}", 2L);
        // the card's controller polls every 5 s while the chat shows
        assertTrue(await(shown, "\"count\":9"), shown.get().contains("\"count\":9"));
    }

    /**
     * Writes one dynamic data record under key, always for card 28102; callers raise version with
     * each new payload, 1 then 2.
     */
    private static void serverDynamicData(String key, String data, long version) {
        InteractiveCardDynamicDataModel model = new InteractiveCardDynamicDataModel();
        model.uniqId = key;
        model.cardInstanceId = 28102L;
        model.data = data;
        model.version = version;
        model.pullConfig = new DynamicDataPullConfigObject();
        model.pullConfig.pullStrategy = 1;
        LocalServer.getInstance().table("card_dynamic_data").put(key, model);
    }
}
