/*
 * Tests the forwarded chat record screen with interactive card messages. The test puts card 7101
 * on the local server, lets three messages arrive from user 2 (a card, a text and a card with
 * instance id 0) and opens the record screen. It checks that only the two cards get rows. The
 * first card's request must carry the forward chain and the chat id and then show the server's
 * card data. The card with id 0 must show the not-supported text instead of a card. tearDown waits
 * for card store work and clears every card cache, so later tests load from scratch.
 */
package com.alibaba.android.dingtalkim.chatlistdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalkim.adapters.BaseCardViewHolder;
import com.alibaba.android.dingtalkim.adapters.InteractiveCardViewHolderTest;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.CardHeightCache;
import unnamed.InteractiveCardItem;
import unnamed.StringRes4;

/** A forwarded chat record: its card messages' rows draw the server's cards, asked for with the record's forward chain. */
@RunWith(RobolectricTestRunner.class)
public class ChatRecordActivityTest {

    @After
    public void tearDown() {
        // the card store's work ends with its test, while the test's database is there
        com.alibaba.android.rimet.BackgroundWork.join(com.alibaba.android.rimet.BackgroundWork.CARD_STORE);
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
        // Clears the preloader's message cache, the controller's cards, the height cache and the
        // holder cache, then restores the user's open id.
        unnamed.CardPreloader.messageCardCache.clear();
        CardController.clearAllCards();
        CardHeightCache.getInstance().clear();
        BaseCardViewHolder.clearCache();
        AuthService.getInstance().setOpenId(1L);
    }

    /**
     * The sender is user 2 so that the message arrives as received. The final idle runs the send's
     * main-thread work before the screen opens.
     */
    private static void arrives(Conversation chat, MessageImpl message) {
        // the card store's database follows the signed-in user: its work ends before the user changes
        com.alibaba.android.rimet.BackgroundWork.join(com.alibaba.android.rimet.BackgroundWork.CARD_STORE);
        AuthService.getInstance().setOpenId(2L);
        message.sendTo(chat, null);
        com.alibaba.android.rimet.BackgroundWork.join(com.alibaba.android.rimet.BackgroundWork.CARD_STORE);
        AuthService.getInstance().setOpenId(1L);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aRecordsCardMessagesShowTheirCardsAskedForWithTheForwardChainAndACardWithoutIdSaysItCannotShow() throws Exception {
        Conversation chat = InteractiveCardViewHolderTest.signedInChatWithLee();
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = 7101L;
        card.version = 1L;
        card.miniAppId = "vote";
        card.cardData = "{\"title\":\"Record poll\"}";
        LocalServer.getInstance().table("interactive_cards").put(7101L, card);
        // A card for the stored instance 7101, then a text, then a card with instance id 0.
        arrives(chat, new MessageImpl(new MessageContent.InteractiveCardContent(2950, 7101L, "vote", "poll")));
        arrives(chat, new MessageImpl(new MessageContent.TextContent("see the poll")));
        arrives(chat, new MessageImpl(new MessageContent.InteractiveCardContent(2950, 0L, "vote", "poll")));

        ChatRecordActivity page = (ChatRecordActivity) LauncherTest.open("Cards: forwarded chat record");
        ShadowLooper.idleMainLooper();
        assertEquals("the text message has no record row", 2, page.rows.size());

        InteractiveCardItem row = page.rows.get(0);
        // The card's request context carries the record's forward chain and the chat's id.
        assertEquals("[9100]", row.cardView.requestObject.context.get("forwardMsgIdChain"));
        assertEquals(chat.conversationId(), row.cardView.requestObject.context.get("cid"));
        assertEquals(View.GONE, row.contentText.getVisibility());
        // Polls until the card is ready, at most 1000 times. Each round advances the main looper
        // 50 ms and sleeps 10 ms of real time, so the wait ends soon after the store answers.
        for (int i = 0; i < 1000 && !row.cardView.isReady(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10); // the card store answers from its own threads
        }
        String shown = ((TextView) row.cardView.getMiniWidget().getView()).getText().toString();
        assertTrue(shown, shown.contains("Record poll"));

        InteractiveCardItem other = page.rows.get(1);
        // For the id-0 card the container is hidden and the text says the card cannot be shown.
        assertEquals(View.GONE, other.cardContainer.getVisibility());
        assertEquals(page.getString(StringRes4.dt_message_merge_card_msg_not_support_forward), other.contentText.getText().toString());
    }
}
