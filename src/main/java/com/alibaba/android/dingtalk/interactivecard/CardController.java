/*
 * Manages interactive card widgets for one business type. A static registry keeps one controller
 * per bizType, and each controller records its card requests by instance id and by unique id. It
 * creates widgets through the mini widget runtime and listens on a data source whose change
 * callbacks push fresh CardInfo into the matching widgets. Aggregation requests map each child
 * instance id back to the parent request, so a change to a child reaches the parent's widgets.
 * Dynamic-data looper tasks run on a 5000 ms manager while the controller is resumed, and
 * disposeAllCard tears down the data, the widgets, the maps and the manager.
 */
package com.alibaba.android.dingtalk.interactivecard;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.alibaba.android.dingtalk.interactivecard.datacenter.LooperTask;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.AggregationCardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.doraemon.utils.Preconditions;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import unnamed.Logger;
import unnamed.CardResourceManager;
import unnamed.AlarmEvent2;
import unnamed.CardRenderParams;
import unnamed.NumberParser;
import unnamed.AlarmUploader;
import unnamed.LooperTaskManager;
import unnamed.CardStatsTracker;
import unnamed.StringUtils4;
import unnamed.InteractiveCardDataCenter;
import unnamed.CardFeatureFlags;
import unnamed.CollectionUtils6;

/**
 * 代表一组控件
 *
 */
public class CardController {

    public interface CardCallbackListener {
        void onCallbackData(String uniqueId, JSONObject data);
    }

    /**
     * Passed to createCard and handed to each CardWidget constructor, so one listener receives
     * size, error and error-view events for the widget it was given with.
     */
    public interface CardEventListener {
        /**
         * 卡片尺寸变化回调
         */
        void onSizeChanged(float width, float height);

        /**
         * 内部出现异常回调
         *
         * @param type    异常类型
         * @param code    错误码
         * @param msg     错误信息
         * @param isOnRef 是否不关闭卡片
         */
        void onException(String type, int code, String msg, boolean isOnRef);

        void onErrorViewClicked();
    }

    /**
     * Adds a size callback that carries the widget's unique id, so one listener shared by several
     * widgets can tell which one changed.
     */
    public interface CardEventV2Listener extends CardEventListener {
        /**
         * 卡片尺寸变化回调
         */
        void onSizeChanged(String uniqueId, float width, float height);
    }

    /**
     * Hook checked at the top of most methods: when AndroidInstantRuntime.support accepts the
     * method key, the call goes to ipc$dispatch with the receiver and arguments packed in an
     * Object array, and the local body is skipped.
     */
    private static transient /* synthetic */ IpChange $ipChange;
    /**
     * Copied onto each widget in createCard, so a change affects only widgets created afterwards.
     */
    public boolean enabled = true;

    /**
     * Lets pause and resume ignore repeated calls, and decides whether a newly built looper
     * manager starts at once.
     */
    public boolean resumed;
    /** 每个biz有独立的CardController */
    public final String bizType;
    /**
     * 维护数据
     */
    public final Map<Long, CardRequestObject> cardRequests = new ConcurrentHashMap<Long, CardRequestObject>();
    /**
     * 记录混合卡片请求，每个cardRequest对应一个AggregationCardRequestObject
     */
    public final Map<Long, AggregationCardRequestObject> aggregationRequests = new ConcurrentHashMap<Long, AggregationCardRequestObject>();

    /**
     * 维护所有的widget
     */
    public final Set<CardWidget> cardWidgets = Collections.newSetFromMap(new ConcurrentHashMap<CardWidget, Boolean>());
    /**
     * 记录uniqueId与请求对象的关系
     */
    public final Map<String, CardRequestObject> uniqueIdRequests = new ConcurrentHashMap<String, CardRequestObject>();
    /**
     * The change listener is registered on whatever source this holds; setDataSource moves the
     * registration when the source is replaced.
     */
    public CardDataSource dataSource;
    /**
     * Replaced as a whole by onDynamicDataLooperTaskListChange and read again by handleLooperTasks
     * on every tick, so a new list takes effect on the next tick without restarting the manager.
     */
    public Collection<LooperTask> looperTasks;
    /**
     * Built lazily when a non-empty task list arrives. It is set back to null when the list
     * empties or when disposeAllCard runs.
     */
    public LooperTaskManager looperTaskManager;
    /**
     * Process-wide registry keyed by bizType. Entries are added in getOrCreate and removed in
     * disposeController.
     */
    public final static ConcurrentHashMap<String, CardController> controllers = new ConcurrentHashMap<String, CardController>();

