/*
 * Serves interactive card data as a process-wide singleton, reading from memory first. getCardInfo
 * caches the request by card id and takes the card from cardObjectStore. If the card is invalid or
 * its update strategy asks for it, a DB query or a server request is scheduled, and any in-memory
 * dynamic data is merged into a copy. Listeners are wrapped and attached to the store, and dynamic
 * data and polling task changes also reach them through dynamicDataRepository and looperTaskMap.
 * Several entry points call checkInitialized and throw IllegalStateException before initialize()
 * has run; sendInteractionRequest reports code -2 instead.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.CardChangeListener;
import com.alibaba.android.dingtalk.interactivecard.CardChangeListenerV2;
import com.alibaba.android.dingtalk.interactivecard.CardChangeListenerV3;
import com.alibaba.android.dingtalk.interactivecard.CardDataSource;
import com.alibaba.android.dingtalk.interactivecard.CardDynamicChangeListener;
import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.CardLoadListener;
import com.alibaba.android.dingtalk.interactivecard.datacenter.LooperTask;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.DataChangeListener;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.IDataStrategy;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.DynamicDataSourceRepository;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote.CardTooLong2Listener;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote.RemoteDataSourceRepository;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.AggregationCardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.DynamicDataPullConfigObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.UserInteractionObject;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wukong.CallbackUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * getInstance() returns the single instance held by SingletonHolder. The fields are public and
 * filled only by initialize(), so cardObjectStore, remoteSource, dynamicDataRepository, toastMap,
 * cardRequestCache and localDataCache are null until it runs.
 */
public final class InteractiveCardDataCenter implements CardDataSource {

    /**
     * 数据源仓库
     */
    public DataSourceRepository<InteractiveCardObject> cardObjectStore;
    /**
     * Built in initialize() around cardObjectStore. Within this class, every server request for
     * cards and for interactions goes through it.
     */
    public RemoteDataSourceRepository remoteSource;


