/*
 * Exercises the card data center singleton against the in-process local server and sync service.
 * Asking for a card not yet held returns null and leads to a fetch whose result reaches registered
 * change listeners. Actions go through sendInteractionRequest and answer on a callback. Pushed
 * sync batches and a too-long-gap notice also fill the store, while local-only data is kept even
 * for an unknown card. The store works on its own threads, so tests poll with await. Each test
 * unregisters its listener in finally because the data center is shared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.interactivecard.CardChangeListener;
import com.alibaba.android.dingtalk.interactivecard.CardChangeListenerV3;
import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.datacenter.LooperTask;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.DynamicDataPullConfigObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDynamicDataModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardUpdateModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncService;
import com.selrovel.idl.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The interactive card data center as the app's start sets it up: fetch, act, and the server's sync. */
@RunWith(RobolectricTestRunner.class)
public class InteractiveCardDataCenterTest {
    private final InteractiveCardDataCenter dataCenter = InteractiveCardDataCenter.getInstance();
    /**
     * A copy-on-write list, because change callbacks may arrive on the store's threads while the
     * test thread reads it.
     */
    private final List<CardInfo> changed = new CopyOnWriteArrayList<>();
    /**
     * A single listener instance, so unregisterListener removes the same object that
     * registerListener added.
     */
    private final CardChangeListener listener = changed::add;

    /**
     * Puts a card row keyed by its id into the local server's interactive_cards table, always with
     * mini app vote.
     */
    private static void serverHas(long id, long version, String data) {
        InteractiveCardModel card = new InteractiveCardModel();
        card.cardInstanceId = id;
        card.version = version;
        card.miniAppId = "vote";
        card.cardData = data;
        LocalServer.getInstance().table("interactive_cards").put(id, card);
    }

    /** Runs the main looper until the condition holds (the store works on its own threads). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds, each giving the looper 50 ms and sleeping 10 ms of real time, so the
        // test waits at least ten seconds before the final assert fails.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void aCardIsFetchedFromTheServerAndAnActionChangesIt() throws Exception {
        serverHas(1001, 1, "{\"title\":\"Lunch?\",\"votes\":0}");
        dataCenter.registerListener(listener);
        CardRequestObject request = CardRequestObject.createObject(1001, "im");
        try {
            // A card not yet held returns null at once; the fetch that follows notifies the
            // listener.
            assertNull(dataCenter.getCardInfo(request));
            await(() -> !changed.isEmpty());
            // This second read is served from the store the fetch filled.
            InteractiveCardObject card = (InteractiveCardObject) dataCenter.getCardInfo(request);
            assertEquals("Lunch?", JSON.parseObject(card.getData()).getString("title"));

            JSONObject action = new JSONObject();
            action.put("actionType", 1);
            action.put("actionId", "vote");
            // The answered card comes back at version 2, one past the seeded 1, and its votes read
            // 1 as this data gives.
            action.put("actionData", JSON.parse("{\"votes\":1}"));
            action.put("beginActionText", "Sending");
            action.put("successActionText", "Voted");
            List<CardInfo> answer = new CopyOnWriteArrayList<>();
            dataCenter.sendInteractionRequest(request, action, new Callback<CardInfo>() {
                @Override
                public void onSuccess(CardInfo result) {
                    answer.add(result);
                }

                @Override
                public void onFail(String code, String msg) {
                    throw new AssertionError(code + " " + msg);
                }
            });
            await(() -> !answer.isEmpty());
            InteractiveCardObject after = (InteractiveCardObject) answer.get(0);
            assertEquals(2, after.version);
            assertEquals("1", JSON.parseObject(after.getData()).getString("votes"));
        } finally {
            // Runs even when an assert fails, keeping this listener off the shared singleton for
            // later tests.
            dataCenter.unregisterListener(listener);
        }
    }

    @Test
    public void aCardThatTheServerSyncsDownReachesItsHolder() throws Exception {
        dataCenter.registerListener(listener);
        CardRequestObject request = CardRequestObject.createObject(2002, "im");
        try {
            assertNull(dataCenter.getCardInfo(request));
            InteractiveCardModel pushed = new InteractiveCardModel();
            pushed.cardInstanceId = 2002L;
            pushed.version = 3L;
            pushed.cardData = "{\"title\":\"Pushed\"}";
            SyncAck ack = new SyncAck();
            // The pushed card is stored without a prior fetch, the listener is told its id, and
            // the batch is acked true.
            SyncService.getInstance().sync(7060, Collections.singletonList(pushed), ack);
            // Checks only the newest change, which must be for this card's id.
            await(() -> !changed.isEmpty() && changed.get(changed.size() - 1).getCardInstanceId() == 2002);
            assertEquals(Boolean.TRUE, ack.result());
            assertNotNull(dataCenter.getCardInfo(request));
        } finally {
            dataCenter.unregisterListener(listener);
        }
    }

    @Test
    public void aTooLongGapPullsTheServersCardsPageByPage() throws Exception {
        // Seeds 25 cards in an id range that the removal below can clear by range alone.
        for (long id = 2_200_001; id <= 2_200_025; id++) {
            serverHas(id, 1, "{\"page\":true}");
        }
        SyncAck ack = new SyncAck();
        // The too-long notice makes the data center pull the server's cards, and the ack is
        // answered once the pull is done.
        SyncService.getInstance().notifyTooLong(com.alibaba.wukong.sync.SyncType.SYNC_A, "7", ack);
        await(() -> ack.result() != null);
        assertEquals(Boolean.TRUE, ack.result());
        // both pages are stored: with the server's copies gone, the first and the last card are held still
        LocalServer.getInstance().table("interactive_cards").keySet().removeIf(id -> (Long) id > 2_200_000L && (Long) id < 2_300_000L);
        await(() -> dataCenter.getCardInfo(CardRequestObject.createObject(2_200_025, "im")) != null);
        await(() -> dataCenter.getCardInfo(CardRequestObject.createObject(2_200_001, "im")) != null);
    }

    @Test
    public void anActionWithoutAKnownCardFailsAndLocalDataOnlyStaysLocal() throws Exception {
        List<String> failures = new CopyOnWriteArrayList<>();
        Callback<CardInfo> callback = new Callback<CardInfo>() {
            @Override
            public void onSuccess(CardInfo result) {
                failures.add("ok");
            }

            @Override
            public void onFail(String code, String msg) {
                failures.add(code);
            }
        };
        // An action that holds only localData and no action fields.
        JSONObject localOnly = new JSONObject();
        localOnly.put("localData", JSON.parse("{\"expanded\":true}"));
        // Card 3003 is not known, so the call fails with -3 before returning, yet its local data
        // is still saved under that id.
        dataCenter.sendInteractionRequest(CardRequestObject.createObject(3003, "im"), localOnly, callback);
        assertEquals("-3", failures.get(0));
        assertEquals("{\"expanded\":true}", dataCenter.getLocalData(3003));

        // An id of -1 fails with -2, a different code from the unknown-card case.
        dataCenter.sendInteractionRequest(CardRequestObject.createObject(-1, "im"), new JSONObject(), callback);
        assertEquals("-2", failures.get(1));
    }
}
