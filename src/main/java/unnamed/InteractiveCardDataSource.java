/*
 * A CardDataSource that puts a local cache of search cards, keyed by card id, in front of the
 * shared InteractiveCardDataCenter. Each lookup, refresh, update or dispose checks localCards
 * first. Cards found there are served or changed locally, and only the rest are passed to the
 * remote source. Cards enter the local cache only through cacheCard and leave through
 * disposeCardById or clearCard. Listeners are registered only with the remote source.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.alibaba.android.dingtalk.interactivecard.CardChangeListener;
import com.alibaba.android.dingtalk.interactivecard.CardDataSource;
import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.CardLoadListener;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.search.interactive.ISearchInteractiveCardInfo;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class InteractiveCardDataSource implements CardDataSource {

    /**
     * Filled with getCardId() on insert and read with cardInstanceId on requests, so both must
     * hold the same id for a cached card to be found.
     */
    public final LongSparseArray<ISearchInteractiveCardInfo> localCards = new LongSparseArray<>();
    public final InteractiveCardDataCenter remoteSource = InteractiveCardDataCenter.getInstance();

    private InteractiveCardDataSource() {

    }

    /**
     * Holder idiom: the instance is created when getInstance first loads this class, and class
     * initialization ensures only one is built.
     */
    public static final class SingletonHolder {
        public static final InteractiveCardDataSource instance = new InteractiveCardDataSource();

        private SingletonHolder() {
        }
    }

    public static InteractiveCardDataSource getInstance() {
        return SingletonHolder.instance;
    }


    @Override
    public void preLoadCards(List<CardRequestObject> cardRequestObjectList, @Nullable CardLoadListener cardLoadListener) {
        if (CollectionUtils4.isEmpty(cardRequestObjectList)) return;
        List<CardRequestObject> remoteRequests = new ArrayList<>();
        for (CardRequestObject request : cardRequestObjectList) {
            if (request != null) {
                ISearchInteractiveCardInfo localCache = localCards.get(request.cardInstanceId);
                // 将本地不存在的卡片加入到远端
                if (localCache == null) {
                    remoteRequests.add(request);
                }
            }
        }
        // Called even when every request was cached, and then with an empty list. The listener
        // goes only to the remote source.
        remoteSource.preLoadCards(remoteRequests, cardLoadListener);
    }

    @Override
    @Deprecated
    public CardInfo getCardInfo(long cardId) {
        ISearchInteractiveCardInfo localCache = localCards.get(cardId);
        // A local hit always wins over the remote source.
        return (localCache != null) ? localCache : remoteSource.getCardInfo(cardId);
    }

    @Override
    public CardInfo getCardInfo(CardRequestObject cardRequestObject) {
        if (cardRequestObject == null) return null;
        ISearchInteractiveCardInfo localCache = localCards.get(cardRequestObject.cardInstanceId);
        return (localCache != null) ? localCache : remoteSource.getCardInfo(cardRequestObject);
    }

    @Override
    @Deprecated
    public void refreshCardInfo(long cardId) {
        ISearchInteractiveCardInfo localCache = localCards.get(cardId);
        // Cached cards are never refreshed. Only misses are forwarded.
        if (localCache == null) {
            remoteSource.refreshCardInfo(cardId);
        }
    }

    @Override
    public void refreshCardInfo(CardRequestObject cardRequestObject) {
        if (cardRequestObject == null) return;
        long cardId = cardRequestObject.cardInstanceId;
        ISearchInteractiveCardInfo localCache = localCards.get(cardId);
        if (localCache == null) {
            remoteSource.refreshCardInfo(cardRequestObject);
        }
    }

    @Override
    public void disposeCardById(List<Long> cardIdList) {
        if (CollectionUtils4.isEmpty(cardIdList)) return;
        List<Long> remoteIds = new ArrayList<>();
        for (Long id : cardIdList) {
            if (id == null) continue;
            long cardId = NumberParser.toLong(id);
            ISearchInteractiveCardInfo localCache = localCards.get(cardId);
            if (localCache != null) {
                // Example: for ids [7, 9] with 7 cached, 7 is removed locally and only [9] is
                // forwarded.
                localCards.remove(cardId);
            } else {
                remoteIds.add(cardId);
            }
        }
        // Forwarded even when the list is empty.
        remoteSource.disposeCardById(remoteIds);
    }

    @Override
    @Deprecated
    public void updateCardData(long l, JSONObject jsonObject) {
        ISearchInteractiveCardInfo localCache = localCards.get(l);
        if (localCache == null) {
            remoteSource.updateCardData(l, jsonObject);
        } else if (jsonObject != null) {
            // For a cached card only the "localData" object is used, stored as its JSON text. A
            // missing key clears it to "", other keys are ignored, and a null jsonObject leaves
            // the card unchanged.
            JSONObject localData = jsonObject.getJSONObject("localData");
            if (localData != null) {
                localCache.setLocalData(localData.toJSONString());
            } else {
                localCache.setLocalData("");
            }
        }
    }

    @Override
    public void updateCardData(CardRequestObject cardRequestObject, JSONObject jsonObject) {
        if (cardRequestObject == null) return;
        long cardId = cardRequestObject.cardInstanceId;
        ISearchInteractiveCardInfo localCache = localCards.get(cardId);
        if (localCache == null) {
            remoteSource.updateCardData(cardRequestObject, jsonObject);
        } else if (jsonObject != null) {
            // Same local handling as the id-based overload, but the id comes from cardInstanceId.
            JSONObject localData = jsonObject.getJSONObject("localData");
            if (localData != null) {
                localCache.setLocalData(localData.toJSONString());
            } else {
                localCache.setLocalData("");
            }
        }
    }

    public void cacheCard(ISearchInteractiveCardInfo cardInfo) {
        // Replaces any cached card with the same id. cardInfo must be non-null, because getCardId
        // is called on it.
        localCards.put(cardInfo.getCardId(), cardInfo);
    }

    @Override
    public void registerListener(CardChangeListener cardChangeListener) {
        remoteSource.registerListener(cardChangeListener);
    }

    @Override
    public void unregisterListener(CardChangeListener cardChangeListener) {
        remoteSource.unregisterListener(cardChangeListener);
    }

    @Override
    public void clearCard() {
        // Clears both the local cache and the remote source.
        localCards.clear();
        remoteSource.clearCard();
    }
}