    /**
     * The listener is registered before the controller is placed in the registry, so a controller
     * that loses the race in getOrCreate must unregister it again.
     */
    public CardController(String bizType, CardDataSource cardDataSource) {
        this.bizType = bizType;
        // 未指定数据源时使用默认数据中心
        if (cardDataSource == null) {
            // A null source falls back to the shared default data center, which is also what
            // getInstance relies on.
            dataSource = InteractiveCardDataCenter.getInstance();
        } else {
            dataSource = cardDataSource;
        }
        dataSource.registerListener(cardChangeListener);
    }

    /**
     * Clears the shared data center and resource manager; the per-controller request maps and
     * widgets are left untouched.
     */
    public static void clearAllCards() {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-1884406809")) {
            $ipChange.ipc$dispatch("-1884406809", new Object[0]);
        } else {
            InteractiveCardDataCenter.getInstance().clearCard();
            CardResourceManager.getInstance().clear();
        }
    }

    /**
     * Removing the entry first means a later getOrCreate with the same bizType builds a fresh
     * controller instead of reusing the disposed one.
     */
    public static void disposeController(String bizType) {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "1185950414")) {
            $ipChange.ipc$dispatch("1185950414", new Object[]{bizType});
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so either throws
        // IllegalArgumentException.
        if (TextUtils.isEmpty(bizType)) {
            throw new IllegalArgumentException("bizType is null or empty");
        } else {
            CardController c = controllers.remove(bizType);
            if (c != null) {
                c.disposeAllCard();
            }
        }
    }

    /**
     * 获取CardController
     */
    public static CardController getOrCreate(String bizType, CardDataSource cardDataSource) {
        // Returns the existing controller for bizType, creating it on first use. When a controller
        // already exists, the cardDataSource argument is ignored.
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "831060508")) {
            return (CardController) $ipChange.ipc$dispatch("831060508", new Object[]{bizType, cardDataSource});
        }
        if (TextUtils.isEmpty(bizType)) {
            throw new IllegalArgumentException("bizType is null or empty");
        }
        // The plain get avoids building a controller on the common path. putIfAbsent settles
        // concurrent creation: if another thread stored one first, this instance's listener is
        // removed from its source and the stored controller is returned, so only one controller
        // per bizType receives data callbacks.
        CardController c = controllers.get(bizType);
        if (c == null) {
            Logger.log("CardController", "create CardController. bizType=", bizType);
            c = new CardController(bizType, cardDataSource);
            CardController old = controllers.putIfAbsent(bizType, c);
            if (old != null) {
                c.dataSource.unregisterListener(c.cardChangeListener);
                c = old;
            }
        }
        return c;
    }

    /**
     * 获取CardController
     */
    public static CardController getInstance(String bizType) {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-995905225")) {
            return (CardController) $ipChange.ipc$dispatch("-995905225", new Object[]{bizType});
        }
        // With a null source, a controller created here uses the default data center; an existing
        // controller keeps whatever source it already has.
        return getOrCreate(bizType, null);
    }

    /**
     * Unlike clearAllCards, this leaves the resource manager alone and also releases the logger.
     */
    public static void releaseResources() {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-908947802")) {
            $ipChange.ipc$dispatch("-908947802", new Object[0]);
            return;
        }
        InteractiveCardDataCenter.getInstance().clearCard();
        Logger.release();
    }

    public static boolean isLocalDataEnabled() {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "1931535054")) {
            return ((Boolean) $ipChange.ipc$dispatch("1931535054", new Object[0])).booleanValue();
        }
        // Local data counts as enabled exactly when the default data center reports it is
        // initialized.
        return InteractiveCardDataCenter.getInstance().isInitialized();
    }

    /**
     * 设置新建卡片的启用状态
     */
    public void setEnabled(boolean enabled) {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-577714261")) {
            $ipChange.ipc$dispatch("-577714261", new Object[]{this, enabled});
        } else {
            this.enabled = enabled;
        }
    }

    /**
     * 暂停定时任务
     */
    public void pause() {
        // No-op when already paused. The looper manager is stopped but kept, so resume can restart
        // the same manager.
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-1401012322")) {
            $ipChange.ipc$dispatch("-1401012322", new Object[]{this});
        } else if (!resumed) {
        } else {
            if (Logger.isDebugEnabled()) {
                Log.e("CardController", "pause: this = " + this + ",mBizType = " + this.bizType);
            }
            resumed = false;
            if (looperTaskManager != null) {
                looperTaskManager.stop();
            }
        }
    }

    /**
     * 恢复定时任务
     */
    public void resume() {
        // No-op when already resumed. If no manager exists yet, the flag alone makes a manager
        // created later start immediately.
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "1166077481")) {
            $ipChange.ipc$dispatch("1166077481", new Object[]{this});
        } else if (resumed) {
        } else {
            if (Logger.isDebugEnabled()) {
                Log.e("CardController", "resume: this = " + this + ",mBizType = " + this.bizType);
            }
            resumed = true;
            if (looperTaskManager != null) {
                looperTaskManager.start();
            }
        }
    }

    public void handleCardEvent(long appId, long cardId, JSONObject result, int callResultType) {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-2126882645")) {
            $ipChange.ipc$dispatch("-2126882645", new Object[]{this, appId, cardId, result, callResultType});
            return;
        }
        // Only the default data center can store formatted event results; with any other source
        // the event is dropped.
        if (dataSource instanceof InteractiveCardDataCenter) {
            InteractiveCardDataCenter dataCenter = (InteractiveCardDataCenter) dataSource;
            dataCenter.saveFormatData(appId, cardId, result, callResultType);
        }
    }

    /**
     * 设置新的数据源
     */
    public void setDataSource(CardDataSource cardDataSource) {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-1366272210")) {
            $ipChange.ipc$dispatch("-1366272210", new Object[]{this, cardDataSource});
            return;
        }
        // The listener is unregistered from the old source before the field changes, so the old
        // source stops delivering callbacks. Registered requests and existing widgets are kept as
        // they are.
        dataSource.unregisterListener(cardChangeListener);
        this.dataSource = cardDataSource;
        dataSource.registerListener(cardChangeListener);
    }

    /**
     * 预加载卡片数据
     */
    public static void preLoadCards(List<CardRequestObject> reqObjects, CardLoadListener listener) {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "1029544233")) {
            $ipChange.ipc$dispatch("1029544233", new Object[]{reqObjects, listener});
            return;
        }
        // Always goes to the default data center, whatever source any controller uses.
        InteractiveCardDataCenter.getInstance().preLoadCards(reqObjects, listener);
    }

    /**
     * 更新数据
     */
    public void updateCardDataByUniqueId(String cardUniqueId, JSONObject cardData) {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "948729011")) {
            $ipChange.ipc$dispatch("948729011", new Object[]{this, cardUniqueId, cardData});
        } else {
            // An unknown unique id only logs the current map contents and returns.
            CardRequestObject req = uniqueIdRequests.get(cardUniqueId);
            if (req == null) {
                Logger.log("CardController", StringUtils4.concat("[updateCardData]cardId=null", " uniqueId=", cardUniqueId, " map=", uniqueIdRequests.toString()));
            } else {
                // With the wave service available, the whole request is passed; otherwise only its
                // instance id identifies the card.
                if (CardFeatureFlags.isWaveServiceAvailable()) {
                    dataSource.updateCardData(req, cardData);
                } else {
                    dataSource.updateCardData(req.cardInstanceId, cardData);
                }
            }
        }
    }

    /**
     * 注册控件
     */
    public void registerCardRequest(String uniqueId, CardRequestObject requestObject) {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-1063118878")) {
            $ipChange.ipc$dispatch("-1063118878", new Object[]{this, uniqueId, requestObject});
            return;
        }
        // The same request is stored under its instance id and under the unique id; a repeat call
        // with either key replaces the earlier entry. Several unique ids may point to one instance
        // id, and requestObject must be non-null.
        cardRequests.put(requestObject.cardInstanceId, requestObject);
        uniqueIdRequests.put(uniqueId, requestObject);
    }

    //卡片创建失败上报
    public final void reportCreateFailure(long cardId, CardRenderParams params) {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-463316723")) {
            $ipChange.ipc$dispatch("-463316723", new Object[]{this, cardId, params});
            return;
        }
        // Builds and uploads an alarm with code 2201 in module interactivecard, carrying the card
        // id, render size and unique id as string arguments.
        AlarmEvent2 event = new AlarmEvent2();
        HashMap<String, String> map = new HashMap<String, String>(8);
        map.put("cardId", String.valueOf(cardId));
        map.put("width", String.valueOf(params.width));
        map.put("height", String.valueOf(params.height));
        map.put("uniqueId", params.uniqueId);
        event.args = map;
        event.module = "interactivecard";
        event.code = 2201;
        event.message = "CardController创建卡片失败";
        AlarmUploader.getInstance().upload(event);
    }

    /**
     * 创建卡片
     *
     * @return 返回控件
     */
    public CardWidget createCard(Context context, @NonNull CardRequestObject reqObject, CardRenderParams cardWidgetParam, CardEventListener widgetListener) {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-1920270342")) {
            return (CardWidget) $ipChange.ipc$dispatch("-1920270342", new Object[]{this, context, reqObject, cardWidgetParam, widgetListener});
        }
        // The unique id is checked here because it keys uniqueIdRequests and is read again by
        // reportCreateFailure.
        Preconditions.checkNotNull(context, "context is null");
        Preconditions.checkNotNull(reqObject, "reqObject is null");
        Preconditions.checkNotNull(cardWidgetParam, "cardWidgetParam is null");
        Preconditions.checkArgument(cardWidgetParam.uniqueId != null, "cardWidgetParam's uniqueId is null");
        Logger.log("CardController", "[createCard]reqObject=", reqObject.toString(), " cardWidgetParam=", cardWidgetParam.toString());
        // Registration happens before any widget exists, so the request stays registered even when
        // creation fails and null is returned.
        registerCardRequest(cardWidgetParam.uniqueId, reqObject);
        // Each child instance id maps to the parent request. For example, a parent with id 100 and
        // children 1 and 2 gives cardRequests {100} and aggregationRequests {1→parent, 2→parent}.
        // A change reported for card 1 is then redirected to the parent's widgets. Null children
        // are skipped.
        if (reqObject instanceof AggregationCardRequestObject) {
            //混合卡片独立维护cardRequest
            AggregationCardRequestObject aggregationReq = (AggregationCardRequestObject) reqObject;
            List<CardRequestObject> reqList = aggregationReq.cardRequestObjectList;
            if (reqList != null) {
                for (CardRequestObject newReq : reqList) {
                    if (newReq != null) {
                        aggregationRequests.put(newReq.cardInstanceId, aggregationReq);
                    }
                }
            }
        }
        // When the source has no info yet, the info carried on the request is used. If that is
        // also null, createCardWidget shows the empty state.
        CardInfo cardInfo = dataSource.getCardInfo(reqObject);
        if (cardInfo != null) {
            Logger.log("CardController", "[createCard.cardInfo]cardId=", String.valueOf(cardInfo.getCardId()), " info.appId=", cardInfo.getAppId(reqObject.platform),
                    " info.widgetName=", cardInfo.getWidgetName(reqObject.platform), "data = " + TextUtils.isEmpty(cardInfo.getData()));
        } else {
            Logger.log("CardController", "[createCard.cardInfo]cardInfo=null");
            cardInfo = reqObject.mCardInfo;
        }
        CardWidget widget = createCardWidget(context, cardInfo, cardWidgetParam, widgetListener);
        // A null widget means the runtime returned no mini widget. The failure is reported and the
        // caller gets null.
        if (widget == null) {
            reportCreateFailure(reqObject.cardInstanceId, cardWidgetParam);
            return null;
        }
        // The listener callbacks match widgets by cardInstanceId and re-query data with
        // requestObject, so both must be set before the widget is added to cardWidgets.
        widget.requestObject = reqObject;
        widget.cardInstanceId = reqObject.cardInstanceId;
        widget.widgetParams = cardWidgetParam;

        widget.enabled = enabled;
        cardWidgets.add(widget);
        return widget;
    }

    public final CardWidget createCardWidget(Context context, CardInfo cardInfo, CardRenderParams cardWidgetParam, CardEventListener widgetListener) {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "628623931")) {
            return (CardWidget) $ipChange.ipc$dispatch("628623931", new Object[]{this, context, cardInfo, cardWidgetParam, widgetListener});
        }

        IMiniWidget miniWidget;
        // When the render params pass the readiness check, the mini widget is requested with a
        // Bundle whose renderMode is "dx"; otherwise the no-argument factory is used.
        if (CardFeatureFlags.isCardReady(cardWidgetParam)) {
            //创建控件，增加"dx"模式参数
            Bundle createParams = new Bundle();
            createParams.putString("renderMode", "dx");
            miniWidget = LightAppRuntimeReverseInterface.getInterfaceImpl().getMiniWidgetInstance(context, createParams);
        } else {
            miniWidget = LightAppRuntimeReverseInterface.getInterfaceImpl().getMiniWidgetInstance(context);
        }
        if (miniWidget == null) {
            return null;
        }
        // The widget keeps a reference to this controller and the listener, and copies the
        // logger's debug state.
        CardWidget widget = new CardWidget(miniWidget, this, widgetListener);
        widget.setDebugEnabled(Logger.isDebugEnabled());
        //绑定数据
        if (cardInfo != null) {
            widget.bind(cardInfo, cardWidgetParam);
            CardStatsTracker.start("card_data_rate");
        } else {
            // Binding still runs with null info so the widget receives its render params. The
            // missing data is then recorded as a loading error and a failed data-rate sample
            // before the empty state is shown.
            widget.bind(null, cardWidgetParam);
            CardStatsTracker.error("card_loading", "createCardDataNull", 1.0);
            CardStatsTracker.fail("card_data_rate", null, "createCardDataNull");
            widget.showEmptyState();
        }
        return widget;
    }

    /**
     * 释放所有数据与控件
     */
    public void disposeAllCard() {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-1769211388")) {
            $ipChange.ipc$dispatch("-1769211388", new Object[]{this});
            return;
        }
        Logger.log("CardController", "[disposeAllCard] bizType=", bizType);
        // Unregistering first stops change callbacks from touching widgets while they are being
        // disposed and the maps cleared.
        dataSource.unregisterListener(cardChangeListener);
        dataSource.disposeCardById(new ArrayList<Long>(cardRequests.keySet()));
        // Aggregation keys are child instance ids, so the child cards are disposed by id alongside
        // the registered instance ids.
        dataSource.disposeCardById(new ArrayList<Long>(aggregationRequests.keySet()));
        for (CardWidget widget : cardWidgets) {
            widget.dispose();
        }
        // Local data is removed only when the animation flag is on and either the platform flag is
        // off or the source is the default data center. Only cardRequests keys are handled here,
        // not child ids.
        if (CardFeatureFlags.isCardAnimEnabled() && (!CardFeatureFlags.isPlatformEnabled() || dataSource instanceof InteractiveCardDataCenter)) {
            DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();
            sb.append("remove local data: ");
            for (Long cardId : cardRequests.keySet()) {
                InteractiveCardDataCenter dataCenter = InteractiveCardDataCenter.getInstance();
                // A non-null return from removeLocalData is logged as success and null as fail;
                // each card adds one bracketed entry to the log line.
                String removed = dataCenter.removeLocalData(NumberParser.toLong(cardId));
                sb.append("[cardId, ")
                        .append(cardId).append(" remove status: ")
                        .append(removed != null ? "success]" : "fail]");
            }
            Logger.log("CardController", sb.toString());
        }
        // Clearing happens after disposal because the disposal steps above read these maps.
        cardRequests.clear();
        aggregationRequests.clear();
        uniqueIdRequests.clear();
        cardWidgets.clear();
        if (looperTaskManager != null) {
            looperTaskManager.stop();
            looperTaskManager = null;
        }
    }

    /**
     * 以唯一标识查询cardWidget
     */
    @NotNull
    public final List<CardWidget> findCardWidgets(String uniqueKey) {
        // Linear scan over every widget that returns a new list, which is empty when nothing
        // matches. Several widgets may share one unique key, and uniqueKey must be non-null
        // because it is the receiver of equals.
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-312868076")) {
            return (List) $ipChange.ipc$dispatch("-312868076", new Object[]{this, uniqueKey});
        }

        Set cardWidgets = this.cardWidgets;
        if (Logger.isDebugEnabled()) {
            Log.e("CardController", "findCardWidget: uniqueKey = " + uniqueKey + ",size = " + cardWidgets.size() + ",mBizType = " + bizType + ",this = " + this);
        }
        List<CardWidget> list = new ArrayList<CardWidget>();
        for (Object o : cardWidgets) {
            CardWidget cardWidget = (CardWidget) o;
            if (uniqueKey.equals(cardWidget.getUniqueKey())) {
                list.add(cardWidget);
            }
        }
        return list;
    }

    /**
     * 以唯一标识查询实例id
     *
     * @return 返回实例id
     */
    public Long getCardInstanceId(String uniqueId) {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-1287492050")) {
            return (Long) $ipChange.ipc$dispatch("-1287492050", new Object[]{this, uniqueId});
        }
        // Returns a boxed Long, or null when the unique id was never registered.
        CardRequestObject requestObject = uniqueIdRequests.get(uniqueId);
        return requestObject != null ? Long.valueOf(requestObject.cardInstanceId) : null;
    }

    /**
     * 以唯一标识查询卡片信息
     */
    public CardInfo getCardInfoFromUniqueId(String uniqueId) {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-588145530")) {
            return (CardInfo) $ipChange.ipc$dispatch("-588145530", new Object[]{this, uniqueId});
        }
        // An unknown unique id logs the map and returns null.
        CardRequestObject requestObject = uniqueIdRequests.get(uniqueId);
        if (requestObject == null) {
            Logger.log("CardController", StringUtils4.concat("[getCardInfoFromUniqueId]cardId=null", " uniqueId=", uniqueId, " map=", uniqueIdRequests.toString()));
            return null;
        }
        CardInfo cardInfo;
        // If the registered request's instance id is a child of an aggregation, the info is
        // fetched for the whole aggregation request instead.
        AggregationCardRequestObject aggregationReq = aggregationRequests.get(requestObject.cardInstanceId);
        if (aggregationReq != null) {
            cardInfo = dataSource.getCardInfo(aggregationReq);
        } else {
            cardInfo = dataSource.getCardInfo(requestObject);
        }
        return cardInfo;
    }

    public CardInfo getCardInfo(CardRequestObject reqObject) {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "2135350937")) {
            return (CardInfo) $ipChange.ipc$dispatch("2135350937", new Object[]{this, reqObject});
        }
        // Passes straight through to the current data source, with no registration or aggregation
        // lookup.
        return dataSource.getCardInfo(reqObject);
    }

    public final void handleLooperTasks() {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "898255988")) {
            $ipChange.ipc$dispatch("898255988", new Object[]{this});
            return;
        }
        // Runs on each manager tick with the task collection most recently stored by the listener.
        Collection<LooperTask> looperTaskCollection = this.looperTasks;
        if (Logger.isDebugEnabled()) {
            Log.e("CardController", "handlerLooperTask size = " + (looperTaskCollection != null ? looperTaskCollection.size() : 0) + ",this = " + this);
        }
        // A task runs only when it allows itself to run and at least one widget with its unique
        // key is ready. A task whose cards are not yet ready waits for a later tick.
        for (LooperTask task : looperTaskCollection) {
            List<CardWidget> cardWidgetList = findCardWidgets(task.getUniqueKey());
            if (task.isAllowRun() && isAnyCardReady(cardWidgetList)) {
                if (Logger.isDebugEnabled()) {
                    Log.e("CardController", "handlerLooperTask: " + task.getUniqueKey());
                }
                task.run();
            }
        }
    }

    public final boolean isAnyCardReady(List<CardWidget> cardWidgetList) {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "-288653075")) {
            return ((Boolean) $ipChange.ipc$dispatch("-288653075", new Object[]{this, cardWidgetList})).booleanValue();
        }
        // Returns false for a null or empty list; otherwise it stops at the first ready widget.
        if (CollectionUtils6.isEmpty(cardWidgetList)) {
            return false;
        }
        for (CardWidget cardWidget : cardWidgetList) {
            if (cardWidget.isReady()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 触发定时任务
     */
    public void startLooperTask() {
        IpChange $ipChange = CardController.$ipChange;
        if (AndroidInstantRuntime.support($ipChange, "684585124")) {
            $ipChange.ipc$dispatch("684585124", new Object[]{this});
        } else if (looperTaskManager != null) {
            looperTaskManager.trigger();
        }
    }

    /**
     * One instance per controller. Registered in the constructor and setDataSource and removed in
     * disposeAllCard and by the losing side in getOrCreate, its callbacks read this controller's
     * maps and widgets.
     */
    public final CardChangeListenerV3 cardChangeListener = new CardChangeListenerV3() {
        private static transient /* synthetic */ IpChange $ipChange;

        @Override
        public void onCardChanged(CardInfo cardInfo) {
            IpChange $ipChange = this.$ipChange;
            if (AndroidInstantRuntime.support($ipChange, "-1600979802")) {
                $ipChange.ipc$dispatch("-1600979802", new Object[]{this, cardInfo});
            } else if (cardInfo == null) {
            } else {
                // Resolves which widget id to update. For child card 1 of parent 100, cardId
                // becomes 100, the info is re-queried for the whole aggregation, and the request
                // comes from the aggregation for id 100. A card that is neither a child nor in
                // cardRequests is dropped.
                long cardId = cardInfo.getCardId();
                AggregationCardRequestObject aggregationReq = aggregationRequests.get(cardId);
                CardRequestObject request = null;
                if (aggregationReq != null) {
                    //如果是混合卡片，用混合卡片的实例id去查询控件，然后传混合卡片
                    cardId = aggregationReq.cardInstanceId;
                    cardInfo = dataSource.getCardInfo(aggregationReq);
                    request = aggregationReq.getCardRequestObject(cardId);
                } else if (!cardRequests.containsKey(cardId)) {
                    //未注册的卡片直接丢弃
                    return;
                }
                // Used for plain registered cards, and for aggregations when getCardRequestObject
                // gives null.
                if (request == null) {
                    request = cardRequests.get(cardId);
                }
                Logger.log("CardController", "[onCardListChanged]cardInfo=", cardInfo.toString());
                // Every widget sharing the resolved id is updated. With the dynamic-data flag on,
                // each widget re-queries using its own request, so widgets with one id can receive
                // different info; a null result leaves that widget untouched.
                for (CardWidget cardWidget : cardWidgets) {
                    if (cardWidget.cardInstanceId == cardId) {
                        CardInfo target = cardInfo;
                        if (CardFeatureFlags.isCardDynamicDataEnabled()) {
                            target = dataSource.getCardInfo(cardWidget.requestObject);
                        }
                        if (target != null) {
                            if (CardFeatureFlags.isWaveServiceAvailable()) {
                                cardWidget.updateCard(request, target);
                            } else {
                                cardWidget.updateCardInfo(cardId, target);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onCardListChanged(List<CardInfo> cardInfoList) {
            IpChange $ipChange = this.$ipChange;
            if (AndroidInstantRuntime.support($ipChange, "-213354357")) {
                $ipChange.ipc$dispatch("-213354357", new Object[]{this, cardInfoList});
                return;
            }
            // Null or empty lists are ignored. Other entries are first resolved into newList and
            // newListRequests, keyed by the widget-side instance id.
            if (cardInfoList != null && !cardInfoList.isEmpty()) {
                //按实例id记录卡片信息与对应的请求对象
                LongSparseArray<CardInfo> newList = new LongSparseArray<CardInfo>();
                LongSparseArray<CardRequestObject> newListRequests = new LongSparseArray<CardRequestObject>();
                for (CardInfo cardInfo : cardInfoList) {
                    if (cardInfo == null) {
                        continue;
                    }
                    long cardId = cardInfo.getCardId();
                    AggregationCardRequestObject aggregationReq = aggregationRequests.get(cardId);
                    if (aggregationReq != null) {
                        cardId = aggregationReq.cardInstanceId;
                        // Only the first child of a given aggregation in the list triggers a
                        // getCardInfo query. With children 1 and 2 of parent 100 there is one
                        // query, stored as newList {100→info}, and the request under 100 is
                        // written each time.
                        if (newList.indexOfKey(cardId) < 0) {
                            newList.put(cardId, dataSource.getCardInfo(aggregationReq));
                        }
                        newListRequests.put(cardId, aggregationReq.getCardRequestObject(cardId));
                    } else if (cardRequests.containsKey(cardId)) {
                        newList.put(cardId, cardInfo);
                        newListRequests.put(cardId, cardRequests.get(cardId));
                    }
                }
                // This branch matches widgets by the card id from the list, with the same
                // aggregation redirect used to build newList.
                if (CardFeatureFlags.isCardDynamicDataEnabled()) {
                    for (CardInfo cardInfo : cardInfoList) {
                        if (cardInfo == null) {
                            continue;
                        }
                        // Resolves the child-to-parent id the same way as the loop above, then
                        // re-queries each matching widget with its own request; null results are
                        // skipped.
                        long matchId = cardInfo.getCardId();
                        AggregationCardRequestObject matchAggregation = aggregationRequests.get(matchId);
                        if (matchAggregation != null) {
                            matchId = matchAggregation.cardInstanceId;
                        }
                        for (CardWidget widget : cardWidgets) {
                            if (widget.cardInstanceId == matchId) {
                                CardInfo target = dataSource.getCardInfo(widget.requestObject);
                                if (target != null) {
                                    widget.updateCard(widget.requestObject, target);
                                }
                            }
                        }
                    }
                } else {
                    // Each widget looks up its own instance id in newList, so one pass updates
                    // every widget of every changed card. Widgets without an entry are not
                    // touched.
                    for (CardWidget widget : cardWidgets) {
                        CardInfo cardInfo = newList.get(widget.cardInstanceId);
                        if (cardInfo != null) {
                            //更新cardId对应的所有控件
                            if (CardFeatureFlags.isWaveServiceAvailable()) {
                                CardRequestObject requestObject = newListRequests.get(widget.cardInstanceId);
                                widget.updateCard(requestObject, cardInfo);
                            } else {
                                widget.updateCardInfo(widget.cardInstanceId, cardInfo);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onDynamicDataChange(String uniqueId, long version) {
            IpChange $ipChange = this.$ipChange;
            if (AndroidInstantRuntime.support($ipChange, "1954637171")) {
                $ipChange.ipc$dispatch("1954637171", new Object[]{this, uniqueId, version});
            } else {
                // Every widget whose unique key equals uniqueId is re-queried with its own request
                // and updated through the request-based path.
                for (CardWidget widget : cardWidgets) {
                    if (uniqueId.equals(widget.getUniqueKey())) {
                        CardRequestObject requestObject = widget.requestObject;
                        CardInfo target = dataSource.getCardInfo(requestObject);
                        widget.updateCard(requestObject, target);
                    }
                }
            }
        }

        @Override
        public void onDynamicDataLooperTaskListChange(Collection<LooperTask> collection) {
            IpChange $ipChange = this.$ipChange;
            if (AndroidInstantRuntime.support($ipChange, "-324200316")) {
                $ipChange.ipc$dispatch("-324200316", new Object[]{this, collection});
                return;
            }
            // The list is stored before the emptiness check, so handleLooperTasks always sees the
            // latest collection. A null or empty list stops and drops the manager.
            looperTasks = collection;
            if (collection == null || collection.size() <= 0) {
                if (looperTaskManager != null) {
                    //维护定时任务
                    looperTaskManager.stop();
                    looperTaskManager = null;
                }
                return;
            }
            if (Logger.isDebugEnabled()) {
                Log.e("CardController", "onDynamicDataLooperTaskListChange: mLooperTaskManager = " + looperTaskManager + ",this = " + CardController.this + ",mBizType = " + bizType);
            }

            // An existing manager is kept and picks up the new list through looperTasks on its
            // next tick. A new one calls handleLooperTasks every 5000 ms and is started only while
            // resumed; otherwise resume starts it later.
            if (looperTaskManager == null) {
                looperTaskManager = new LooperTaskManager(5000L, new Runnable() {
                    private static transient /* synthetic */ IpChange $ipChange;

                    @Override
                    public void run() {
                        IpChange $ipChange = this.$ipChange;
                        if (AndroidInstantRuntime.support($ipChange, "1308257155")) {
                            $ipChange.ipc$dispatch("1308257155", new Object[]{this});
                        } else {
                            handleLooperTasks();
                        }
                    }
                });
                if (resumed) {
                    looperTaskManager.start();
                }
            }
        }
    };
}
