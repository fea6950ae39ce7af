/*
 * Serves as a card data source that keeps locally created cards in memory and delegates everything
 * else to the shared interactive card data center. A local card with a negative id gets one from a
 * static counter and is kept in pendingCards; a card that already has an id goes into serverCards.
 * Reads, refreshes, preloads and disposals check pendingCards first and pass only the remaining
 * ids or requests to the data center. Data updates write localData onto the matching cached card
 * and forward the payload to the data center for serverCards entries, while a null payload is
 * forwarded as null for either map.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.alibaba.android.dingtalk.circle.profession.interactive.PCCardInfo;
import com.alibaba.android.dingtalk.interactivecard.CardChangeListener;
import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.CardDataSource;
import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.CardLoadListener;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class CardCacheSource implements CardDataSource {
    // Cards created locally, keyed by a generated id
    public final LongSparseArray<PCCardInfo> pendingCards = new LongSparseArray<>();
    // Cards that already carry an id, also known to the data center
    public final LongSparseArray<PCCardInfo> serverCards = new LongSparseArray<>();
    /**
     * Shared by every caller of nextCardId; getAndIncrement returns 1, then 2, then 3, so
     * generated ids start at 1.
     */
    public static final AtomicInteger cardIdSequence = new AtomicInteger(1);
    public InteractiveCardDataCenter dataSource;
    public static CardCacheSource instance;

    /**
     * Created lazily under the class lock, so concurrent first calls get the same instance; the
     * constructor binds the data center singleton once.
     */
    public static synchronized CardCacheSource getInstance() {
        if (instance == null)
            instance = new CardCacheSource();
        return instance;
    }

    private CardCacheSource() {
        dataSource = InteractiveCardDataCenter.getInstance();
    }

    /**
     * The wave-card feature switch picks the controller type, and both branches look the
     * controller up by the same key built from the id.
     */
    public static void releaseCard(int cardId) {
        if (FeatureSwitch.isWaveCardEnabled()) {
            WaveCardController.getController(buildCardKey(cardId)).release();
        } else {
            CardController.getInstance(buildCardKey(cardId)).disposeAllCard();
        }
    }

    /**
     * For card id 7 the key is circle_7.
     */
    public static String buildCardKey(int cardId) {
        return "circle_" + cardId;
    }

    public static int nextCardId() {
        return cardIdSequence.getAndIncrement();
    }

    @Override
    public void clearCard() {
        dataSource.clearCard();
        // serverCards is not cleared here, so cards registered through addLocalCard with an
        // existing id remain after this call.
        pendingCards.clear();
    }

    @Override
    public void disposeCardById(List<Long> cardInstanceIds) {
        // An empty list returns without calling the data center.
        if (CollectionUtils4.isEmpty(cardInstanceIds)) return;
        List<Long> ids = new ArrayList<>();
        for (Long id : cardInstanceIds) {
            if (id == null) continue;
            // Ids found in pendingCards are removed locally, and the rest are disposed by the data
            // center in one call; for [5, 9] with 5 pending, 5 is removed and [9] is forwarded.
            long cardInstanceId = NumberParser.toLong(id);
            if (pendingCards.get(cardInstanceId) != null)
                pendingCards.remove(cardInstanceId);
            else
                ids.add(cardInstanceId);
        }
        dataSource.disposeCardById(ids);
    }

    @Override
    public void registerListener(CardChangeListener listener) {
        dataSource.registerListener(listener);
    }

    @Override
    public void unregisterListener(CardChangeListener listener) {
        dataSource.unregisterListener(listener);
    }

    public void addLocalCard(PCCardInfo cardInfo) {
        if (cardInfo == null) return;
        // A negative id marks a card that has none yet and it gets the next sequence number, so
        // with a fresh counter the first such card is stored in pendingCards as id 1. Zero or
        // positive ids go to serverCards unchanged, replacing any entry with the same id.
        if (cardInfo.getCardId() < 0) {
            cardInfo.setCardId(nextCardId());
            pendingCards.put(cardInfo.getCardId(), cardInfo);
        } else {
            serverCards.put(cardInfo.getCardId(), cardInfo);
        }
    }

    @Override
    public void preloadCards(List cardRequestObjectList, Callback callback) {
        CardRequestHelper.preloadCards(this, cardRequestObjectList, callback);
    }

    @Override
    public void sendInteractionRequest(CardRequestObject cardRequestObject, JSONObject jsonObject, com.alibaba.android.dingtalk.interactivecard.Callback callback) {
        CardRequestHelper.sendInteractionRequest(this, cardRequestObject, jsonObject, callback);
    }

    @Override
    @Deprecated
    public CardInfo getCardInfo(long cardInstanceId) {
        CardInfo cardInfo = pendingCards.get(cardInstanceId);
        if (cardInfo != null) return cardInfo;
        return dataSource.getCardInfo(cardInstanceId);
    }

    @Override
    @Deprecated
    public void refreshCardInfo(long cardInstanceId) {
        // Local cards have nothing in the data center to refresh, so only ids not found in
        // pendingCards are forwarded.
        CardInfo cardInfo = pendingCards.get(cardInstanceId);
        if (cardInfo == null) {
            dataSource.refreshCardInfo(cardInstanceId);
        }
    }

    @Override
    @Deprecated
    public void updateCardData(long cardInstanceId, JSONObject cardDataTrip) {
        // Cleared when the card is local; once false it stops every later forward of a non-null
        // payload.
        boolean needUpdateLocalCard = true;
        PCCardInfo cardInfo = pendingCards.get(cardInstanceId);
        if (cardInfo == null) {
            cardInfo = serverCards.get(cardInstanceId);
        } else {
            // Locally created cards are not forwarded to the data center
            needUpdateLocalCard = false;
        }

        // Ids in neither map are ignored completely, even when the payload is null.
        if (cardInfo == null)
            return;
        // This check runs before needUpdateLocalCard is read, so a null payload is forwarded as
        // null even for a pending card.
        if (cardDataTrip == null) {
            dataSource.updateCardData(cardInstanceId, null);
            return;
        }
        // localData is taken from the top level first and then from actionData.localData; when
        // neither exists, the card's local data is reset to an empty string.
        JSONObject cardData = cardDataTrip.getJSONObject("localData");
        if (cardData != null)
            cardInfo.setLocalData(cardData.toJSONString());
        else {
            JSONObject actionData = cardDataTrip.getJSONObject("actionData");
            JSONObject localData = actionData != null ? actionData.getJSONObject("localData") : null;
            if (localData == null)
                cardInfo.setLocalData("");
            else {
                cardInfo.setLocalData(localData.toJSONString());
                // For a server card with nested localData the data center gets two updates: a trip
                // holding only localData, then the full payload below.
                if (needUpdateLocalCard) {
                    JSONObject cardTrip = new JSONObject();
                    cardTrip.put("localData", localData);
                    dataSource.updateCardData(cardInstanceId, cardTrip);
                }
            }
        }
        // Runs for every server card whichever branch was taken, so a top-level localData reaches
        // the data center only through this call.
        if (needUpdateLocalCard) {
            dataSource.updateCardData(cardInstanceId, cardDataTrip);
        }
    }

    @Override
    public void preLoadCards(List<CardRequestObject> cards, @Nullable CardLoadListener cardLoadListener) {
        if (CollectionUtils4.isEmpty(cards)) return;
        List<CardRequestObject> objectList = new ArrayList<>();
        for (CardRequestObject object : cards) {
            if (object == null) continue;
            // Requests for local cards are dropped, and the rest go to the data center in one
            // batch, which is empty when every request was local.
            CardInfo cardInfo = pendingCards.get(object.cardInstanceId);
            if (cardInfo != null) continue;
            objectList.add(object);
        }
        dataSource.preLoadCards(objectList, cardLoadListener);
    }

    @Override
    public CardInfo getCardInfo(CardRequestObject cardRequestObject) {
        if (cardRequestObject == null) return null;
        // Local cards are served from memory, so the data center is asked only for ids not found
        // in pendingCards.
        CardInfo cardInfo = pendingCards.get(cardRequestObject.cardInstanceId);
        if (cardInfo != null) return cardInfo;
        return dataSource.getCardInfo(cardRequestObject);
    }

    @Override
    public void refreshCardInfo(CardRequestObject cardRequestObject) {
        if (cardRequestObject == null) return;
        CardInfo cardInfo = pendingCards.get(cardRequestObject.cardInstanceId);
        if (cardInfo == null) {
            dataSource.refreshCardInfo(cardRequestObject);
        }
    }

    /**
     * Follows the same steps as the id-based overload, keyed by the request's cardInstanceId and
     * forwarding the request object itself to the data center.
     */
    @Override
    public void updateCardData(CardRequestObject cardRequestObject, JSONObject cardDataTrip) {
        // A null request is ignored before any lookup, so nothing is forwarded.
        if (cardRequestObject == null) return;
        boolean needUpdateLocalCard = true;
        long cardInstanceId = cardRequestObject.cardInstanceId;
        PCCardInfo cardInfo = pendingCards.get(cardInstanceId);
        if (cardInfo == null) {
            cardInfo = serverCards.get(cardInstanceId);
        } else {
            // Locally created cards are not forwarded to the data center
            needUpdateLocalCard = false;
        }

        if (cardInfo == null)
            return;
        if (cardDataTrip == null) {
            dataSource.updateCardData(cardRequestObject, null);
            return;
        }
        JSONObject cardData = cardDataTrip.getJSONObject("localData");
        if (cardData != null)
            cardInfo.setLocalData(cardData.toJSONString());
        else {
            JSONObject actionData = cardDataTrip.getJSONObject("actionData");
            JSONObject localData = actionData != null ? actionData.getJSONObject("localData") : null;
            if (localData == null)
                cardInfo.setLocalData("");
            else {
                cardInfo.setLocalData(localData.toJSONString());
                if (needUpdateLocalCard) {
                    JSONObject cardTrip = new JSONObject();
                    cardTrip.put("localData", localData);
                    dataSource.updateCardData(cardRequestObject, cardTrip);
                }
            }
        }
        if (needUpdateLocalCard) {
            dataSource.updateCardData(cardRequestObject, cardDataTrip);
        }
    }
}
