/*
 * Checks the internal.interactiveCard plugin actions. A card read with getCardInfo is published to
 * subscribers of the cardInfoChange topic on the runtime's unique channel "interactive.card", and
 * batchDisposeCard releases it. Cards are seeded in the local server's interactive_cards table.
 * Answers and events go into thread-safe collections, and each test waits for the publish with a
 * polling helper. Each test subscribes before calling and unsubscribes in finally, so a failed
 * assert does not leave its subscriber on the shared channel.
 */
package com.alibaba.lightapp.runtime.plugin.interactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardUpdateModel;
import com.alibaba.lightapp.runtime.ActionResponse;
import com.alibaba.lightapp.runtime.PluginActions;
import com.alibaba.lightapp.runtime.PluginManager;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncService;
import com.selrovel.idl.server.LocalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The cards' JS APIs (interactive.bizCard, and the internal one): read a card, be told of its changes, act on it, release it. */
@RunWith(RobolectricTestRunner.class)
public class BizCardTest {
    /**
     * Concurrent map, since answers may be stored from threads other than the test's.
     */
    private final Map<String, ActionResponse> answers = new ConcurrentHashMap<>();
    /**
     * Each event is kept as "namespace.eventName data".
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final PluginManager plugins = new PluginManager(Robolectric.buildActivity(Activity.class).setup().get(),
            new PluginManager.ResultListener() {
                @Override
                public void onResult(String callbackId, ActionResponse response) {
                    answers.put(callbackId, response);
                }

                @Override
                public void onEvent(String namespace, String eventName, Object data) {
                    events.add(namespace + "." + eventName + " " + data);
                }
            });

    /**
     * Up to 200 rounds, each idling the main looper for 50 ms of its clock and sleeping 10 ms; the
     * final assert fails the test if the condition never held.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theInternalCardApiPublishesChangesOnTheCardChannelAndDisposes() throws Exception {
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = 5006L;
        card.version = 1L;
        card.cardData = "{\"task\":\"Sign\"}";
        // Keyed by the long 5006, the same value the request sends as cardInstanceId.
        LocalServer.getInstance().table("interactive_cards").put(5006L, card);
        List<String> published = new CopyOnWriteArrayList<>();
        // Records "topic data" for every publish to this subscriber.
        com.alibaba.lightapp.runtime.miniapp.channel.IUniSubscriber page = (channel, topic, keepalive, key, data) -> published.add(topic + " " + data);
        com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel channel =
                com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel("interactive.card");
        // Subscribed before getCardInfo runs, so the first publish is not missed.
        channel.subscribe("cardInfoChange", false, page);
        try {
            JSONObject request = new JSONObject().put("cardInstanceId", 5006).put("context", new JSONObject().put("cid", "c2"));
            plugins.execute("internal.interactiveCard.getCardInfo", request, "1");
            PluginActions.awaitRun();
            ShadowLooper.idleMainLooper();
            assertEquals(ActionResponse.Status.OK, answers.get("1").status);
            await(() -> !published.isEmpty());
            // The published text must carry the card's id and the value from its cardData.
            assertTrue(published.get(0), published.get(0).contains("5006") && published.get(0).contains("Sign"));

            plugins.execute("internal.interactiveCard.batchDisposeCard",
                    new JSONObject().put("cardInstanceIds", new org.json.JSONArray().put(5006)), "2");
            PluginActions.awaitRun();
            ShadowLooper.idleMainLooper();
            assertEquals(ActionResponse.Status.OK, answers.get("2").status);
        } finally {
            // Unsubscribed even when an assert fails, since the channel outlives the test.
            channel.unsubscribe("cardInfoChange", page);
        }
    }

    @Test
    public void aCardReadAgainAfterABatchDisposePublishesItsChangesAgain() throws Exception {
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = 5007L;
        card.version = 1L;
        card.cardData = "{\"task\":\"Read\"}";
        LocalServer.getInstance().table("interactive_cards").put(5007L, card);
        List<String> published = new CopyOnWriteArrayList<>();
        com.alibaba.lightapp.runtime.miniapp.channel.IUniSubscriber page = (channel, topic, keepalive, key, data) -> published.add(topic + " " + data);
        com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel channel =
                com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel("interactive.card");
        channel.subscribe("cardInfoChange", false, page);
        try {
            JSONObject request = new JSONObject().put("cardInstanceId", 5007).put("context", new JSONObject().put("cid", "c2"));
            plugins.execute("internal.interactiveCard.getCardInfo", request, "1");
            // No awaitRun here; await polls until the read has published.
            await(() -> !published.isEmpty());
            plugins.execute("internal.interactiveCard.batchDisposeCard",
                    new JSONObject().put("cardInstanceIds", new org.json.JSONArray().put(5007)), "2");
            PluginActions.awaitRun();
            // Cleared so the next wait sees only what the second read and the update publish.
            published.clear();

            // the page shows the card again: the server's next version of it reaches the page
            plugins.execute("internal.interactiveCard.getCardInfo", request, "3");
            PluginActions.awaitRun();
            ShadowLooper.idleMainLooper();
            assertEquals(ActionResponse.Status.OK, answers.get("3").status);
            // The update below carries only the id and version, so the "Done" the page gets must
            // come from the stored card, which is changed first.
            card.version = 2L;
            card.cardData = "{\"task\":\"Done\"}";
            InteractiveCardUpdateModel update = new InteractiveCardUpdateModel();
            update.cardInstanceId = 5007L;
            update.version = 2L;
            // The version-2 update is pushed through the sync service with a new SyncAck, as a
            // server push would arrive.
            SyncService.getInstance().sync(7061, Collections.singletonList(update), new SyncAck());
            await(() -> !published.isEmpty());
            assertTrue(published.get(0), published.get(0).contains("Done"));
        } finally {
            // Disposed in finally, so the card is released even when an assert above fails.
            plugins.execute("internal.interactiveCard.batchDisposeCard",
                    new JSONObject().put("cardInstanceIds", new org.json.JSONArray().put(5007)), "4");
            PluginActions.awaitRun();
            channel.unsubscribe("cardInfoChange", page);
        }
    }
}
