/*
 * Builds cards straight onto a plain activity through a controller looked up per biz type, then
 * feeds the widget callback data and card events. It checks that a lock with a future expiry keeps
 * the shown data across fetches. A request writes "failed" or "success" under its status key in
 * the cached card's localData, and can show begin and success toasts. A native event succeeds only
 * for a known unique id, a date-time picker event without params fails, and a preload of an empty
 * list fails with code 400. Each test uses its own 91xx card ids and biz types, which teardown
 * removes.
 */
package com.alibaba.android.dingtalk.wave.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalk.interactivecard.CardLoadListener;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.dingtalk.nest.core.NestError;
import com.dingtalk.nest.wave_card.WaveCardEventCallBack;
import com.dingtalk.nest.wave_card.WaveCardEventInfo;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.CardRenderParams;
import unnamed.JsonParser;
import unnamed.WaveCardController;

/** The rules under the wave card widget: the card lock, a failed request's status, card events and preloads. */
@RunWith(RobolectricTestRunner.class)
public class WaveCardWidgetRulesTest {

    /** The server's tables and the controllers outlive the test: its cards (91xx), their actions and its biz types go. */
    @After
    public void tearDown() {
        // This range covers every card id the tests below store.
        LocalServer.getInstance().table("interactive_cards").keySet().removeIf(id -> (Long) id >= 9101L && (Long) id <= 9105L);
        // Interactions begin with their card id, so the "910" prefix matches only this class's
        // cards.
        LocalServer.getInstance().table("card_interactions").values().removeIf(entry -> String.valueOf(entry).startsWith("910"));
        // Each biz type has its own controller in the static map; removing and releasing each one
        // keeps a test's controller out of the next test.
        for (String bizType : new String[]{"rules-lock", "rules-fail", "rules-ok", "rules-event"}) {
            WaveCardController controller = WaveCardController.controllersByBizType.remove(bizType);
            if (controller != null) {
                controller.release();
            }
        }
    }

    /**
     * Stores the card on the server at version 1, builds a request and render params, asks the biz
     * type's controller for a widget and makes its view the activity's content. The unique id is
     * the biz type and card id joined by a dash, as in "rules-lock-9101". Idling lets the first
     * fetch draw the card before the widget is returned.
     */
    private static WaveCardWidget showCard(Activity activity, String bizType, long cardId, String cardData) {
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = cardId;
        card.miniAppId = "5000000001";
        card.widgetName = "vote";
        card.version = 1L;
        card.cardData = cardData;
        LocalServer.getInstance().table("interactive_cards").put(cardId, card);
        CardRequestObject request = CardRequestObject.createObject(cardId, bizType);
        request.spaceTypeCode = "im";
        request.spaceId = "cid-" + cardId;
        CardRenderParams params = new CardRenderParams();
        params.uniqueId = bizType + "-" + cardId;
        WaveCardController controller = WaveCardController.getController(bizType);
        WaveCardWidget widget = (WaveCardWidget) controller.createWaveCardWidget(activity, request, params, null);
        activity.setContentView(widget.getWaveCardView());
        ShadowLooper.idleMainLooper();
        return widget;
    }

    /**
     * The card's text is the first child of the widget's view.
     */
    private static String text(WaveCardWidget widget) {
        return ((TextView) ((ViewGroup) widget.getWaveCardView()).getChildAt(0)).getText().toString();
    }

    /**
     * Replaces the server's data and raises its version by one, from 1 to 2 on first use, so a
     * later fetch sees newer data.
     */
    private static void setServerData(long cardId, String cardData) {
        InteractiveCardModel card = (InteractiveCardModel) LocalServer.getInstance().table("interactive_cards").get(cardId);
        card.cardData = cardData;
        card.version = card.version + 1;
    }

    @Test
    public void aLockedCardKeepsItsViewUntilUnlocked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaveCardWidget widget = showCard(activity, "rules-lock", 9101L, "{\"n\":1}");
        assertTrue(text(widget), text(widget).contains("\"n\":1"));

        // An expiry one hour ahead keeps the lock in force for the whole test; it is passed as a
        // string of milliseconds.
        long inAnHour = System.currentTimeMillis() + 3600_000L;
        widget.handleCallbackDataDefault(widget.getUniqueId(), JsonParser.parseObject("{\"locked\":true,\"lockExpiredTime\":\"" + inAnHour + "\"}"));
        setServerData(9101L, "{\"n\":2}");
        // A fetch while locked: the server now holds n 2, but the view keeps n 1.
        widget.getCardEventHandler().fetchCardInfo(widget.getCardParam());
        ShadowLooper.idleMainLooper();
        assertTrue("locked: " + text(widget), text(widget).contains("\"n\":1"));

        // Unlocking alone does not redraw the card; the next fetch does.
        widget.handleCallbackDataDefault(widget.getUniqueId(), JsonParser.parseObject("{\"locked\":false}"));
        widget.getCardEventHandler().fetchCardInfo(widget.getCardParam());
        ShadowLooper.idleMainLooper();
        assertTrue("unlocked: " + text(widget), text(widget).contains("\"n\":2"));

