package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalkim.activities.ChatMsgActivity;
import com.alibaba.android.dingtalkim.chatlistdetail.viewmodel.ChatDetailModel;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules the chat's card preload rests on: which cards are asked for, which are pre-rendered, and which heights are kept. */
@RunWith(RobolectricTestRunner.class)
public class InteractiveCardPreloaderTest {
    @org.junit.Before
    public void signIn() {
        // signed in: the app's login check closes a page resumed without a user
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject me = new com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject();
        me.uid = 1L;
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(me);
    }

    @After
    public void tearDown() {
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
        CardPreloader.messageCardCache.clear();
        CardHeightCache.getInstance().clear();
        CardController.clearAllCards();
    }

    private static MessageImpl card(long cardId) {
        return new MessageImpl(new MessageContent.InteractiveCardContent(2950, cardId, "vote", "poll"));
    }

    @Test
    public void eachCardMessageIsAskedForOnceAndOtherMessagesNever() {
        Message text = new MessageImpl(new MessageContent.TextContent("hi"));
        MessageImpl first = card(11L);
        List<CardRequestObject> requests = CardPreloader.buildCardRequests(Arrays.asList(text, first, card(0L)));
        assertEquals(1, requests.size());
        assertEquals(11L, requests.get(0).cardInstanceId);
        assertTrue(CardPreloader.buildCardRequests(Arrays.asList(first, card(12L))).size() == 1);
    }

    @Test
    public void atMostThreeOfTheTenNewestCardsArePreRendered() {
        List<Message> oldestFirst = new ArrayList<>();
        for (int i = 1; i <= 15; i++) {
            oldestFirst.add(i % 2 == 0 ? new MessageImpl(new MessageContent.TextContent("t" + i)) : card(i));
        }
        List<Message> picked = InteractiveCardPreloader.selectPreloadMessages(false, oldestFirst);
        assertEquals(Arrays.asList(oldestFirst.get(14), oldestFirst.get(12), oldestFirst.get(10)), picked);
        assertEquals(15, oldestFirst.size());
        assertTrue(InteractiveCardPreloader.selectPreloadMessages(false, new ArrayList<>()).isEmpty());
    }

    @Test
    public void aPreRenderKeepsOnlyALargerHeightOfItsOwnMessageAndMarksTheMessageDone() {
        MessageImpl message = card(21L);
        message.messageId = 501L;
        CardHeightCache.getInstance().setHeight("vote", 120f);
        InteractiveCardPreloader.applyPreloadHeight("vote", 0f, message, null, "501", 300f, 100f);
        assertEquals(120f, CardHeightCache.getInstance().getHeight("vote"), 0f);
        assertEquals(null, message.localExtras().get("card_height"));
        assertTrue(InteractiveCardPreloader.isPreRendered(message));

        InteractiveCardPreloader.applyPreloadHeight("vote", 0f, message, null, "999", 300f, 200f);
        assertEquals(120f, CardHeightCache.getInstance().getHeight("vote"), 0f);
        InteractiveCardPreloader.applyPreloadHeight("vote", 0f, message, null, "501", 300f, 200f);
        assertEquals(200f, CardHeightCache.getInstance().getHeight("vote"), 0f);
        assertEquals("200.0", message.localExtras().get("card_height"));
        assertFalse(InteractiveCardPreloader.shouldPreload(LauncherTest.open("IM: chat screen"), message));
    }

    @Test
    public void aForwardedRecordsCardRowAsksForItsCardWithTheForwardChainAndOtherMessagesSayTheyCannotShow() {
        com.alibaba.wukong.auth.AuthService.getInstance().setOpenId(1L);
        com.alibaba.wukong.im.Conversation[] chat = new com.alibaba.wukong.im.Conversation[1];
        com.alibaba.wukong.im.IMEngine.getIMService(com.alibaba.wukong.im.ConversationService.class).createConversation(
                new com.alibaba.wukong.NoProgressCallback<com.alibaba.wukong.im.Conversation>() {
                    @Override
                    public void onSuccess(com.alibaba.wukong.im.Conversation result) {
                        chat[0] = result;
                    }

                    @Override
                    public void onException(String code, String reason) {
                    }
                }, "Lee", null, null, com.alibaba.wukong.im.Conversation.TYPE_SINGLE, 2L);
        ShadowLooper.idleMainLooper();
        ChatMsgActivity host = (ChatMsgActivity) LauncherTest.open("IM: chat screen");
        host.setProperty("interactive_card_controller", CardController.getInstance("im_record"));

        InteractiveCardItem row = new InteractiveCardItem(host);
        row.createView(new android.widget.FrameLayout(host));
        MessageImpl message = card(31L);
        message.messageId = 601L;
        message.conversation = chat[0];
        ChatDetailModel item = new ChatDetailModel(message);
        item.messageChain.add("77");
        row.bind(item, false);
        assertEquals(1, row.cardContainer.getChildCount());
        assertEquals("[77]", row.cardView.requestObject.context.get("forwardMsgIdChain"));
        assertEquals(chat[0].conversationId(), row.cardView.requestObject.context.get("cid"));
        assertEquals(View.GONE, row.contentText.getVisibility());

        InteractiveCardItem other = new InteractiveCardItem(host);
        other.createView(new android.widget.FrameLayout(host));
        other.bind(new ChatDetailModel(card(0L)), false);
        assertEquals(View.GONE, other.cardContainer.getVisibility());
        assertEquals(host.getString(StringRes4.dt_message_merge_card_msg_not_support_forward), other.contentText.getText().toString());
    }
}
