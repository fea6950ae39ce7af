/*
 * Drives the card SDK singleton that the app's start boots. It fetches card models from the local
 * server's interactive_cards table, formats them, and keeps event handlers in a map by key. The
 * singleton and the server table are shared across tests, and results reach the fetch callback
 * only once the main looper is idled. The formatting test checks that an empty model map gets no
 * callback at all and that one card fails. The handler test checks that a later handler with the
 * same key replaces the earlier one, and that removal goes by key rather than by instance.
 */
package com.alibaba.android.dingtalk.wave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.dingtalk.nest.core.NestError;
import com.dingtalk.nest.wave_card.WaveCardEventCallBack;
import com.dingtalk.nest.wave_card.WaveCardEventInfo;
import com.dingtalk.nest.wave_card.WaveCardModel;
import com.dingtalk.nest.wave_card.WaveCardModelListCallBack;
import com.dingtalk.nest.wave_card.WaveCardModelProcessorCallBack;
import com.dingtalk.nest.wave_card.WaveCardParam;
import com.selrovel.idl.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The wave card SDK that the app's start boots on the Nest engine. */
@RunWith(RobolectricTestRunner.class)
public class WaveCardSDKManagerTest {

    @Test
    public void startBuildsTheCardServiceThatFetchesTheServersCards() {
        // Only 7001 is stored; 7002 is requested too, to check that an id the server lacks is
        // dropped instead of failing the whole fetch.
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = 7001L;
        card.miniAppId = "5000000001";
        card.widgetName = "vote";
        card.cardData = "{\"title\":\"Lunch?\"}";
        LocalServer.getInstance().table("interactive_cards").put(7001L, card);

        final List<WaveCardModel> fetched = new ArrayList<>();
        WaveCardSDKManager.getInstance().getService().asyncFetchCardInfoList(new ArrayList<>(Arrays.asList(
                new WaveCardParam(7001L, "im", "cid-1", new HashMap<>(), null, null),
                new WaveCardParam(7002L, "im", "cid-1", new HashMap<>(), null, null))), new WaveCardModelListCallBack() {
            @Override
            public void onSucceed(ArrayList<WaveCardModel> models) {
                fetched.addAll(models);
            }

            // A failure adds nothing, so it shows up as the size check below failing.
            @Override
            public void onFailure(NestError error) {
            }
        });
        // Runs the posted callback; without this, fetched would still be empty.
        ShadowLooper.idleMainLooper();

        assertEquals("only the card the server holds", 1, fetched.size());
        assertEquals(7001L, fetched.get(0).getCardInstanceId());
        assertEquals("vote", fetched.get(0).getWidgetName());
        // The card's raw data string comes back unchanged under the cardData key of the view data
        // map.
        assertEquals("{\"title\":\"Lunch?\"}", fetched.get(0).getCardViewData().get("cardData"));
        // no mini-app JS engine formats it here
        assertNull(fetched.get(0).getCardViewData().get("formatStatus"));
    }

    @Test
    public void formattingAnswersOnlyForCardsAndFailsWithoutTheJsEngine() {
        final List<Object> answers = new ArrayList<>();
        WaveCardModelProcessorCallBack callBack = new WaveCardModelProcessorCallBack() {
            @Override
            public void onSucceed(HashMap<String, HashMap<String, String>> viewDataByKey) {
                answers.add(viewDataByKey);
            }

            @Override
            public void onFailure(NestError error) {
                answers.add(error);
            }
        };
        // An empty model map: neither callback runs.
        WaveCardSDKManager.getInstance().processModelList(new HashMap<>(), new HashMap<>(), callBack);
        assertTrue("no cards, no answer", answers.isEmpty());

        WaveCardModel model = new WaveCardModel();
        model.cardInstanceId = 7001L;
        HashMap<String, WaveCardModel> models = new HashMap<>();
        models.put("7001", model);
        WaveCardSDKManager.getInstance().processModelList(models, new HashMap<>(), callBack);
        assertEquals(1, answers.size());
        // The single answer is the error, not a view data map.
        assertTrue(answers.get(0) instanceof NestError);
    }

    @Test
    public void oneEventHandlerPerKeyAndRemovalByKey() {
        WaveDurboCardEventHandler first = handler("controller-9");
        WaveDurboCardEventHandler second = handler("controller-9");
        WaveCardSDKManager manager = WaveCardSDKManager.getInstance();
        manager.registerEventHandler(first);
        manager.registerEventHandler(second);
        // After both registrations, the key maps to the later handler.
        assertSame(second, manager.eventHandlers.get("controller-9"));
        // Unregistering first still clears the entry, because removal goes by key and first shares
        // its key with second.
        manager.unregisterEventHandler(first);
        assertNull(manager.eventHandlers.get("controller-9"));
    }

    /**
     * Builds a handler with a fixed key and a no-op event method, since only registration is under
     * test here.
     */
    private static WaveDurboCardEventHandler handler(final String key) {
        return new WaveDurboCardEventHandler() {
            @Override
            public String getWaveDurboCardEventHandlerKey() {
                return key;
            }

            @Override
            public void onWaveDurboCardEventHandle(String uniqueId, WaveCardEventInfo info, WaveCardEventCallBack callBack) {
            }
        };
    }
}