        // a lock whose expiry time has passed no longer holds the view
        widget.handleCallbackDataDefault(widget.getUniqueId(), JsonParser.parseObject("{\"locked\":true,\"lockExpiredTime\":\"1000\"}"));
        // 1000 ms after the epoch has long passed, so this change shows despite the new lock.
        setServerData(9101L, "{\"n\":3}");
        widget.getCardEventHandler().fetchCardInfo(widget.getCardParam());
        ShadowLooper.idleMainLooper();
        assertTrue("expired: " + text(widget), text(widget).contains("\"n\":3"));
    }

    @Test
    public void aFailedRequestMarksItsStatusFailedInTheLocalData() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaveCardWidget widget = showCard(activity, "rules-fail", 9102L, "{\"n\":1}");
        // the server no longer holds the card: the interaction fails
        LocalServer.getInstance().table("interactive_cards").remove(9102L);

        // A requestStatusKey names the localData entry that receives the request's outcome.
        widget.handleCallbackDataDefault(widget.getUniqueId(),
                JsonParser.parseObject("{\"actionId\":\"vote\",\"actionType\":1,\"requestStatusKey\":\"voteStatus\"}"));
        ShadowLooper.idleMainLooper();

        // The status is read from the service's cached model, not from the card's text.
        String localData = widget.getServiceCard().getCachedCardModel(widget.getCardParam()).getCardViewData().get("localData");
        assertEquals("failed", JsonParser.parseObject(localData).getString("voteStatus"));
        // The failed request left no interaction for 9102 on the server.
        assertFalse(LocalServer.getInstance().table("card_interactions").values().toString().contains("9102:"));
    }

    @Test
    public void aRequestShowsItsTextsAndMarksItsStatusSucceeded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaveCardWidget widget = showCard(activity, "rules-ok", 9105L, "{\"n\":1}");

        // Both a begin text and a success text are given, so two toasts are expected, with the
        // success text last.
        widget.handleCallbackDataDefault(widget.getUniqueId(), JsonParser.parseObject("{\"actionId\":\"vote\",\"actionType\":1,"
                + "\"actionData\":{\"n\":2},\"requestStatusKey\":\"voteStatus\",\"beginActionText\":\"Voting\",\"successActionText\":\"Voted\"}"));
        ShadowLooper.idleMainLooper();

        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Voting"));
        assertEquals("Voted", ShadowToast.getTextOfLatestToast());
        String localData = widget.getServiceCard().getCachedCardModel(widget.getCardParam()).getCardViewData().get("localData");
        assertEquals("success", JsonParser.parseObject(localData).getString("voteStatus"));
        // After the request succeeds, the view shows the action data's n 2.
        assertTrue(text(widget), text(widget).contains("\"n\":2"));
    }

    @Test
    public void cardEventsReachTheirWidgetOrFail() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaveCardWidget widget = showCard(activity, "rules-event", 9103L, "{\"n\":1}");
        final List<String> answers = new ArrayList<>();
        WaveCardEventCallBack callBack = new WaveCardEventCallBack() {
            @Override
            public void onSucceed(String result) {
                answers.add("ok");
            }

            @Override
            public void onFailure(String result, NestError error) {
                answers.add("fail");
            }
        };
        // A callNativeHandler event whose copyText action carries the text in its params; the card
        // id is set next.
        WaveCardEventInfo copy = new WaveCardEventInfo("callNativeHandler", null,
                "{\"action\":\"copyText\",\"params\":{\"text\":\"Room 5\"}}");
        copy.cardInstanceId = 9103L;
        // The widget's own unique id reaches the handler: the text lands on the clipboard and the
        // answer is "ok".
        widget.getCardEventHandler().onWaveDurboCardEventHandle(widget.getUniqueId(), copy, callBack);
        // The same event under an unknown unique id answers "fail".
        widget.getCardEventHandler().onWaveDurboCardEventHandle("no-such-card", copy, callBack);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Room 5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // No idling happened before these checks, so both callbacks ran during the handle calls.
        assertEquals(2, answers.size());
        assertEquals("ok", answers.get(0));
        assertEquals("fail", answers.get(1));
    }

    @Test
    public void aDateTimePickerEventWithoutParamsFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaveCardWidget widget = showCard(activity, "rules-event", 9103L, "{\"n\":1}");
        final List<String> answers = new ArrayList<>();
        // A dateTimePicker action with no params object at all.
        WaveCardEventInfo pick = new WaveCardEventInfo("callNativeHandler", null, "{\"action\":\"dateTimePicker\"}");
        pick.cardInstanceId = 9103L;
        widget.getCardEventHandler().onWaveDurboCardEventHandle(widget.getUniqueId(), pick, new WaveCardEventCallBack() {
            @Override
            public void onSucceed(String result) {
                answers.add("ok");
            }

            @Override
            public void onFailure(String result, NestError error) {
                answers.add("fail");
            }
        });
        // Exactly one answer, a failure, delivered without idling the looper.
        assertEquals("[fail]", answers.toString());
    }

    @Test
    public void preloadReportsLoadedCardsAndRefusesAnEmptyList() {
        final List<String> heard = new ArrayList<>();
        CardLoadListener listener = new CardLoadListener() {
            @Override
            public void onLoaded(int loadType) {
                heard.add("loaded " + loadType);
            }

            @Override
            public void onFailed(String code, String error) {
                heard.add("failed " + code);
            }
        };
        // The empty list fails before anything is idled, which is why its failure comes first in
        // heard.
        WaveCardController.preLoadCards(new ArrayList<CardRequestObject>(), listener);
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = 9104L;
        // A card stored with only its id is enough for the preload to succeed.
        LocalServer.getInstance().table("interactive_cards").put(9104L, card);
        List<CardRequestObject> requests = new ArrayList<>();
        requests.add(CardRequestObject.createObject(9104L, "im"));
        WaveCardController.preLoadCards(requests, listener);
        ShadowLooper.idleMainLooper();
        assertEquals(2, heard.size());
        assertEquals("failed 400", heard.get(0));
        // The loaded card is reported with load type 2.
        assertEquals("loaded 2", heard.get(1));
    }
}
