/*
 * Drives PCInteractiveCardView under Robolectric along the two card paths chosen by the global
 * "card_platform_switch" setting. With the setting on, a card opened from the launcher must be
 * kept in WaveCardHelper's local cards, render its data, lay out with a size, and turn a callback
 * that carries an eventName into exactly one CardEventSender event. With the setting off,
 * updateCardInfo hides the container until the card, held in CardCacheSource's pending cards,
 * renders on the main looper. The setting is process-wide, so the @After method turns it back on
 * for whatever test runs next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.interactive.PCCardInfo;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A card in a circle post: made on the device, shown through the wave card path or the card source. */
@RunWith(RobolectricTestRunner.class)
public class PCInteractiveCardViewTest {

    /**
     * Concatenates the text of every TextView under view, depth first, so an assert can search all
     * rendered card text at once; a TextView returns its own text without looking inside, and any
     * other non-group view adds nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /**
     * Builds a card whose data holds the question text that the asserts later look for in the
     * rendered view; the uniqueId is passed in so each test, and each pass of the two-path loop,
     * gets its own card.
     */
    private static PCCardInfo postCard(String uniqueId) {
        PCCardInfo card = new PCCardInfo();
        card.uniqueId = uniqueId;
        card.appId = "5000000004";
        card.widgetName = "poll";
        card.height = 100f;
        card.data = "{\"question\":\"Team lunch?\"}";
        return card;
    }

    /** Lays the page out on a phone's screen, as a frame would, and tells whether the card in it shows with a size. */
    private static boolean shownWithASize(Activity page, ViewGroup container) {
        View root = page.getWindow().getDecorView();
        // Exact 1080 by 1920 specs force a real layout pass; without it every width and height
        // stays 0, and the size check would fail even for a card that did render.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View card = container.getChildAt(0);
        // The checks run left to right, so a hidden container returns false before the first child
        // is touched; only a shown container with no child would reach a null card here.
        return container.isShown() && card.isShown() && card.getWidth() > 0 && card.getHeight() > 0;
    }

    @After
    public void platformBackOn() {
        // Both the platform-off test and the loop over both values leave the switch changed, so it
        // is reset after every test.
        GaeaConfigInterface.getInstance().update("im", "card_platform_switch", "true");
    }

    @Test
    public void aPostsCardShowsOnTheWavePathAndItsEventReachesTheFeed() {
        com.alibaba.android.dingtalk.interactivecard.InteractiveCardActivity page = (com.alibaba.android.dingtalk.interactivecard.InteractiveCardActivity)
                com.alibaba.android.rimet.LauncherTest.open("Cards: circle post card");
        // Runs the work posted to the main thread so the opened page has created and rendered its
        // card before its fields are read.
        ShadowLooper.idleMainLooper();
        PCInteractiveCardView view = page.circleCard;
        PCCardInfo card = view.cardInfo;
        ViewGroup container = view.container;
        assertTrue(card.getCardId() > 0);
        // The card id is the key under which the wave path keeps this very object, not a copy.
        assertSame(card, WaveCardHelper.getInstance().localCards.get(card.getCardId()));
        assertTrue(texts(container), texts(container).contains("Team lunch?"));
        // the card reported its size: the post shows it
        assertTrue(shownWithASize(page, container));

        // Takes the count first so the new event is read by index, whatever other tests in the
        // process have already sent.
        int sent = CardEventSender.getInstance().sentEvents.size();
        view.handleCallbackData("post-1", JSON.parseObject("{\"eventName\":\"circle_vote\",\"eventData\":{\"choice\":\"yes\"}}"));
        String[] event = CardEventSender.getInstance().sentEvents.get(sent);
        assertEquals("circle_vote", event[0]);
        JSONObject data = JSON.parseObject(event[1]);
        assertEquals("yes", data.getString("choice"));
        // The view adds the uniqueId it was called with, "post-1", to the event data beside the
        // data's own fields.
        assertEquals("post-1", data.getString("uniqueId"));
        // data that asks for nothing sends no event
        view.handleCallbackData("post-1", JSON.parseObject("{\"other\":1}"));
        // Only one event for the two calls: the payload without an eventName sent nothing.
        assertEquals(sent + 1, CardEventSender.getInstance().sentEvents.size());
    }

    @Test
    public void withoutThePlatformTheCardSourceKeepsTheLocalCardAndItsLocalData() {
        GaeaConfigInterface.getInstance().update("im", "card_platform_switch", "false");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        PCInteractiveCardView view = new PCInteractiveCardView(activity, container, "circle_2");
        PCCardInfo card = postCard("post-2");

        view.updateCardInfo(card);
        // The container is GONE right after the update and shows only once the card renders on the
        // main looper.
        assertEquals(View.GONE, container.getVisibility());
        ShadowLooper.idleMainLooper();
        // With the platform off, the card source, not the wave helper, holds the card under its
        // id.
        assertSame(card, CardCacheSource.getInstance().pendingCards.get(card.getCardId()));
        assertTrue(texts(container), texts(container).contains("Team lunch?"));
        assertTrue(shownWithASize(activity, container));

        CardRequestObject request = view.buildRequestObject(card);
        // Only the localData object inside actionData is stored on the card, as JSON text.
        CardCacheSource.getInstance().updateCardData(request, JSON.parseObject("{\"actionData\":{\"localData\":{\"voted\":true}}}"));
        assertEquals("{\"voted\":true}", card.getLocalData());
        CardCacheSource.getInstance().disposeCardById(java.util.Collections.singletonList(card.getCardId()));
        assertEquals(null, CardCacheSource.getInstance().pendingCards.get(card.getCardId()));
    }

    @Test
    public void aPostsCardThatNoLongerRendersIsHiddenAgainOnBothPaths() {
        // Runs the same show-then-break sequence with the platform on and then off; the platform
        // value is each assert's message, so a failure names its path.
        for (String platform : new String[]{"true", "false"}) {
            GaeaConfigInterface.getInstance().update("im", "card_platform_switch", platform);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            FrameLayout container = new FrameLayout(activity);
            activity.setContentView(container);
            // The name and the uniqueId both carry the platform value, so the second pass does not
            // reuse the first pass's card.
            PCInteractiveCardView view = new PCInteractiveCardView(activity, container, "circle_3_" + platform);
            PCCardInfo card = postCard("post-3-" + platform);
            view.updateCardInfo(card);
            ShadowLooper.idleMainLooper();
            assertTrue(platform, shownWithASize(activity, container));

            // Data that is not JSON on the same card object: re-rendering must hide the card and
            // its container again rather than leave the earlier card showing.
            card.data = "not a card";
            view.updateCardInfo(card);
            ShadowLooper.idleMainLooper();
            assertFalse(platform, shownWithASize(activity, container));
            assertEquals(View.GONE, container.getVisibility());
        }
    }
}
