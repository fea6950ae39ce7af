/*
 * Signs user 1 into a reset local server, makes the chat with user 2, puts interactive cards in
 * the server and sends card messages into the chat. Each test then lays out the chat list and
 * reads the card views of its rows. arrives() switches the open id to the sender only for the send
 * and waits on the card store's background work around it, and shown() waits until a row's card
 * view is ready. The tests cover received and sent rows, a card's height and its source, error
 * handling, preloading, and rows reused for other cards.
 */
package com.alibaba.android.dingtalkim.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.rimet.BackgroundWork;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CardHeightCache;
import unnamed.CardHeightStats;
import unnamed.CardMessageManager;
import unnamed.InteractiveCardPreloader;

/** An interactive card message on the chat screen: its row draws the card that the server holds. */
@RunWith(RobolectricTestRunner.class)
public class InteractiveCardViewHolderTest {
    private Conversation chat;

    /** Signs user 1 in on a fresh server and broadcast manager, and makes the single chat with user 2 ("Lee"). */
    public static Conversation signedInChatWithLee() throws Exception {
        // signed in: the app's login check closes a page resumed without a user
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject me = new com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject();
        me.uid = 1L;
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(me);
        // LocalBroadcastManager keeps its singleton in the static mInstance, so setting it to null
        // by reflection makes the next getInstance build a new one without receivers from earlier
        // tests.
        java.lang.reflect.Field manager = LocalBroadcastManager.class.getDeclaredField("mInstance");
        manager.setAccessible(true);
        manager.set(null, null);
        LocalServer.getInstance().reset();
        AuthService.getInstance().setOpenId(1L);
        // A one-element array carries the result out of the anonymous callback.
        Conversation[] made = new Conversation[1];
        // Creates a single chat titled Lee with user 2 as its peer, and the result comes back
        // through the callback.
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
        }, "Lee", null, null, Conversation.TYPE_SINGLE, 2L);
        // Idling lets onSuccess run, and without it made[0] could still be null when it is
        // returned.
        ShadowLooper.idleMainLooper();
        return made[0];
    }

    @Before
    public void setUp() throws Exception {
        chat = signedInChatWithLee();
    }

    @After
    public void tearDown() {
        // the card store's work ends with its test, while the test's database is there
        BackgroundWork.join(BackgroundWork.CARD_STORE);
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
        // These caches are static and outlive a test, so each is emptied to keep one test's cards
        // and heights from reaching the next.
        unnamed.CardPreloader.messageCardCache.clear();
        CardController.clearAllCards();
        CardHeightCache.getInstance().clear();
        BaseCardViewHolder.clearCache();
        AuthService.getInstance().setOpenId(1L);
    }

    private static void serverHas(long id, String data) {
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = id;
        card.version = 1L;
        // Every card here belongs to the app vote, which is also the key that the height cache is
        // read with below.
        card.miniAppId = "vote";
        card.cardData = data;
        LocalServer.getInstance().table("interactive_cards").put(id, card);
    }

    private MessageImpl arrives(long cardId, long sender) {
        return arrives(cardId, sender, null);
    }

    private MessageImpl arrives(long cardId, long sender, String mobileCardHeight) {
        // the card store's database follows the signed-in user: its work ends before the user changes
        BackgroundWork.join(BackgroundWork.CARD_STORE);
        AuthService.getInstance().setOpenId(sender);
        // Type 2950 content carries the card instance id that serverHas stored, together with the
        // app id vote.
        MessageImpl message = new MessageImpl(new MessageContent.InteractiveCardContent(2950, cardId, "vote", "poll"));
        // Only the height test passes mobileCardHeight, and the other tests leave this extension
        // unset.
        if (mobileCardHeight != null) {
            message.extension.put("mobileCardHeight", mobileCardHeight);
        }
        message.sendTo(chat, null);
        // Joining again waits for the store work that the send started, before the user is
        // switched back to 1.
        BackgroundWork.join(BackgroundWork.CARD_STORE);
        AuthService.getInstance().setOpenId(1L);
        ShadowLooper.idleMainLooper();
        return message;
    }

    private static BaseCardViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The holder is read from the row view's tag, not taken as the RecyclerView's own holder.
        return (BaseCardViewHolder) list.findViewHolderForAdapterPosition(position).itemView.getTag();
    }

    private static String shown(BaseCardViewHolder holder) {
        // the card store answers from its own threads
        BackgroundWork.until(() -> holder.cardView != null && holder.cardView.isReady(), BackgroundWork.CARD_STORE);
        return ((TextView) holder.cardView.getMiniWidget().getView()).getText().toString();
    }

    @Test
    public void aCardMessageThatArrivesShowsTheServersCardOnItsSendersSide() {
        serverHas(7001L, "{\"title\":\"Lunch poll\"}");
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        // User 2's card lands at position 0 as a received row, and user 1's lands at position 1 as
        // a sent row.
        arrives(7001L, 2L);
        arrives(7001L, 1L);

        BaseCardViewHolder received = row(page.getMsgListView(), 0);
        assertTrue(received instanceof InteractiveCardFromViewHolder);
        // Once bound, the container has exactly one child.
        assertEquals(1, received.cardContainer.getChildCount());
        String text = shown(received);
        assertTrue(text, text.contains("Lunch poll"));

        BaseCardViewHolder sent = row(page.getMsgListView(), 1);
        assertTrue(sent instanceof InteractiveCardToViewHolder);
        assertTrue(shown(sent).contains("Lunch poll"));
    }

    @Test
    public void aCardsHeightComesFromItsMessageUntilItReportsItsSizeWhichItsAppsNextCardsTake() {
        serverHas(7002L, "{\"title\":\"Vote\"}");
        serverHas(7004L, "{\"title\":\"Vote again\"}");
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        arrives(7002L, 2L, "120");
        BaseCardViewHolder first = row(page.getMsgListView(), 0);
        // Before the card renders, its height is the 120 from the message's mobileCardHeight, with
        // height source 2.
        assertEquals(120f, first.cardView.widgetParams.height, 0f);
        assertEquals(2, CardHeightStats.getInstance().getHeightSource(first.currentMessage.messageId()));

        // the card renders and reports its size: the message keeps it, and the container wraps the card
        shown(first);
        ShadowLooper.idleMainLooper();
        // The reported height is written to the message's local extras as a string and cached
        // under the app vote, so the two values must agree.
        float reported = Float.parseFloat(first.currentMessage.localExtras().get("card_height"));
        assertTrue(reported > 0);
        assertEquals(reported, CardHeightCache.getInstance().getHeight("vote"), 0f);
        first.cardContainer.getViewTreeObserver().dispatchOnPreDraw(); // the next frame
        assertEquals(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, first.cardContainer.getLayoutParams().height);
        arrives(7004L, 2L);
        BaseCardViewHolder next = row(page.getMsgListView(), 1);
        // The next card of the same app, sent with no mobileCardHeight, gets source 1 instead of
        // the first card's 2.
        assertEquals(1, CardHeightStats.getInstance().getHeightSource(next.currentMessage.messageId()));
    }

    @Test
    public void aCardTheEngineCannotRenderShowsAsAnUnknownMessageWhileOtherErrorsKeepTheCard() {
        serverHas(7003L, "{\"title\":\"Vote\"}");
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        arrives(7003L, 2L);
        InteractiveCardViewHolder holder = (InteractiveCardViewHolder) row(page.getMsgListView(), 0);

        // A 500 error with its last flag true leaves the card shown.
        holder.onException("x", 500, "busy", true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, holder.cardContainer.getVisibility());

        // the row is bound to another card before the error is handled: that card stays
        arrives(7004L, 2L);
        com.alibaba.wukong.im.Message other = row(page.getMsgListView(), 1).currentMessage;
        holder = (InteractiveCardViewHolder) row(page.getMsgListView(), 0);
        // The 12000 error is raised and the row is rebound to the other message before the looper
        // runs, so by the time the error is handled the row holds another card and keeps it.
        holder.onException("x", 12000, "unsupported", false);
        holder.bindMessage(page, 0L, other, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, holder.cardContainer.getVisibility());

        // Raised again while the row stays bound to the same message, 12000 hides the card
        // container and shows the unknown view.
        holder.onException("x", 12000, "unsupported", false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, holder.cardContainer.getVisibility());
        assertEquals(View.VISIBLE, holder.unknownView.getVisibility());
    }

    @Test
    public void aMiniAppsMarkdownCardFromAnotherUserShowsItsText() {
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        // Sent as user 2, the type 1203 markdown arrives as a received row, and its view holds the
        // raw text with the asterisks included.
        AuthService.getInstance().setOpenId(2L);
        new MessageImpl(new MessageContent.RobotMarkdownContent(1203, "Approval", "**Leave** approved")).sendTo(chat, null);
        AuthService.getInstance().setOpenId(1L);
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.getMsgListView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        MiniAppMarkdownFromViewHolder holder = (MiniAppMarkdownFromViewHolder) list.findViewHolderForAdapterPosition(0).itemView.getTag();
        assertEquals("**Leave** approved", holder.markdownView.getText().toString());
    }

    @Test
    public void aChatOpenedOnCardMessagesAsksForTheirCardsBeforeItsFirstPageShows() {
        serverHas(7005L, "{\"title\":\"Standup\"}");
        // The card message is sent before the chat screen opens, so it is already in the chat when
        // the first page loads.
        MessageImpl card = arrives(7005L, 2L);
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        // The preloader's cache is keyed by the message itself, so containsKey shows that its card
        // was requested while the page was opening.
        assertTrue(unnamed.CardPreloader.messageCardCache.containsKey(card));

        BaseCardViewHolder shown = row(page.getMsgListView(), 0);
        assertEquals(card.messageId(), shown.currentMessage.messageId());
        assertTrue(shown(shown).contains("Standup"));
    }

    /** The text of the card's views on screen (its drawn card or its empty state). */
    private static String onScreen(BaseCardViewHolder holder) {
        StringBuilder text = new StringBuilder();
        // Only visible TextView children count, and hidden children or other view types add
        // nothing, so an empty result means no visible text.
        for (int i = 0; i < holder.cardView.getChildCount(); i++) {
            View child = holder.cardView.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child instanceof TextView) {
                text.append(((TextView) child).getText());
            }
        }
        return text.toString();
    }

    @Test
    public void eachReusedCardRowShowsItsOwnCardOrTheEmptyStateUntilItsCardComes() {
        serverHas(7301L, "{\"title\":\"Standup moved to 9:45\"}");
        serverHas(7401L, "{\"title\":\"Retro at 4\"}");
        ChatMsgActivity page = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        ShadowLooper.idleMainLooper();
        // the list rebinds the row that drew 7301 to the later messages: 7399 is not on the server,
        // 7401 is fetched after its row is bound
        arrives(7301L, 2L);
        // 7399 has no serverHas entry, so its row at position 1 should show the empty-state
        // string.
        arrives(7399L, 2L);
        arrives(7401L, 2L);
        RecyclerView list = page.getMsgListView();
        BaseCardViewHolder stored = row(list, 2);
        assertTrue(shown(stored).contains("Retro at 4"));
        // Position 1 is compared with the cards_empty_state text gathered by onScreen, because
        // shown() would wait for a card that the server does not have.
        assertEquals(page.getString(com.alibaba.android.rimet.R.string.cards_empty_state), onScreen(row(list, 1)));
        assertTrue(shown(row(list, 0)).contains("Standup moved to 9:45"));
    }
}