    /**
     * Holds dynamic data by key, both in memory and in a database. Its change listener, set in
     * initialize(), fans changes out to CardChangeListenerV3 and CardDynamicChangeListener
     * implementations.
     */
    public DynamicDataSourceRepository dynamicDataRepository;
    /**
     * Ids of cards whose server request has been issued. requestCard, requestCardById and
     * requestCardList add to it, and needsServerFetch and queryAndNotifyCards consult it. Within
     * this class only disposeCardById removes ids, so an id stays here after its request
     * completes.
     */
    public final Set<Long> pendingCardIds = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());

    /**
     * Holds one wrapper per registered listener. The key set is also iterated directly for dynamic
     * data, looper task, queryAndRefreshCard and queryAndNotifyCards notifications, and those
     * paths skip the wrapper's request-cache filter.
     */
    public final ConcurrentHashMap<CardChangeListener, CardListenerWrapper> listenerMap = new ConcurrentHashMap<>();
    /**
     * Plain HashMap keyed by interaction, so each interaction has at most one cancellable toast;
     * showToast fills it and cancelToast empties it.
     */
    public Map<UserInteractionObject, Toast> toastMap;

    //动态数据轮询缓存
    public ConcurrentHashMap<String, LooperTask> looperTaskMap = new ConcurrentHashMap<>();
    //卡片请求缓存
    public ConcurrentHashMap<Long, CardRequestObject> cardRequestCache;
    /**
     * Maps a card id to a JSON object string of local data, capped at 256 entries with
     * least-recently-used eviction. parseInteractionParam writes local-only updates here, and
     * updateLocalRequestStatus writes request status keys.
     */
    public LruCache<Long, String> localDataCache;


    public boolean debugEnabled;
    /**
     * Volatile and assigned last in initialize(), so a thread that reads true also sees the fields
     * assigned before it.
     */
    public volatile boolean initialized = false;
    public CardTooLong2Listener legacyRemoteSource = null;

    /**
     * Bridges store change events to one CardChangeListener. Only added and updated events notify;
     * removals, clears and version updates do nothing here, because version updates are handled by
     * the store listener set up in initialize().
     */
    public class CardListenerWrapper implements DataChangeListener<InteractiveCardObject> {
        public final CardChangeListener listener;

        public CardListenerWrapper(CardChangeListener listener) {
            this.listener = listener;
        }

        /**
         * Keeps only non-null cards whose id has a request in cardRequestCache. For example, an
         * update of three cards, where one is null and one was never requested, notifies only the
         * third. A CardChangeListenerV2 receives the filtered list in one call; any other listener
         * gets one onCardChanged per card. Nothing is called when the list ends up empty.
         */
        public final void notifyListener(Collection<InteractiveCardObject> dataCollection) {
            List<CardInfo> cardInfoList = new ArrayList<>();
            for (InteractiveCardObject cardObject : dataCollection) {
                if (cardObject == null) {
                    continue;
                }
                CardRequestObject cardRequestObject = cardRequestCache.get(cardObject.cardInstanceId);
                if (cardRequestObject == null) {
                    continue;
                }
                cardInfoList.add(cardObject);
            }
            if (!cardInfoList.isEmpty()) {
                if (listener instanceof CardChangeListenerV2) {
                    ((CardChangeListenerV2) listener).onCardListChanged(cardInfoList);
                } else {
                    for (CardInfo cardInfo : cardInfoList) {
                        listener.onCardChanged(cardInfo);
                    }
                }
            }
        }

        @Override
        public void onDataAdded(Collection<InteractiveCardObject> dataCollection) {
            if (CollectionUtils4.isEmpty(dataCollection)) {
                return;
            }
            notifyListener(dataCollection);
        }

        @Override
        public void onDataRemoved(Collection<InteractiveCardObject> dataCollection) {

        }

        @Override
        public void onDataUpdated(Collection<InteractiveCardObject> dataCollection) {
            if (CollectionUtils4.isEmpty(dataCollection)) {
                return;
            }
            notifyListener(dataCollection);
        }

        @Override
        public void onDataClear() {

        }

        @Override
        public void onVersionUpdated(Collection<InteractiveCardObject> dataCollection) {

        }
    }

    /**
     * Synchronized and guarded by initialized, so repeated or concurrent calls build everything
     * once. The steps run in order: repositories, the store's data source, store listener and
     * update strategy, then remoteSource (which takes the store), then the two caches, and the
     * flag last.
     */
    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        debugEnabled = Logger.isDebugEnabled();

        toastMap = new HashMap<>(8);

        //1.创建数据仓库
        cardObjectStore = new DataSourceRepository<>();
        // On each dynamic data change every registered listener is checked. A CardChangeListenerV3
        // receives the key and card id, and a CardDynamicChangeListener receives a card rebuilt
        // with the new data. A listener implementing both interfaces gets both calls.
        dynamicDataRepository = new DynamicDataSourceRepository(new DynamicDataSourceRepository.DynamicDataChangeListener() {
            @Override
            public void onDynamicDataChange(String key, Map<String, String> spaceContext, long cardId) {
                Set<CardChangeListener> listeners = listenerMap.keySet();
                for (CardChangeListener cardChangeListener : listeners) {
                    if (cardChangeListener instanceof CardChangeListenerV3) {
                        if (debugEnabled) {
                            Log.e("DataCenter", "onDynamicDataChange: key = " + key);
                        }
                        CardChangeListenerV3 cardChangeListenerV3 = (CardChangeListenerV3) cardChangeListener;
                        cardChangeListenerV3.onDynamicDataChange(key, cardId);
                    }

                    // cardDynamicChangedListener 作为动态数据的另一套逻辑进行维护，与原有的 CardChangeListener 进行共存
                    if (cardChangeListener instanceof CardDynamicChangeListener) {
                        // Null when the card is not in memory; in that case this listener gets no
                        // call for the change.
                        InteractiveCardObject interactiveCardObject = buildDynamicCard(key, spaceContext, cardId);
                        if (interactiveCardObject != null) {
                            CardDynamicChangeListener cardDynamicChangedListener = (CardDynamicChangeListener) cardChangeListener;
                            cardDynamicChangedListener.onCardDynamicChanged(interactiveCardObject);
                        }
                    }
                }
            }
        });
        dynamicDataRepository.setDebugEnabled(debugEnabled);

        InteractiveCardDbSource interactiveCardDbSource = new InteractiveCardDbSource();
        //2.1添加默认数据源
        cardObjectStore.setDataSource(interactiveCardDbSource);
        //2.2添加数据监听
        cardObjectStore.addListener(new DataChangeListener<InteractiveCardObject>() {

            @Override
            public void onDataAdded(Collection<InteractiveCardObject> dataCollection) {

            }

            @Override
            public void onDataRemoved(Collection<InteractiveCardObject> dataCollection) {

            }

            @Override
            public void onDataUpdated(Collection<InteractiveCardObject> dataCollection) {

            }

            @Override
            public void onDataClear() {

            }

            // A version change makes the data center re-fetch each affected card from the server
            // using its cached request. A card with no cached request yields null, and requestCard
            // ignores null.
            @Override
            public void onVersionUpdated(Collection<InteractiveCardObject> dataCollection) {
                if (CollectionUtils4.isEmpty(dataCollection)) {
                    // 如果为空的话，直接返回
                    return;
                }

                for (InteractiveCardObject cardObject : dataCollection) {
                    if (cardObject == null) {
                        continue;
                    }

                    if (debugEnabled) {
                        Log.e("DataCenter", "onVersionUpdated: cardObject = " + cardObject);
                    }
                    Logger.log("DataCenter", "onVersionUpdated :", cardObject.toString());

                    CardRequestObject requestObject = cardRequestCache.get(cardObject.cardInstanceId);
                    requestCard(requestObject);
                }
            }
        });
        //2.3设置更新策略
        cardObjectStore.setUpdateStrategy(new IDataStrategy<InteractiveCardObject>() {
            @Override
            public boolean update(@NonNull InteractiveCardObject oldData, @NonNull Object newData) {
                return applyUpdateStrategy(oldData, newData);
            }
        });

        //3.初始化远程服务器数据源
        remoteSource = new RemoteDataSourceRepository(cardObjectStore);
        //4.创建缓存
        cardRequestCache = new ConcurrentHashMap<>();
        localDataCache = new LruCache<>(256);
        //5.更新初始化状态
        initialized = true;
    }

    /**
     * @param oldData 旧数据
     * @param newData 新数据
     * @return 是否更新成功
     */
    public final boolean applyUpdateStrategy(@NonNull InteractiveCardObject oldData, @NonNull Object newData) {
        if (newData instanceof InteractiveCardObject) {
            Logger.log("DataCenter", "onUpdateStrategy success.");
            return InteractiveCardObject.update(oldData, (InteractiveCardObject) newData);
        }
        Logger.log("DataCenter", "onUpdateStrategy fail.");
        return false;
    }

    /**
     * Drops every DynamicDataLooperTask registered for the card id; other LooperTask types stay.
     * Keys are gathered in one pass and removed in a second. V3 listeners are told only when at
     * least one key was removed. Called when a card's config stops asking for dynamic data.
     */
    public final void removeLooperTasksByCardId(long cardId) {
        Set<Map.Entry<String, LooperTask>> set = looperTaskMap.entrySet();
        List<String> removeKeyList = new ArrayList<>();
        for (Map.Entry<String, LooperTask> entry : set) {
            LooperTask value = entry.getValue();
            if (value instanceof DynamicDataLooperTask) {
                long tempCardId = ((DynamicDataLooperTask) value).getCardId();
                if (tempCardId == cardId) {
                    removeKeyList.add(entry.getKey());
                }
            }
        }

        for (String key : removeKeyList) {
            looperTaskMap.remove(key);
        }

        if (debugEnabled) {
            Log.e("DataCenter", "delDynamicDataLopperTaskFromCardId: removeKeyList size = " + removeKeyList.size());
        }

        if (removeKeyList.size() > 0) {
            notifyLooperTaskChanged();
        }
    }

    /**
     * Registers or drops the polling task for a card using the card's own pull config; it is used
     * when no dynamic data is in memory yet. The key comes from CardKeyUtils.buildKey on the card
     * and request. With pullStrategy 1, a fresh task replaces any task under the key; any other
     * value, or a missing config, removes the key. V3 listeners are notified in both cases, even
     * when the map did not change.
     */
    public final void updateLooperTaskFromCardInfo(InteractiveCardObject cardInfo, CardRequestObject cardRequestObject) {
        String key = CardKeyUtils.buildKey(cardInfo, cardRequestObject);
        if (debugEnabled) {
            Log.e("DataCenter", "updateLooperTaskListFromCardInfo: key = " + key);
        }
        DynamicDataPullConfigObject dynamicDataPullConfigObject = cardInfo.dynamicDataPullConfigObject;

        if (dynamicDataPullConfigObject != null && dynamicDataPullConfigObject.pullStrategy == 1) {
            DynamicDataLooperTask looperTask = new DynamicDataLooperTask();
            looperTask.setCardId(cardInfo.cardInstanceId);
            looperTask.setCardVersion(cardInfo.version);
            looperTask.setRequest(cardRequestObject);
            looperTask.setKey(key);
            looperTask.setPullConfig(dynamicDataPullConfigObject);
            looperTask.setRepository(dynamicDataRepository);
            looperTaskMap.put(key, looperTask);
        } else {
            looperTaskMap.remove(key);
        }

        notifyLooperTaskChanged();
    }

    /**
     * Works like updateLooperTaskFromCardInfo, but the pull config and key come from the in-memory
     * dynamic data, and the task also records the dynamic data's version. tempData must be
     * non-null.
     */
    public final void updateLooperTaskFromDynamic(InteractiveCardObject interactiveCardObject, CardRequestObject cardRequestObject, CardDynamicData2 tempData) {
        DynamicDataPullConfigObject dynamicDataPullConfigObject = tempData.getPullConfig();

        if (dynamicDataPullConfigObject != null && dynamicDataPullConfigObject.pullStrategy == 1) {
            DynamicDataLooperTask looperTask = new DynamicDataLooperTask();
            looperTask.setCardId(interactiveCardObject.cardInstanceId);
            looperTask.setCardVersion(interactiveCardObject.version);
            looperTask.setDynamicVersion(tempData.getDynamicVersion());
            looperTask.setRequest(cardRequestObject);
            looperTask.setKey(tempData.getKey());
            looperTask.setPullConfig(dynamicDataPullConfigObject);
            looperTask.setRepository(dynamicDataRepository);
            looperTaskMap.put(tempData.getKey(), looperTask);
        } else {
            looperTaskMap.remove(tempData.getKey());
        }

        notifyLooperTaskChanged();
    }

    /**
     * Each CardChangeListenerV3 receives looperTaskMap.values(), a live view of the
     * ConcurrentHashMap rather than a snapshot; other listener types are skipped.
     */
    public final void notifyLooperTaskChanged() {
        Set<CardChangeListener> listenerSet = listenerMap.keySet();
        for (CardChangeListener cardChangeListener : listenerSet) {
            if (cardChangeListener instanceof CardChangeListenerV3) {
                ((CardChangeListenerV3) cardChangeListener).onDynamicDataLooperTaskListChange(looperTaskMap.values());
            }
        }
    }

    /**
     * A card counts as invalid when it is null, has no positive id, has empty data, or its version
     * is ahead of localVersion. For example, version 5 with localVersion 4 is invalid, so callers
     * go to the DB and the server instead of using the memory copy.
     */
    public final boolean isCardInvalid(InteractiveCardObject object) {
        if (object == null) {
            return true;
        }
        return object.getCardId() <= 0 || TextUtils.isEmpty(object.getData()) || object.version > object.localVersion;
    }

    /**
     * Rebuilds a card for CardDynamicChangeListener from memory only. Returns null if the card is
     * not in memory. Falls back to a plain copy with the given context when the dynamic data is
     * missing from memory, is empty, or parses to null; otherwise the data is merged.
     */
    public final InteractiveCardObject buildDynamicCard(String key, Map<String, String> spaceContext, long cardId) {
        InteractiveCardObject tempInteractive = cardObjectStore.getFromMemory(cardId);
        if (tempInteractive == null) {
            return null;
        }

        CardDynamicData2 tempData = dynamicDataRepository.queryMemoryByKey(key);
        if (tempData == null) {
            return cloneCardWithContext(tempInteractive, spaceContext);
        }

        String dynamicStr = tempData.getData();
        if (TextUtils.isEmpty(dynamicStr)) {
            return cloneCardWithContext(tempInteractive, spaceContext);
        }

        JSONObject dynamicJsonObj = JsonParser.parseObject(dynamicStr);
        if (dynamicJsonObj == null) {
            return cloneCardWithContext(tempInteractive, spaceContext);
        }
        return mergeDynamicData(tempInteractive, tempData, spaceContext, dynamicJsonObj);
    }

    /**
     * Produces the card that getCardInfo returns. The input object itself, not a copy, comes back
     * when the dynamic data flag is off, an argument is null, or the card has no pull config or
     * pullStrategy 0; in that last case the card's polling tasks are also removed. Otherwise the
     * result is a copy. Without memory dynamic data, the polling task follows the card's config;
     * with it, the task follows the dynamic data's config, the JSON is merged, and a refresh may
     * be queued.
     */
    public final InteractiveCardObject mergeCardDynamicData(InteractiveCardObject interactiveCardObject, CardRequestObject cardRequestObject) {

        if (!CardFeatureFlags.isCardDynamicDataEnabled() || interactiveCardObject == null || cardRequestObject == null) {
            if (debugEnabled) {
                Log.e("DataCenter", "mergeCardDynamicData: 1");
            }
            //开关关闭或参数为空
            return interactiveCardObject;
        }
        if (debugEnabled) {
            Log.e("DataCenter", "mergeCardDynamicData: cardInfo dynamicDataConfigObject = " + interactiveCardObject.dynamicDataPullConfigObject);
        }
        if (interactiveCardObject.dynamicDataPullConfigObject == null || interactiveCardObject.dynamicDataPullConfigObject.pullStrategy == 0) {
            if (debugEnabled) {
                Log.e("DataCenter", "mergeCardDynamicData: 2");
            }
            removeLooperTasksByCardId(interactiveCardObject.cardInstanceId);
            //无配置，不支持动态数据
            return interactiveCardObject;
        }

        //从内存读取动态数据
        CardDynamicData2 tempData = dynamicDataRepository.queryMemory(interactiveCardObject, cardRequestObject);
        if (debugEnabled) {
            Log.e("DataCenter", "mergeCardDynamicData: memory = " + tempData);
        }
        if (tempData == null) {
            updateLooperTaskFromCardInfo(interactiveCardObject, cardRequestObject);
            //缓存中不存在动态数据，直接返回创建卡片
            return cloneCardWithContext(interactiveCardObject, cardRequestObject.spaceContext);
        }

        //如果内存中的动态数据的 pullStratege = 1，那么就需要更新 looperTask 列表
        updateLooperTaskFromDynamic(interactiveCardObject, cardRequestObject, tempData);

        String dynamicStr = tempData.getData();
        if (TextUtils.isEmpty(dynamicStr)) {
            //动态数据为空，无法更新
            return cloneCardWithContext(interactiveCardObject, cardRequestObject.spaceContext);
        }
        JSONObject dynamicJsonObj = JsonParser.parseObject(dynamicStr);
        if (dynamicJsonObj == null) {
            //动态数据为空，无法更新
            return cloneCardWithContext(interactiveCardObject, cardRequestObject.spaceContext);
        }

        // The merge runs before checkDynamicDataNeedImmUpdate, so the returned card carries the
        // data currently in memory, while any refresh is only enqueued.
        InteractiveCardObject temp = mergeDynamicData(interactiveCardObject, tempData, cardRequestObject.spaceContext, dynamicJsonObj);
        //判断是否需要立即更新
        checkDynamicDataNeedImmUpdate(interactiveCardObject, cardRequestObject, tempData);

        return temp;
    }

    /**
     * Same fallback chain as buildDynamicCard, but the caller supplies the dynamic data and the
     * context comes from the request. ResolveCardTask and DeliverDynamicDataTask use it to answer
     * sendInteractionRequest. A null tempData yields a plain copy.
     */
    public final InteractiveCardObject buildCardFromMemory(@NonNull InteractiveCardObject tempInteractive, CardDynamicData2 tempData, @NonNull CardRequestObject cardRequestObject) {
        if (tempData == null) {
            return cloneCardWithContext(tempInteractive, cardRequestObject.spaceContext);
        }

        String dynamicStr = tempData.getData();
        if (TextUtils.isEmpty(dynamicStr)) {
            return cloneCardWithContext(tempInteractive, cardRequestObject.spaceContext);
        }

        JSONObject dynamicJsonObj = JsonParser.parseObject(dynamicStr);
        if (dynamicJsonObj == null) {
            return cloneCardWithContext(tempInteractive, cardRequestObject.spaceContext);
        }
        return mergeDynamicData(tempInteractive, tempData, cardRequestObject.spaceContext, dynamicJsonObj);
    }

    /**
     * Parses the card's public and private data and merges the dynamic JSON into each, passing the
     * dynamic object as JsonMerger.merge's first argument. The serialized results go into a copy,
     * so the stored card is left untouched. Unlike cloneCardWithContext, pullConfigModel is taken
     * from the dynamic data rather than from the card.
     */
    public final InteractiveCardObject mergeDynamicData(InteractiveCardObject interactiveCardObject, CardDynamicData2 tempData, Map<String, String> spaceContext, JSONObject dynamicJsonObj) {
        String oldCardData = interactiveCardObject.cardData;
        String oldPrivateCardData = interactiveCardObject.privateCardData;

        if (debugEnabled) {
            Log.e("DataCenter", "mergeCardDynamicData: old cardData = " + oldCardData);
            Log.e("DataCenter", "mergeCardDynamicData: old privateCardData = " + oldPrivateCardData);
        }

        JSONObject cardDataJsonObj = JsonParser.parseObject(oldCardData);
        JSONObject privateCardDataJsonObj = JsonParser.parseObject(oldPrivateCardData);

        //合并动态数据
        InteractiveCardObject temp = InteractiveCardObject.cloneInteractiveCardObject(interactiveCardObject);
        JSONObject mergeCardData = JsonMerger.merge(dynamicJsonObj, cardDataJsonObj);
        JSONObject mergePrivateCardData = JsonMerger.merge(dynamicJsonObj, privateCardDataJsonObj);
        temp.cardData = JsonParser.toJsonString(mergeCardData);
        temp.privateCardData = JsonParser.toJsonString(mergePrivateCardData);

        if (debugEnabled) {
            Log.e("DataCenter", "mergeCardDynamicData: new cardData = " + temp.cardData);
            Log.e("DataCenter", "mergeCardDynamicData: new privateCardData = " + temp.privateCardData);
        }

        // The copy's context is replaced by the one passed in, which callers take from the request
        // or from the dynamic data change.
        temp.context = spaceContext;

        //更新pullConfig
        temp.pullConfigModel = tempData.getPullConfig();
        //更新uniqKey
        temp.uniqKeyMetaList = CardKeyUtils.toMetaList(interactiveCardObject.uniqueKeyList);

        return temp;
    }

    public final InteractiveCardObject cloneCardWithContext(InteractiveCardObject interactiveCardObject, Map<String, String> spaceContext) {
        InteractiveCardObject temp = InteractiveCardObject.cloneInteractiveCardObject(interactiveCardObject);
        temp.context = spaceContext;
        //更新pullConfig
        temp.pullConfigModel = interactiveCardObject.pullConfigModel;
        //更新uniqKey
        temp.uniqKeyMetaList = CardKeyUtils.toMetaList(interactiveCardObject.uniqueKeyList);

        return temp;
    }

    /**
     * Interactive Card
     * 根据卡片的更新策略，判断是否要请求服务器更新卡片
     *
     * @param cardInfo cardInfo
     */
    public final boolean needsServerFetch(InteractiveCardObject cardInfo) {
        // True only for a non-null card whose updateStrategy is 1 and whose id is not pending. The
        // pending check keeps repeated reads of the same card from issuing another request.
        return cardInfo != null
                && cardInfo.updateStrategy == 1
                && !pendingCardIds.contains(cardInfo.cardInstanceId);
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("data center is not init, please call method init() to complete initialization！");
        }
    }

    /**
     * Queues a dynamic data refresh when the request forces one, or when the card's version
     * differs from the card version the dynamic data was stored for. For example, a card at
     * version 7 with dynamic data recorded for version 6 enqueues an update for its key, its id
     * and version 7. The card and the dynamic data must be non-null; a null request only skips the
     * forced check.
     */
    public final void checkDynamicDataNeedImmUpdate(InteractiveCardObject interactiveCardObject, CardRequestObject cardRequestObject, CardDynamicData2 dynamicData2) {
        boolean needUpdate = false;

        if (cardRequestObject != null) {
            if (cardRequestObject.refreshDynamicData) {
                // 强制刷新
                needUpdate = true;
            }
        }

        // 卡片版本和动态数据对应的卡片版本不一致时也需要更新
        if (interactiveCardObject.version != dynamicData2.getCardVersion()) {
            needUpdate = true;
        }

        if (debugEnabled && needUpdate) {
            Log.e("DataCenter", "checkDynamicDataNeedImmUpdate: update");
        }

        if (needUpdate) {
            dynamicDataRepository.enqueueUpdate(dynamicData2.getKey(), interactiveCardObject.cardInstanceId, interactiveCardObject.version, cardRequestObject);
        }
    }

    /**
     * Empties the request cache, the dynamic data database and the card store. pendingCardIds,
     * localDataCache, looperTaskMap and toastMap are left as they are.
     */
    @Override
    public void clearCard() {
        checkInitialized();
        cardRequestCache.clear();
        dynamicDataRepository.clearDatabase(true);
        cardObjectStore.deleteAll2(true);
    }

    /**
     * Synchronized on the same monitor as initialize(), so it waits for an initialization that is
     * still running.
     */
    public synchronized boolean isInitialized() {
        return initialized;
    }


    /**
     * Holder idiom: the instance is created when getInstance() first touches this class, but
     * initialize() still has to be called on it.
     */
    public static final class SingletonHolder {
        public static final InteractiveCardDataCenter INSTANCE = new InteractiveCardDataCenter();

        private SingletonHolder() {
        }
    }

    public static InteractiveCardDataCenter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Same path as updateCardDataWithCallback, with no callback.
     */
    @Override
    public void updateCardData(CardRequestObject cardRequestObject, JSONObject cardParam) {
        updateCardDataWithCallback(cardRequestObject, cardParam, null);
    }

    /**
     * Requests the card straight from the server, skipping the memory, DB and pending checks, and
     * does not mark the id as pending. The callback only logs the outcome.
     */
    public void forceGetCard(CardRequestObject cardRequestObject) {
        remoteSource.getCard(cardRequestObject, new Callback<InteractiveCardObject>() {
            @Override
            public void onSuccess(InteractiveCardObject interactiveCardObject) {
                if (interactiveCardObject != null) {
                    Logger.log("DataCenter", "force get card success, object", JsonParser.toJsonString(interactiveCardObject));
                }
            }

            @Override
            public void onFail(String code, String error) {
                Logger.log("DataCenter", "force get card fail, code:", code, ", msg:", error);
            }
        });
    }

    /**
     * Returns null for a card id whose request no getCardInfo call has cached.
     */
    public CardRequestObject getCardRequest(Long cardInstanceId) {
        return cardRequestCache.get(cardInstanceId);
    }

    @NonNull
    public DataSourceRepository<InteractiveCardObject> getCardObjectStore() {
        return cardObjectStore;
    }

    @Nullable
    public final ActionRequestParam parseInteractionParam(long cardInstanceId, @NonNull JSONObject cardParam) {
        try {
            ActionRequestParam requestParam = new ActionRequestParam();
            requestParam.cardId = cardInstanceId;
            if (cardParam.containsKey("localData")) {
                // 如果存在本地数据则更新本地数据
                requestParam.localData = cardParam.getJSONObject("localData").toJSONString();
            }

            if (requestParam.isLocalOnly()) {
                // 如果是本地数据模式，则只更新本地数据，不做交互
                localDataCache.put(requestParam.cardId, requestParam.localData);
                Logger.log("DataCenter", "only update local data, id:", String.valueOf(requestParam.cardId), ", data:", requestParam.localData);
                return null;
            }

            requestParam.requestStatusKey = cardParam.getString("requestStatusKey");
            requestParam.actionType = cardParam.getLongValue("actionType");
            requestParam.actionId = cardParam.getString("actionId");
            if (cardParam.containsKey("actionData")) {
                requestParam.actionData = cardParam.getJSONObject("actionData").toJSONString();
            }
            requestParam.beginActionText = cardParam.getString("beginActionText");
            requestParam.successActionText = cardParam.getString("successActionText");
            return requestParam;
        } catch (Exception e) {
            Logger.log("DataCenter", "update card data, json:", cardParam.toJSONString(), ", error:", e.getMessage());
            return null;
        }
    }

    /**
     * Begin text counts only for synchronous interactions, so asynchronous ones never get the
     * loading toast.
     */
    public final boolean hasBeginActionText(UserInteractionObject interactionObject) {
        if (interactionObject == null) {
            return false;
        } else {
            return interactionObject.isSync() && !TextUtils.isEmpty(interactionObject.beginActionText);
        }
    }

    /**
     * Same check as hasBeginActionText, applied to the success text.
     */
    public final boolean hasSuccessActionText(UserInteractionObject interactionObject) {
        if (interactionObject == null) {
            return false;
        } else {
            return interactionObject.isSync() && !TextUtils.isEmpty(interactionObject.successActionText);
        }
    }

    /**
     * Shows a centered long toast and records it in toastMap under the interaction, so cancelToast
     * can dismiss it later. For a loading toast whose view is a LinearLayout, a white
     * indeterminate ProgressBar is inserted at index 0, before the text. If getView() returns null
     * or another view type, or the toast is not a loading one, only the log line runs. A second
     * toast for the same interaction replaces the map entry, so only the newest can be cancelled.
     */
    public final void showToast(UserInteractionObject interactionObject, String text, boolean isLoading) {
        if (TextUtils.isEmpty(text)) {
            Logger.log("DataCenter", "toast text is empty.");
            return;
        }
        Toast toast = Toast.makeText(AppContextHolder.getInstance().getContext(), text, Toast.LENGTH_LONG);
        if (isLoading && toast.getView() instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) toast.getView();
            ProgressBar progressBar = new ProgressBar(AppContextHolder.getInstance().getContext());
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(AppContextHolder.getInstance().getContext(), android.R.color.white)));
            linearLayout.addView(progressBar, 0);
        } else {
            Logger.log("DataCenter", "toast view is not linear layout.");
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toastMap.put(interactionObject, toast);
        toast.show();
    }

    /**
     * Does nothing when the interaction has no recorded toast; otherwise cancels it and removes
     * the entry, so a repeated call does nothing.
     */
    public final void cancelToast(UserInteractionObject interactionObject) {
        Toast toast = toastMap.get(interactionObject);
        if (toast != null) {
            toast.cancel();
            toastMap.remove(interactionObject);
        }
    }

    /**
     * 若参数带有发送成功回调的key，则通过对应通道发布成功事件
     */
    public final void publishSendOutSuccess(JSONObject cardParam) {
        String callbackKey;
        if (cardParam != null) {
            callbackKey = cardParam.getString("send_out_data_success_callback_key");
        } else {
            callbackKey = null;
        }
        // Only a non-empty key publishes, sending true with an empty JSON payload on the send-out
        // success channel.
        if (!TextUtils.isEmpty(callbackKey)) {
            LightAppRuntimeReverseInterface.getInterfaceImpl()
                    .getUniqueChannel("send_out_data_success_callback_channel").publish(callbackKey, true, new JSONObject());
        }
    }

    /**
     * Records an interaction's request status ("loading", "success" or "failed") in the card's
     * local data, then re-reads the card so listeners see the change. Nothing happens when the
     * interaction has no requestStatusKey, when param is null, or when storage is switched off.
     * For example, with cached {"a":1}, key "st" and status "loading", the cache becomes
     * {"a":1,"st":"loading"}. Entries are keyed by param.cardId.
     */
    public final void updateLocalRequestStatus(CardRequestObject cardRequestObject, UserInteractionObject interactionObject, ActionRequestParam param, String status, long cardInstanceId) {
        if (StringUtils4.isEmpty(interactionObject.requestStatusKey)) {
            return;
        }
        if (param != null && DataCenterSwitch.isStorageEnabled()) {
            JSONObject resultData;
            if (localDataCache.get(param.cardId) == null) {
                resultData = new JSONObject();
            } else {
                resultData = JSON.parseObject(localDataCache.get(param.cardId));
            }
            if (resultData != null) {
                resultData.put(interactionObject.requestStatusKey, status);
                localDataCache.put(param.cardId, resultData.toJSONString());
                queryAndRefreshCard(cardRequestObject);
            }
        }
    }


    @Override
    @Deprecated
    public void refreshCardInfo(long cardInstanceId) {
        // Deprecated path: records a statistic, then requests by id alone. No request object is
        // cached, so wrapper notifications drop this card unless another call cached its request.
        DataCenterStatistics.getInstance().record("DataCenter-refreshCardInfo");
        requestCardById(cardInstanceId);
    }

    @Override
    public void refreshCardInfo(CardRequestObject requestObject) {
        requestCard(requestObject);
    }

    @Override
    public void registerListener(CardChangeListener listener) {
        checkInitialized();
        if (listener == null) {
            throw new NullPointerException("listener is null");
        }
        CardListenerWrapper listenerWrapper = new CardListenerWrapper(listener);
        // putIfAbsent makes registration idempotent: registering the same listener again keeps the
        // first wrapper and adds nothing new to the store.
        CardListenerWrapper previous = listenerMap.putIfAbsent(listener, listenerWrapper);
        if (previous == null) {
            cardObjectStore.addListener(listenerWrapper);
        }
    }

    public InteractiveCardObject getCardObjectById(long cardInstanceId) {
        checkInitialized();
        //读取内存数据，无论内存数据是否合法。
        return cardObjectStore.getFromMemory(cardInstanceId);
    }

    public String getLocalData(long cardInstanceId) {
        String localData = localDataCache.get(cardInstanceId);
        Logger.log("DataCenter", "get local data, id:", String.valueOf(cardInstanceId), ", result:", localData);
        return localData;
    }

    public String removeLocalData(long cardInstanceId) {
        return localDataCache.remove(cardInstanceId);
    }

    /**
     * Validates the arguments, then writes format data for one card version. A negative id or
     * version, formatStatus 0, or formatStatus 1 without data is rejected; id 0 passes. The memory
     * copy is used when present; otherwise the card is looked up asynchronously by id, and the
     * write happens in the query callback.
     */
    public void saveFormatData(final long cardInstanceId, final long cardVersion, final JSONObject formatData, final int formatStatus) {
        if (cardInstanceId < 0 || cardVersion < 0 || formatStatus == 0
                || (formatStatus == 1 && formatData == null)) {
            Logger.log("DataCenter", "saveFormatData invalid param, carId=", String.valueOf(cardInstanceId),
                    ", cardVersion=", String.valueOf(cardVersion),
                    ", formatStatus=", String.valueOf(formatStatus));
            return;
        }
        InteractiveCardObject localObj = cardObjectStore.getFromMemory(cardInstanceId);
        if (localObj != null) {
            writeFormatData(localObj, cardInstanceId, cardVersion, formatData, formatStatus);
        } else {
            Logger.log("DataCenter", "saveFormatData no memory obj, query db");
            cardObjectStore.queryByUniqueId2(cardInstanceId, new Callback<InteractiveCardObject>() {
                @Override
                public void onSuccess(InteractiveCardObject interactiveCardObject) {
                    writeFormatData(interactiveCardObject, cardInstanceId, cardVersion, formatData, formatStatus);
                }

                @Override
                public void onFail(String code, String error) {
                    Logger.log("DataCenter", "saveFormatData query data fail, carId=", String.valueOf(cardInstanceId));
                }
            });
        }
    }

    /**
     * Writes only when the stored card's version equals cardVersion, so format data produced for
     * another version is dropped. For instance, cardVersion 3 against a stored version 4 only
     * logs. formatData is stored as a JSON string only when given, and formatStatus always as a
     * decimal string, both through the store's update by id.
     */
    public final void writeFormatData(InteractiveCardObject localObj, final long cardInstanceId, final long cardVersion,
                                 final JSONObject formatData, final int formatStatus) {
        if (localObj == null || cardVersion != localObj.version) {
            Logger.log("DataCenter", "saveFormatData err, carId=", String.valueOf(cardInstanceId),
                    ", cardVersion=", String.valueOf(cardVersion),
                    ", local data version=", localObj == null ? "null" : String.valueOf(localObj.version));
            return;
        }
        Map<String, String> updateMap = new HashMap(4);
        if (formatData != null) {
            updateMap.put("formatData", formatData.toJSONString());
        }
        updateMap.put("formatStatus", String.valueOf(formatStatus));
        cardObjectStore.updateByUniqueId2(cardInstanceId, updateMap);
        Logger.log("DataCenter", "saveFormatData success, carId=", String.valueOf(cardInstanceId),
                ", cardVersion=", String.valueOf(cardVersion),
                ", formatStatus=", String.valueOf(formatStatus));
    }

    /**
     * Loads only the requested cards that are not already in memory. An empty list fails with code
     * 400. Null requests and ids of 0 or less are skipped, and ids become string keys, so a
     * repeated id is loaded once. If every card is already in memory, the listener gets
     * onAllInMemory and then onLoaded(0); otherwise the DB is tried next.
     */
    @Override
    public void preLoadCards(List<CardRequestObject> requestObjectList, @Nullable final CardLoadListener cardLoadListener) {
        if (CollectionUtils4.isEmpty(requestObjectList)) {
            if (cardLoadListener != null) {
                cardLoadListener.onFailed("400", "data is null.");
            }
            return;
        }
        Map<String, CardRequestObject> map = new HashMap<>(16);
        List<CardRequestObject> list = new ArrayList<>(requestObjectList);
        for (int i = 0; i < list.size(); i++) {
            CardRequestObject cardObject = list.get(i);
            if (cardObject == null || cardObject.cardInstanceId <= 0) {
                continue;
            }
            if (cardObjectStore.getFromMemory(cardObject.cardInstanceId) == null) {
                map.put(String.valueOf(cardObject.cardInstanceId), cardObject);
            }
        }
        if (map.isEmpty()) {
            if (cardLoadListener != null) {
                cardLoadListener.onAllInMemory();
                cardLoadListener.onLoaded(0);
            }
            return;
        }
        preLoadCardsFromDb(map, cardLoadListener);
    }

    /**
     * 从DB查询数据，DB中不存在的卡片再从服务器加载
     *
     * @param map              请求参数
     * @param cardLoadListener 回调
     */
    public final void preLoadCardsFromDb(@NonNull final Map<String, CardRequestObject> map, @Nullable final CardLoadListener cardLoadListener) {
        cardObjectStore.queryData(new Callback<Collection<InteractiveCardObject>>() {
            @Override
            public void onSuccess(Collection<InteractiveCardObject> dataList) {
                int size = map.size();
                if (CollectionUtils4.isEmpty(dataList)) {
                    loadCardListFromServer(new ArrayList<>(map.values()), cardLoadListener);
                    return;
                }
                for (InteractiveCardObject cardObject : dataList) {
                    if (cardObject == null) {
                        continue;
                    }
                    map.remove(String.valueOf(cardObject.cardInstanceId));
                }
                if (map.size() > 0) {
                    loadCardListFromServer(new ArrayList<>(map.values()), cardLoadListener);
                } else if (cardLoadListener != null) {
                    cardLoadListener.onLoaded(1);
                }
                if (cardLoadListener != null) {
                    cardLoadListener.onLoadedFromDb(size - map.size());
                }
            }

            @Override
            public void onFail(String code, String error) {
                if (cardLoadListener != null) {
                    cardLoadListener.onFailed(code, error);
                }
                Logger.log("DataCenter", "preLoadFromDb() error code:", code, ", msg:", error);
            }
        }, "cardInstanceId", map.keySet().toArray(new String[0]));
    }

    /**
     * 从服务器加载卡片
     *
     * @param requestList      请求
     * @param cardLoadListener 回调
     */
    public final void loadCardListFromServer(@NonNull final List<CardRequestObject> requestList, @Nullable final CardLoadListener cardLoadListener) {
        remoteSource.getCardListV2(requestList, new Callback<List<InteractiveCardObject>>() {
            @Override
            @MainThread
            public void onSuccess(List<InteractiveCardObject> objectList) {
                if (cardLoadListener != null) {
                    if (CollectionUtils4.isEmpty(objectList)) {
                        cardLoadListener.onFailed("400", "get cards from server is empty.");
                    } else {
                        cardLoadListener.onLoadedFromServer();
                        cardLoadListener.onLoaded(2);
                    }
                }
            }

            @Override
            @MainThread
            public void onFail(String code, String error) {
                if (cardLoadListener != null) {
                    cardLoadListener.onFailed(code, error);
                }
            }
        });
    }

    /**
     * A null listener is ignored rather than rejected, unlike registerListener. The stored
     * wrapper, not a new one, is removed from the store.
     */
    @Override
    public void unregisterListener(CardChangeListener listener) {
        checkInitialized();
        if (listener == null) {
            return;
        }
        CardListenerWrapper wrapper = listenerMap.remove(listener);
        if (wrapper != null) {
            cardObjectStore.removeListener(wrapper);
        }
    }

    /**
     * Deprecated lookup by id alone. The placeholder request with empty strings is cached only
     * when the card feature flag is off; when the flag is on, the call is recorded with its stack
     * trace instead, and wrapper notifications then drop the card. Returns the raw memory object,
     * which may be null or invalid, without any dynamic data merge, while refreshes run
     * asynchronously.
     */
    @Deprecated
    @Override
    public CardInfo getCardInfo(long cardInstanceId) {
        checkInitialized();

        CardRequestObject cardRequestObject = CardRequestObject.createObject(cardInstanceId, "", "");
        if (!CardFeatureFlags.isCardEnabled()) {
            cardRequestCache.put(cardInstanceId, cardRequestObject);
        } else {
            DataCenterStatistics.getInstance().record("DataCenter-getCardInfo:" + Log.getStackTraceString(new Throwable()));
        }
        InteractiveCardObject cardObject = getCardObjectById(cardInstanceId);
        if (isCardInvalid(cardObject)) {
            queryAndRefreshCard(cardRequestObject);
        } else if (needsServerFetch(cardObject)) {
            // 异步请求远程数据，有结果后，自动更新 card info 缓存
            requestCardById(cardInstanceId);
        }
        return cardObject;
    }

    /**
     * 请求卡片
     *
     * @param requestObject 卡片请求信息
     */
    public final void requestCard(CardRequestObject requestObject) {
        if (requestObject == null) {
            return;
        }
        //添加到正在请求列表
        pendingCardIds.add(requestObject.cardInstanceId);
        //请求网络并且更新数据
        remoteSource.getCard(requestObject, null);
    }

    /**
     * 请求卡片，不监听结果
     *
     * @param cardInstanceId 卡片id
     */
    @Deprecated
    public final void requestCardById(long cardInstanceId) {
        //添加到正在请求列表
        pendingCardIds.add(cardInstanceId);
        //请求网络并且更新数据
        remoteSource.getCard(cardInstanceId, null);
    }

    /**
     * 查询DB中的卡片，有效则通知监听者，无效或需要更新时请求服务器
     *
     * @param requestObject 卡片请求信息
     */
    public final void queryAndRefreshCard(final CardRequestObject requestObject) {
        if (requestObject == null) {
            return;
        }
        cardObjectStore.queryByUniqueId2(requestObject.cardInstanceId, new Callback<InteractiveCardObject>() {
            @Override
            public void onSuccess(InteractiveCardObject cardObject) {
                if (isCardInvalid(cardObject)) {
                    requestCard(requestObject);
                } else {
                    Set<CardChangeListener> listeners = listenerMap.keySet();
                    for (CardChangeListener cardChangeListener : listeners) {
                        cardChangeListener.onCardChanged(cardObject);
                    }
                    if (needsServerFetch(cardObject)) {
                        requestCard(requestObject);
                    }
                }
            }

            @Override
            public void onFail(String code, String error) {
                Logger.log("DataCenter", "queryCard(long) local data fail, code:", code, ", msg:", error);
                requestCard(requestObject);
            }
        });
    }

    /**
     * Main lookup. Null requests and ids of 0 or less return null, and aggregation requests go to
     * getAggregationCardInfo. The request is cached first, so wrapper notifications and version
     * updates can find it later. An invalid memory card starts a DB-then-server refresh, and the
     * call returns at once with whatever memory holds, possibly null; newer data arrives through
     * listeners. The returned object is the dynamic-data view from mergeCardDynamicData.
     */
    @Override
    public CardInfo getCardInfo(final CardRequestObject requestObject) {
        checkInitialized();
        if (requestObject == null) {
            return null;
        }
        if (requestObject.cardInstanceId <= 0) {
            return null;
        }
        if (requestObject instanceof AggregationCardRequestObject) {
            return getAggregationCardInfo((AggregationCardRequestObject)requestObject);
        }
        cardRequestCache.put(requestObject.cardInstanceId, requestObject);//缓存请求的数据
        InteractiveCardObject cardObject = getCardObjectById(requestObject.cardInstanceId);
        if (debugEnabled) {
            Log.e("DataCenter", "getCardInfo: interactiveCardObject = " + cardObject);
            if (cardObject != null) {
                Log.e("DataCenter", "getCardInfo: getPrivateData = " + cardObject.getPrivateData());
                Log.e("DataCenter", "getCardInfo: getData = " + cardObject.getData());
                Log.e("DataCenter", "getCardInfo: getLocalData = " + cardObject.getLocalData());
                Log.e("DataCenter", "getCardInfo: getFormatData = " + cardObject.getFormatData());
                Log.e("DataCenter", "getCardInfo: getFormatStatus = " + cardObject.getFormatStatus());
            }
        }
        if (isCardInvalid(cardObject)) {
            //本地内存数据无效，查询DB并刷新
            queryAndRefreshCard(requestObject);
        } else if (needsServerFetch(cardObject)) {
            // 异步请求远程数据，有结果后，自动更新 card info 缓存
            requestCard(requestObject);
        }

        // 支持DynamicData 功能
        InteractiveCardObject temp = mergeCardDynamicData(cardObject, requestObject);

        if (Logger.enabled && temp != null) {
            Logger.log("DataCenter", "cid = " + temp.cardInstanceId);
            Logger.log("DataCenter", "d = " + temp.getData());
            Logger.log("DataCenter", "p = " + temp.getPrivateData());
        }

        return temp;
    }


    /**
     * 批量 聚合查询卡片内容，且异步将需要刷新的卡片进行统一刷新
     *
     * @param aggregationCardRequestObject cards
     * @return AggregationCardResult
     */
    public final CardInfo getAggregationCardInfo(final AggregationCardRequestObject aggregationCardRequestObject) {
        AggregationCardResult aggregationCardResult = new AggregationCardResult(aggregationCardRequestObject.cardInstanceId);

        List<CardRequestObject> temp = new ArrayList<>();
        List<CardRequestObject> temp2 = new ArrayList<>();

        for (CardRequestObject cardRequestObject : aggregationCardRequestObject.cardRequestObjectList) {
            if (null == cardRequestObject) {
                continue;
            }
            cardRequestCache.put(cardRequestObject.cardInstanceId, cardRequestObject);
            InteractiveCardObject tempCardInfo = cardObjectStore.getFromMemory(cardRequestObject.cardInstanceId);
            if (isCardInvalid(tempCardInfo)) {
                temp.add(cardRequestObject);
            } else if (needsServerFetch(tempCardInfo)) {
                temp2.add(cardRequestObject);
            }
            aggregationCardResult.add(tempCardInfo);
        }
        if (!temp.isEmpty()) {
            queryAndNotifyCards(temp);
        }

        if (!temp2.isEmpty()) {
            requestCardList(temp2);
        }

        return aggregationCardResult;
    }

    /**
     * Bulk form of queryAndRefreshCard. sparseArray maps each id to its request, and params holds
     * the ids as strings for the DB query. Valid cards returned by the query are removed from
     * sparseArray, collected for one notification round, and re-requested if their strategy asks;
     * invalid ones are queued for the server. If the query fails, the whole input list goes to the
     * server.
     */
    public final void queryAndNotifyCards(@NonNull final List<CardRequestObject> requestObjectList) {
        if (CollectionUtils5.isEmpty(requestObjectList)) {
            return;
        }

        //1.查询数据
        final LongSparseArray<CardRequestObject> sparseArray = new LongSparseArray<>();
        String[] params = new String[requestObjectList.size()];
        int count = 0;
        for (CardRequestObject requestObject : requestObjectList) {
            if (requestObject == null) {
                continue;
            }
            sparseArray.put(requestObject.cardInstanceId, requestObject);
            params[count++] = String.valueOf(requestObject.cardInstanceId);
        }
        cardObjectStore.queryData(new Callback<Collection<InteractiveCardObject>>() {
            @Override
            public void onSuccess(Collection<InteractiveCardObject> dataList) {
                List<CardInfo> needNotifyList = new ArrayList<>();//需要通知的数据
                List<CardRequestObject> requestList = new ArrayList<>();//需要请求服务器的数据

                for (InteractiveCardObject cardObject : dataList) {
                    if (cardObject == null) {
                        continue;
                    }
                    CardRequestObject requestObject = sparseArray.get(cardObject.cardInstanceId);
                    if (isCardInvalid(cardObject)) {
                        requestList.add(requestObject);
                    } else {
                        needNotifyList.add(cardObject);
                        sparseArray.remove(cardObject.cardInstanceId);
                        if (needsServerFetch(cardObject)) {
                            requestList.add(requestObject);
                        }
                    }
                }
                if (!needNotifyList.isEmpty()) {
                    //有效的数据通知
                    Set<CardChangeListener> listeners = listenerMap.keySet();
                    for (CardChangeListener cardChangeListener : listeners) {
                        if (cardChangeListener instanceof CardChangeListenerV2) {
                            ((CardChangeListenerV2) cardChangeListener).onCardListChanged(needNotifyList);
                        } else {
                            for (CardInfo cardInfo : needNotifyList) {
                                cardChangeListener.onCardChanged(cardInfo);
                            }
                        }
                    }
                }

                // Requests still in sparseArray are queued for the server unless their id is
                // already pending.
                for (int i = 0; i < sparseArray.size(); i++) {
                    CardRequestObject cardRequestObject = sparseArray.valueAt(i);
                    if (!pendingCardIds.contains(cardRequestObject.cardInstanceId)) {
                        requestList.add(cardRequestObject);
                    }
                }

                if (!requestList.isEmpty()) {
                    requestCardList(requestList);
                }
            }

            @Override
            public void onFail(String code, String error) {
                Logger.log("DataCenter", "queryCard(long) local data fail, code:", code, ", msg:", error);
                // 查询DB失败，请求服务器数据
                requestCardList(requestObjectList);
            }
        }, "cardInstanceId", params);
    }

    /**
     * 请求多个卡片
     *
     * @param requestObjectList 卡片请求
     */
    public final void requestCardList(List<CardRequestObject> requestObjectList) {
        if (requestObjectList == null || requestObjectList.isEmpty()) {
            return;
        }

        //添加到正在请求列表，防止重复请求
        for (CardRequestObject requestObject : requestObjectList) {
            if (requestObject == null) {
                continue;
            }
            pendingCardIds.add(requestObject.cardInstanceId);
        }

        remoteSource.getCardListV2(requestObjectList, null);
    }

    /**
     * Entry point for card actions. Returns quietly on null arguments or an id of 0 or less. A
     * null param, meaning local-only data or a parse error, also ends the call. Otherwise the
     * interaction is built and InteractionTask is posted through MainHandler3, which shows the
     * toast, records the loading status and sends the request.
     */
    public void updateCardDataWithCallback(final CardRequestObject requestObject, final JSONObject cardParam, @Nullable Callback<CardInfo> callback) {
        checkInitialized();
        if (requestObject == null || cardParam == null) {
            Logger.log("DataCenter", "[updateCardData]param is null or card id illegal");
            return;
        }
        if (requestObject.cardInstanceId <= 0) {
            Logger.log("DataCenter", "[updateCardData]param is null or card id illegal");
            return;
        }
        long cardInstanceId = requestObject.cardInstanceId;
        // The dynamic data refresh is queued before the custom dispatch, so it happens even when a
        // custom handler takes over the interaction; it needs the card in memory to build the key.
        if (CardFeatureFlags.isCardDynamicDataEnabled() && requestObject.refreshDynamicData) {
            InteractiveCardObject cardInfo = cardObjectStore.getFromMemory(cardInstanceId);
            if (cardInfo != null) {
                dynamicDataRepository.enqueueUpdate(CardKeyUtils.buildKey(cardInfo, requestObject), cardInstanceId,
                        cardInfo.version, requestObject);
            }
        }
        // 自定义的Interaction事件处理[如果自定义，那么就不做默认的Interaction处理逻辑]
        if (InteractionDispatcher.getInstance().dispatch(this, cardInstanceId, cardParam)) {
            return;
        }

        ActionRequestParam param = parseInteractionParam(cardInstanceId, cardParam);

        if (param == null) {
            return;
        }
        UserInteractionObject interactionObject = UserInteractionObject.transFromParam(param, requestObject);
        if (interactionObject == null) {
            Logger.log("DataCenter", "updateCardData(CardParam) trans to object is null.");
            return;
        }
        InteractionTask task = new InteractionTask(this, interactionObject, requestObject, param, cardInstanceId, cardParam, callback);
        MainHandler3.getInstance().post(task);
    }

    @Override
    @Deprecated
    public void updateCardData(final long cardInstanceId, JSONObject cardParam) {
        updateCardData(CardRequestObject.createObject(cardInstanceId, "", ""), cardParam);
    }

    /**
     * Variant that returns the card to the caller and skips status updates and toasts. Without a
     * callback nothing happens at all. Failures are reported through the callback: -2 for an
     * uninitialized data center, null arguments or an id of 0 or less; -3 when parsing gives null,
     * including local-only data; -4 when no interaction can be built. SendInteractionCallback
     * handles the reply.
     */
    @Override
    public void sendInteractionRequest(CardRequestObject cardRequestObject, JSONObject cardParam, @Nullable final Callback<CardInfo> callback) {
        if (callback == null) {
            return;
        }
        if (!initialized || cardRequestObject == null || cardParam == null) {
            callback.onFail("-2", "param error");
            Logger.log("DataCenter", "[sendInteractionRequest]param is null or card id illegal");
            return;
        }
        if (cardRequestObject.cardInstanceId <= 0) {
            callback.onFail("-2", "param error");
            Logger.log("DataCenter", "[sendInteractionRequest]param is null or card id illegal");
            return;
        }
        long cardInstanceId = cardRequestObject.cardInstanceId;
        ActionRequestParam param = parseInteractionParam(cardInstanceId, cardParam);
        if (param == null) {
            callback.onFail("-3", "cardParam error");
            Logger.log("DataCenter", "[sendInteractionRequest]cardParam is null");
            return;
        }
        final UserInteractionObject interactionObject = UserInteractionObject.transFromParam(param, cardRequestObject);
        if (interactionObject == null) {
            callback.onFail("-4", "UserInteractionObject error");
            Logger.log("DataCenter", "sendInteractionRequest(CardParam) trans to object is null.");
            return;
        }
        remoteSource.sendInteractionRequest(interactionObject, new SendInteractionCallback(this, callback, cardRequestObject));
    }

    /**
     * Adapts the wukong callback. The value passed to onLoaded() becomes the success result; onFailed() becomes
     * the exception.
     */
    @Override
    public void preloadCards(List<CardRequestObject> requestObjectList, @Nullable final com.alibaba.wukong.Callback<Integer> callback) {
        preLoadCards(requestObjectList, new CardLoadListener() {
            @Override
            public void onLoaded(int loadType) {
                CallbackUtils.onSuccess(callback, loadType);
            }

            @Override
            public void onFailed(String code, String error) {
                CallbackUtils.onException(callback, code, error);
            }
        });
    }

    /**
     * A null callback returns without querying; otherwise the store's queryMaxVersion answers the
     * callback.
     */
    public void loadAllCardIds(final Callback<Long> callback) {
        checkInitialized();
        if (callback == null) {
            return;
        }
        cardObjectStore.queryMaxVersion(callback);
    }

    /**
     * Only clears the pending state for the given ids, so later reads can request them again;
     * cached cards, requests and local data stay. Null entries are skipped.
     */
    @Override
    public void disposeCardById(List<Long> cardInstanceIdList) {
        checkInitialized();
        if (CollectionUtils4.isEmpty(cardInstanceIdList)) {
            return;
        }

        for (Long cardInstanceId : cardInstanceIdList) {
            if (cardInstanceId != null) {
                pendingCardIds.remove(cardInstanceId);
            }
        }
    }

}
