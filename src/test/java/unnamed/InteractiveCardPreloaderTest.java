/*
 * Tests the static rules behind chat card preloading. They cover turning messages into fetch
 * requests, choosing which messages to pre-render, keeping rendered heights in the shared height
 * cache and on the message, and sizing a render request. The before-hook saves a user profile. The
 * after-hook removes it and empties the static caches, so results do not carry over between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.im.Message;
import com.alibaba.wukong.im.MessageContent;
import com.alibaba.wukong.im.message.MessageImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        // Static caches outlive a test, so each is emptied; without this, a card already requested
        // in one test would give no request in the next.
        CardPreloader.messageCardCache.clear();
        CardHeightCache.getInstance().clear();
        CardController.clearAllCards();
    }

    /**
     * A card message with a fixed content type and mini app vote; only the card id varies.
     */
    private static MessageImpl card(long cardId) {
        return new MessageImpl(new MessageContent.InteractiveCardContent(2950, cardId, "vote", "poll"));
    }

    @Test
    public void eachCardMessageIsAskedForOnceAndOtherMessagesNever() {
        Message text = new MessageImpl(new MessageContent.TextContent("hi"));
        MessageImpl first = card(11L);
        // Text is skipped and card id 0 gives no request, so only card 11 is asked for.
        List<CardRequestObject> requests = CardPreloader.buildCardRequests(Arrays.asList(text, first, card(0L)));
        assertEquals(1, requests.size());
        assertEquals(11L, requests.get(0).cardInstanceId);
        // Card 11 was asked for by the previous call, so only the new card 12 gives a request.
        assertTrue(CardPreloader.buildCardRequests(Arrays.asList(first, card(12L))).size() == 1);
    }

    @Test
    public void atMostThreeOfTheTenNewestCardsArePreRendered() {
        List<Message> oldestFirst = new ArrayList<>();
        for (int i = 1; i <= 15; i++) {
            // Position k holds message k+1, so even positions are cards: position 14 holds card
            // 15, 12 holds 13 and 10 holds 11.
            oldestFirst.add(i % 2 == 0 ? new MessageImpl(new MessageContent.TextContent("t" + i)) : card(i));
        }
        List<Message> picked = InteractiveCardPreloader.selectPreloadMessages(false, oldestFirst);
        // The ten newest messages (positions 5 to 14) contain five cards; picking them newest
        // first and keeping three gives positions 14, 12 and 10.
        assertEquals(Arrays.asList(oldestFirst.get(14), oldestFirst.get(12), oldestFirst.get(10)), picked);
        // The selection does not change the size of the list it was given.
        assertEquals(15, oldestFirst.size());
        assertTrue(InteractiveCardPreloader.selectPreloadMessages(false, new ArrayList<>()).isEmpty());
    }

    @Test
    public void aPreRenderKeepsOnlyALargerHeightOfItsOwnMessageAndMarksTheMessageDone() {
        MessageImpl message = card(21L);
        message.messageId = 501L;
        CardHeightCache.getInstance().setHeight("vote", 120f);
        // Height 100 is below the cached 120 for vote, so the cache keeps 120 and the message gets
        // no card_height, yet the message is still marked pre-rendered.
        InteractiveCardPreloader.applyPreloadHeight("vote", 0f, message, null, "501", 300f, 100f);
        assertEquals(120f, CardHeightCache.getInstance().getHeight("vote"), 0f);
        assertEquals(null, message.localExtras().get("card_height"));
        assertTrue(InteractiveCardPreloader.isPreRendered(message));

        // "999" is not this message's id, so even the larger height 200 leaves the cache at 120.
        InteractiveCardPreloader.applyPreloadHeight("vote", 0f, message, null, "999", 300f, 200f);
        assertEquals(120f, CardHeightCache.getInstance().getHeight("vote"), 0f);
        // With its own id and a height above 120, both the cache and the message's card_height
        // extra take 200.
        InteractiveCardPreloader.applyPreloadHeight("vote", 0f, message, null, "501", 300f, 200f);
        assertEquals(200f, CardHeightCache.getInstance().getHeight("vote"), 0f);
        assertEquals("200.0", message.localExtras().get("card_height"));
        // A message already pre-rendered is not preloaded again on the open chat screen.
        assertFalse(InteractiveCardPreloader.shouldPreload(LauncherTest.open("IM: chat screen"), message));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi")
    public void aCardBesideAnAvatarRendersAtTheChatsMaxWidthInDip() {
        // At xxhdpi, three pixels per dip, the render width comes back as 240 dip, within half a
        // dip.
        assertEquals(240f, InteractiveCardPreloader.createRenderRequest(card(31L), 0f).width, 0.5f);
    }
}
