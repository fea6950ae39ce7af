/*
 * Keeps one card controller per business type and drives the card widgets it creates through
 * fetching, refreshing, showing, hiding and release. Widgets are built from a request plus render
 * params and seeded with a cached model; if nothing is cached, an async fetch is started. When the
 * fetch returns, or the card service reports changed cards, the work is posted to the UI thread
 * and every widget whose card id matches, or which aggregates that card, is refreshed once.
 * start/stop and pause/resume toggle flags that decide when all widgets are shown or hidden. The
 * constructor registers the instance as card listener, visibility handler and event handler, and
 * release undoes all three before freeing the widgets and clearing the local data of each space
 * they used.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.interactivecard.CardLoadListener;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.wave.WaveCardSDKManager;
import com.alibaba.android.dingtalk.wave.WaveDurboCardEventHandler;
import com.alibaba.android.dingtalk.wave.card.IWaveCardController;
import com.alibaba.android.dingtalk.wave.card.IWaveCardEventListener;
import com.alibaba.android.dingtalk.wave.card.IWaveCardWidget;
import com.alibaba.android.dingtalk.wave.card.WaveCardWidget;
import com.alibaba.wukong.CallbackUtils;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.dingtalk.nest.core.NestError;
import com.dingtalk.nest.wave_card.ServiceWaveCard;
import com.dingtalk.nest.wave_card.WaveCardChangeModel;
import com.dingtalk.nest.wave_card.WaveCardCheckVisibleCallBack;
import com.dingtalk.nest.wave_card.WaveCardEventCallBack;
import com.dingtalk.nest.wave_card.WaveCardEventInfo;
import com.dingtalk.nest.wave_card.WaveCardModel;
import com.dingtalk.nest.wave_card.WaveCardModelChangeListener;
import com.dingtalk.nest.wave_card.WaveCardModelListCallBack;
import com.dingtalk.nest.wave_card.WaveCardParam;
import com.dingtalk.nest.wave_card.WaveCardSpaceInfo;
import com.dingtalk.nest.wave_card.WaveCardUniqueInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class WaveCardController implements IWaveCardController,
                                           WaveCardModelChangeListener,
                                           WaveCardSDKManager.CardVisibleHandler,
                                           WaveDurboCardEventHandler {

    /**
     * Registry read by getController; release removes the controller from it by value, so a later
     * getController call for the same bizType builds a fresh controller.
     */
    public final static ConcurrentHashMap<String, WaveCardController> controllersByBizType = new ConcurrentHashMap();

    /**
     * Incremented under the class lock in the constructor and never reset, so each new controller
     * gets the next number as its key: the third controller built gets "3".
     */
    public static int instanceCounter = 0;
    @NonNull
    public ServiceWaveCard cardService;
    // 包含的卡片Widgets
    @NonNull
    public List<WaveCardWidget> widgets;

    // controller 是否started
    public boolean started;
    // controller 是否resumed
    public boolean resumed;

    /**
     * Read once when the controller is built, so changing the config afterwards does not affect
     * the Log.e calls of an existing controller.
     */
    public boolean logEnabled = ConfInfo.isLogEnabled();

    /**
     * 传给每个 widget 的共享索引表。
     */
    @NonNull
    public HashMap<String, Integer> widgetIndexMap = new HashMap<String, Integer>();
    // 卡片事件处理器区分标识
    public final String controllerKey;

    // widgets 是否处于展示状态
    public boolean visible;

    /**
     * Returns the shared controller for a business type, creating it on first use; a null or empty
     * bizType throws IllegalArgumentException.
     */
    public static WaveCardController getController(String bizType) {
        // When the runtime reports support for this method's id, the call is routed to
        // ipc$dispatch and the body below is skipped; every method here begins with the same
        // guard.
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1066194632")) {
            return (WaveCardController) ipChange.ipc$dispatch("-1066194632", new Object[]{bizType});
        }
        if (TextUtils.isEmpty(bizType)) {
            throw new IllegalArgumentException("bizType is null or empty");
        }
        WaveCardController controller = controllersByBizType.get(bizType);
        if (controller == null) {
            WaveLog.d("controller", "create WaveCardController. bizType=", bizType);
            controller = new WaveCardController();
            // putIfAbsent makes racing callers agree on one controller: if another thread stored
            // one first, that instance is returned and the one built here is dropped.
            WaveCardController old = controllersByBizType.putIfAbsent(bizType, controller);
            if (old != null) {
                controller = old;
            }
        }
        return controller;
    }

    @Deprecated
    public static void preLoadCards(List<CardRequestObject> data, CardLoadListener cardLoadListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "108201263")) {
            ipChange.ipc$dispatch("108201263", new Object[]{data, cardLoadListener});
            return;
        }
        if (CollectionHelper.isEmpty(data)) {
            if (cardLoadListener != null) {
                cardLoadListener.onFailed("400", "data is null.");
            }
            return;
        }

        WaveLog.d("controller", "preLoadCards size = " + data.size());
        ArrayList<WaveCardParam> paramArrayList = new ArrayList<WaveCardParam>(data.size());
        for (CardRequestObject requestObject : data) {
            paramArrayList.add(WaveCardParamUtils.buildCardParam(requestObject));
        }
        WaveCardSDKManager.getInstance().getService().asyncFetchCardInfoList(paramArrayList, new WaveCardModelListCallBack() {
            @Override
            public void onSucceed(ArrayList<WaveCardModel> models) {
                WaveLog.d("controller", "preLoadCards onSucceed size = " + (models != null ? models.size() : 0));
                CallbackUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cardLoadListener != null) {
                            cardLoadListener.onLoaded(2);
                        }
                    }
                });
            }

            @Override
            public void onFailure(NestError error) {
                WaveLog.d("controller", "preLoadCards error = " + error);
                CallbackUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (cardLoadListener != null) {
                            cardLoadListener.onFailed("400", "pre load error");
                        }
                    }
                });
            }
        });
    }

    /** 
     * 预加载卡片数据；与 {@link WaveCardController#preLoadCards} 相比，本方法支持透传额外数据给 nest。
     * 
     *  @param data 待预加载的卡片列表；列表中，每个元素包含：request 卡片请求参数；extraJson 透传的额外参数（扩展参数以 Map 对象
     *              进行序列化后字符串）；extraJson 字段为空时表示不透传额外数据
     *  @param cardLoadListener 预加载接口回调
     */
    public static void preLoadCardsV2(List<CardPreloadItem> data, CardLoadListener cardLoadListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "585073931")) {
            ipChange.ipc$dispatch("585073931", new Object[]{data, cardLoadListener});
            return;
        }
        if (CollectionHelper.isEmpty(data)) {
            if (cardLoadListener != null) {
                cardLoadListener.onFailed("400", "data is null.");
            }
            return;
        }

        ThreadExecutors
            .getExecutor("controller")
            .start(
                new Runnable() {
                    public void run() {
                        WaveLog.d("controller", "preLoadCardsV2 size = " + data.size());
                        ArrayList<WaveCardParam> paramArrayList;
                        paramArrayList = new ArrayList<>(data.size());
                        for (final CardPreloadItem item : data) {
                            HashMap<String, String> extras = null;
                            // Extras are parsed only when the item carries extraJson; otherwise
                            // null extras are passed and the param is built from the request
                            // alone.
                            if (item != null && item.extraJson != null) {
                                extras = JsonMapConverter.toStringMap(JsonParser.parseObject(item.extraJson));
                            }
                            paramArrayList.add(WaveCardParamUtils.buildCardParamWithExtras(item.requestObject, extras));
                        }
                        WaveCardSDKManager.getInstance()
                            .getService()
                            .asyncFetchCardInfoList(paramArrayList, new WaveCardModelListCallBack() {
                              @Override
                              public void onSucceed(ArrayList<WaveCardModel> models) {
                                WaveLog.d("controller", "preLoadCardsV2 onSucceed size = " + (models != null ? models.size() : 0));
                                CallbackUtils.runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                    if (cardLoadListener != null) {
                                      cardLoadListener.onLoaded(2);
                                    }
                                  }
                                });
                              }
                              @Override
                              public void onFailure(NestError error) {
                                WaveLog.d("controller", "preLoadCardsV2 error = " + error);
                                CallbackUtils.runOnUiThread(new Runnable() {
                                  @Override
                                  public void run() {
                                    if (cardLoadListener != null) {
                                      cardLoadListener.onFailed("400", "pre load error");
                                    }
                                  }
                                });
                              }
                            });
                    }
                });
    }

    /**
     * 创建卡片
     */
    public static void showCard(@NonNull Context context,
                                @NonNull CardRequestObject reqObject,
                                @NonNull CardRenderParams cardRenderParams,
                                IWaveCardEventListener eventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-817509469")) {
            ipChange.ipc$dispatch("-817509469", new Object[]{context, reqObject, cardRenderParams, eventListener});
            return;
        }
        WaveCardCreator createCardRequestObjectBuilder = new WaveCardCreator();
        //create Card API
        createCardRequestObjectBuilder.create(context, reqObject, cardRenderParams, eventListener);
    }

    /**
     * Registers this instance with the service and the SDK manager before any widget exists, so
     * change, visibility and event callbacks can arrive as soon as construction ends.
     */
    public WaveCardController() {
        cardService = WaveCardSDKManager.getInstance().getService();
        cardService.addCardListener(this);

        WaveCardSDKManager.getInstance().addCardVisibleHandler(this);

        widgets = new ArrayList<WaveCardWidget>();
        // The component cache exists only when Durbo rendering is enabled; otherwise cardHandler
        // stays null, widgets receive null, and release skips it.
        if (DurboConfig.isDurboRenderEnabled()) {
            cardHandler = new DurboComponentCache();
        }
        // The counter is static and shared, so the increment and the read for the key are done
        // under the class lock to keep keys unique across threads.
        synchronized (WaveCardController.class) {
            instanceCounter += 1;
            controllerKey = Long.toString(instanceCounter);
        }
        // Registered last, after controllerKey is set, because the manager identifies this handler
        // by getWaveDurboCardEventHandlerKey.
        WaveCardSDKManager.getInstance().registerEventHandler(this);
    }

    /**
     * 请求卡片信息，成功后在主线程刷新相关卡片
     *
     * @param cardParam 卡片请求参数
     */
    public final void fetchCardInfo(WaveCardParam cardParam) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1829762274")) {
            ipChange.ipc$dispatch("1829762274", new Object[]{this, cardParam});
            return;
        }
        ArrayList<WaveCardParam> list = new ArrayList<>(1);
        list.add(cardParam);
        cardService.asyncFetchCardInfoList(list, new WaveCardModelListCallBack() {
            @Override
            public void onSucceed(final ArrayList<WaveCardModel> models) {
                if (ArrayListHelper.isEmpty(models)) {
                    return;
                }
                CallbackUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dispatchCardInfoFetched(WaveCardController.this, models);
                    }
                });
            }

            @Override
            public void onFailure(NestError nestError) {

            }
        });
    }

    /**
     * 卡片数据变化回调，在主线程刷新相关卡片。
     */
    @Override
    public void cardInfoChanged(final ArrayList<WaveCardChangeModel> models, HashMap<String, String> extra) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "918795949")) {
            ipChange.ipc$dispatch("918795949", new Object[]{this, models, extra});
            return;
        }
        if (ArrayListHelper.isEmpty(models)) {
            return;
        }
        //主线程执行
        CallbackUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchCardInfoChanged(WaveCardController.this, models);
            }
        });
    }


    @Override
    public IWaveCardWidget createWaveCardWidget(@NonNull Context context,
                                                @NonNull CardRequestObject reqObject,
                                                @NonNull CardRenderParams cardRenderParams,
                                                IWaveCardEventListener eventListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1506422595")) {
            return (IWaveCardWidget) ipChange.ipc$dispatch("1506422595",
                    new Object[]{this, context, reqObject, cardRenderParams, eventListener});
        }
        WaveLog.d("controller", "[createWaveCardWidget]reqObject = ", reqObject.toString(),
            " cardWidgetParam = ", cardRenderParams.toString());
        WaveCardWidget widget = new WaveCardWidget(context, cardService, this, widgetIndexMap);
        widget.setDurboComponentCache(cardHandler);
        widgets.add(widget);
        widget.setEventListener(eventListener);

        // 1. build waveCardParams
        WaveCardParam waveCardParam = buildWaveCardParam(reqObject, cardRenderParams);
        // 2. 拿到缓存数据，无缓存时异步请求
        WaveCardModel model = getCardModel(waveCardParam);
        // 3. 初始化cardWidget参数和数据
        widget.init(waveCardParam, cardRenderParams, model);

        // A widget created while the controller is already visible, for example after start, is
        // shown at once; otherwise it waits for the next showWidgets.
        if (this.visible) {
            widget.showWidget();
        }

        return widget;
    }


    @Override
    public void updateWaveCardWidget(@NonNull IWaveCardWidget widget,
                                     @NonNull CardRequestObject reqObject,
                                     @NonNull CardRenderParams cardRenderParams) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "825771742")) {
            ipChange.ipc$dispatch("825771742", new Object[]{this, widget, reqObject, cardRenderParams});
            return;
        }
        WaveCardParam waveCardParam = buildWaveCardParam(reqObject, cardRenderParams);
        if (logEnabled) Log.e("controller", "updateWaveCardWidget: " + "waveCardParam = " + waveCardParam);
        refreshWidget(widget, waveCardParam, cardRenderParams);
    }

    /**
     * Converts the JSON in cardRenderParams.extraData into a string map for the param; a null
     * cardRenderParams or extraData gives null extras.
     */
    public final WaveCardParam buildWaveCardParam(CardRequestObject reqObject, CardRenderParams cardRenderParams) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1349516961")) {
            return (WaveCardParam) ipChange.ipc$dispatch("1349516961", new Object[]{this, reqObject, cardRenderParams});
        }
        HashMap<String, String> extras = null;
        if (cardRenderParams != null && cardRenderParams.extraData != null) {
            extras = JsonMapConverter.toStringMap(JsonParser.parseObject(cardRenderParams.extraData));
        }
        return WaveCardParamUtils.buildCardParamWithExtras(reqObject, extras);
    }

    /**
     * Linear search on both space id and type code; TextUtils.equals treats two nulls as equal.
     * release uses it to keep each space only once.
     */
    public final WaveCardSpaceInfo findSpaceInfo(@NonNull ArrayList<WaveCardSpaceInfo> spaceSet, String spaceId, String spaceType) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "351525301")) {
            return (WaveCardSpaceInfo) ipChange.ipc$dispatch("351525301", new Object[]{this, spaceSet, spaceId, spaceType});
        }
        for (WaveCardSpaceInfo spaceInfo : spaceSet) {
            if (TextUtils.equals(spaceInfo.getSpaceId(), spaceId)
                && TextUtils.equals(spaceInfo.getSpaceTypeCode(), spaceType)) {
                return spaceInfo;

            }
        }
        return null;
    }


    // 找出卡片id匹配或聚合了该卡片的widgets
    public final ArrayList<WaveCardWidget> filterWidgetsByCardId(List<WaveCardWidget> widgets, long cardId) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "525890179")) {
            return (ArrayList<WaveCardWidget>) ipChange.ipc$dispatch("525890179", new Object[]{this, widgets, cardId});
        }
        ArrayList<WaveCardWidget> results = new ArrayList<>();
        for (WaveCardWidget widget : widgets) {
            if (widget.getCardId() == cardId || widget.isAggregateCard(cardId)) {
                results.add(widget);
            }
        }
        return results;
    }

    /**
     * Returns the cached model when there is one; on a miss it starts an async fetch and returns
     * null, leaving the refresh to the fetch callback.
     */
    public final WaveCardModel getCardModel(WaveCardParam cardParam) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1663090010")) {
            return (WaveCardModel) ipChange.ipc$dispatch("1663090010", new Object[]{this, cardParam});
        }
        WaveCardModel model = WaveCardParamUtils.findCachedModel(cardService, cardParam);
        if (model == null) {
            fetchCardInfo(cardParam);
        }
        return model;
    }

    /**
     * Matches on the widget's current unique id and returns the first hit, or null when none
     * matches.
     */
    public final WaveCardWidget findWidget(@NonNull String uniqueKey) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2092261794")) {
            return (WaveCardWidget) ipChange.ipc$dispatch("2092261794", new Object[]{this, uniqueKey});
        }
        for (WaveCardWidget widget : widgets) {
            if (uniqueKey.equals(widget.getCurrentUniqueId())) {
                return widget;
            }
        }
        return null;
    }

    /**
     * Called on the UI thread with fetched models. Widgets are gathered first and refreshed
     * afterwards so each refreshes once: if models for cards 1 and 2 both match a widget that
     * aggregates both, the contains check keeps it to one refresh. Null entries are skipped.
     */
    public final void handleAsyncCardInfoChanged(final ArrayList<WaveCardModel> models) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1479218912")) {
            ipChange.ipc$dispatch("1479218912", new Object[]{this, models});
            return;
        }
        ArrayList<WaveCardWidget> refreshWidgets = new ArrayList<>();
        for (WaveCardModel cardModel : models) {
            if (cardModel == null) continue;
            if (logEnabled) Log.e("controller", "innerAsyncCardInfoChanged: " + cardModel.cardInstanceId);
            List<WaveCardWidget> includeWidgets = filterWidgetsByCardId(widgets, cardModel.getCardInstanceId());
            for (WaveCardWidget updateWidget : includeWidgets) {
                if (logEnabled) Log.e("controller", "innerAsyncCardInfoChanged: " + updateWidget.getWidgetInfo().cardId);
                if (!refreshWidgets.contains(updateWidget)) {
                    refreshWidgets.add(updateWidget);
                }
            }
        }
        for (WaveCardWidget waveCardWidget : refreshWidgets) {
            // Each widget refreshes with its own stored param and render info, not data from the
            // model, so the refresh goes back through getCardModel and the cache.
            refreshWidget(waveCardWidget, waveCardWidget.getCardParam(), waveCardWidget.getWidgetInfo());
        }
    }


    /**
     * Same gather-then-refresh flow as handleAsyncCardInfoChanged, but driven by change models
     * from cardInfoChanged; null entries are skipped and a widget matched by several changes is
     * refreshed once.
     */
    public final void handleCardInfoChanged(@NonNull ArrayList<WaveCardChangeModel> models) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2104250862")) {
            ipChange.ipc$dispatch("-2104250862", new Object[]{this, models});
            return;
        }
        ArrayList<WaveCardWidget> refreshWidgets = new ArrayList<>();
        for (WaveCardChangeModel cardModel : models) {
            if (cardModel == null) continue;
            if (logEnabled) Log.e("controller", "innerHandlerCardInfoChanged: " + cardModel.cardInstanceId);
            List<WaveCardWidget> includeWidgets = filterWidgetsByCardId(widgets, cardModel.getCardInstanceId());
            for (WaveCardWidget updateWidget : includeWidgets) {
                if (logEnabled) Log.e("controller", "innerHandlerCardInfoChanged: " + updateWidget.getWidgetInfo().cardId);
                if (!refreshWidgets.contains(updateWidget)) {
                    refreshWidgets.add(updateWidget);
                }
            }
        }
        for (WaveCardWidget waveCardWidget : refreshWidgets) {
            refreshWidget(waveCardWidget, waveCardWidget.getCardParam(), waveCardWidget.getWidgetInfo());
        }
    }

    /**
     * Other IWaveCardWidget implementations are ignored without error. The model is looked up
     * again here, so a cache miss starts another fetch and the widget refreshes with null until it
     * returns.
     */
    public final void refreshWidget(IWaveCardWidget widget, WaveCardParam waveCardParam, CardRenderParams cardRenderParams) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-610581735")) {
            ipChange.ipc$dispatch("-610581735", new Object[]{this, widget, waveCardParam, cardRenderParams});
            return;
        }
        if (!(widget instanceof WaveCardWidget)) return;
        WaveCardModel cardModel = getCardModel(waveCardParam);
        ((WaveCardWidget) widget).refreshCard(waveCardParam, cardRenderParams, cardModel);
    }

    /**
     * Hides all widgets once. The visible flag makes repeated calls do nothing, and it also makes
     * widgets created later stay hidden.
     */
    public final void suspendWidgets() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1064146205")) {
            ipChange.ipc$dispatch("1064146205", new Object[]{this});
            return;
        }
        if (!this.visible) {
            return;
        }
        this.visible = false;
        for (WaveCardWidget widget : widgets) {
            widget.hideWidget();
        }
    }

    /**
     * The counterpart of suspendWidgets; it returns early when already visible, so start and
     * resume together show each widget only once.
     */
    public final void showWidgets() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "943597400")) {
            ipChange.ipc$dispatch("943597400", new Object[]{this});
            return;
        }
        if (this.visible) {
            return;
        }
        this.visible = true;
        for (WaveCardWidget widget : widgets) {
            widget.showWidget();
        }
    }

    /**
     * 实现卡片可见性回调
     */
    @Override
    public boolean onCardVisibleHandler(WaveCardUniqueInfo waveCardUniqueInfo, WaveCardCheckVisibleCallBack callBack) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1399448871")) {
            return (Boolean) ipChange.ipc$dispatch("-1399448871", new Object[]{this, waveCardUniqueInfo, callBack});
        }
        for (WaveCardWidget widget : widgets) {
            if (TextUtils.equals(widget.getCardUniqueKey(), waveCardUniqueInfo.getCardUniqueKey())) {
                boolean visible = widget.isCardAppeared();
                if (logEnabled) Log.e("controller", "onCardVisibleHandler: " + visible + ",cardId = " + waveCardUniqueInfo.getCardInstanceId());
                callBack.callBack(visible);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onWaveDurboCardEventHandle(@NonNull String identifier,
                                           @NonNull WaveCardEventInfo event,
                                           @NonNull WaveCardEventCallBack callBack) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1547097255")) {
            ipChange.ipc$dispatch("1547097255", new Object[]{this, identifier, event, callBack});
            return;
        }
        WaveCardWidget widget = findWidget(identifier);
        if (widget == null) {
            callBack.onFailure(null, new NestError());
            return;
        }
        widget.handleCardEvent(identifier, event, callBack);
    }

    /**
     * 刷新卡片
     */
    public void refreshWidgetsByKey(String cardUniqueKey) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1795511396")) {
            ipChange.ipc$dispatch("-1795511396", new Object[]{this, cardUniqueKey});
            return;
        }
        for (WaveCardWidget widget : widgets) {
            if (TextUtils.equals(cardUniqueKey, widget.getCardUniqueKey()))
                refreshWidget(widget, widget.getCardParam(), widget.getWidgetInfo());
        }
    }

    /*
     * 标记为暂停
     */
    @Override
    public void pause() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-907828188")) {
            ipChange.ipc$dispatch("-907828188", new Object[]{this});
            return;
        }
        if (!started) return;
        if (!resumed) return;
        resumed = false;
    }


    /*
    * 重新开启渲染
    */
    @Override
    public void resume() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-725083549")) {
            ipChange.ipc$dispatch("-725083549", new Object[]{this});
            return;
        }
        if (!started) return;
        if (resumed) return;
        resumed = true;
        showWidgets();
    }

    @Override
    public void start() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-864723400")) {
            ipChange.ipc$dispatch("-864723400", new Object[]{this});
            return;
        }
        if (started) return;
        started = true;
        showWidgets();
    }

    @Override
    public void stop() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-15097554")) {
            ipChange.ipc$dispatch("-15097554", new Object[]{this});
            return;
        }
        if (!started) return;
        started = false;
        suspendWidgets();
    }

    /**
     * 释放controller
     */
    @Override
    public void release() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1961486541")) {
            ipChange.ipc$dispatch("-1961486541", new Object[]{this});
            return;
        }
        // Leaves the bizType map, so getController builds a new controller, and undoes the three
        // registrations made in the constructor before the widgets are released.
        controllersByBizType.values().remove(this);
        cardService.removeCardListener(this);
        WaveCardSDKManager.getInstance().removeCardVisibleHandler(this);
        WaveCardSDKManager.getInstance().unregisterEventHandler(this);
        List<WaveCardWidget> widgets = this.widgets;
        ArrayList<WaveCardSpaceInfo> spaceSet = new ArrayList<>();
        for (WaveCardWidget cardWidget : widgets) {
            if (!TextUtils.isEmpty(cardWidget.getSpaceId())
                && !TextUtils.isEmpty(cardWidget.getSpaceTypeCode())) {
                WaveCardSpaceInfo spaceInfo = findSpaceInfo(spaceSet, cardWidget.getSpaceId(), cardWidget.getSpaceTypeCode());
                if (spaceInfo == null) {
                    spaceSet.add(new WaveCardSpaceInfo(cardWidget.getSpaceId(), cardWidget.getSpaceTypeCode()));
                }
            }
            cardWidget.release();
        }

        for (WaveCardSpaceInfo spaceInfo : spaceSet) {
            WaveLog.d("controller", "clearCardMemoryLocalGeneratedData");

            cardService.clearCardMemoryLocalGeneratedData(spaceInfo, null);
        }
        if (cardHandler != null) {
            cardHandler.release();
        }

    }

    /**
     * Moves the change listener from the old service to the new one, so change callbacks come from
     * a single service. The visibility and event handlers stay registered with the SDK manager.
     */
    public void setCardService(WaveCardService cardService) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1276801639")) {
            ipChange.ipc$dispatch("-1276801639", new Object[]{this, cardService});
            return;
        }
        this.cardService.removeCardListener(this);
        this.cardService = cardService;
        cardService.addCardListener(this);
    }


    /**
     * Shared by every widget this controller creates; null when Durbo rendering is disabled.
     */
    public DurboComponentCache cardHandler;
    private static transient IpChange $ipChange;

    /**
     * Static bridge used by the UI-thread runnable in cardInfoChanged; it passes the models
     * straight to handleCardInfoChanged.
     */
    public static void dispatchCardInfoChanged(WaveCardController controller, ArrayList<WaveCardChangeModel> models) {
        controller.handleCardInfoChanged(models);
    }

    /**
     * Static bridge used by the fetch callback in fetchCardInfo; it passes the models to
     * handleAsyncCardInfoChanged.
     */
    public static void dispatchCardInfoFetched(WaveCardController controller, ArrayList<WaveCardModel> models) {
        controller.handleAsyncCardInfoChanged(models);
    }

    /**
     * Reads the SDK manager's current service on each call, independent of any controller's
     * cardService field, which setCardService may have replaced.
     */
    public static WaveCardService getCardService() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1738948198")) {
            return (WaveCardService) ipChange.ipc$dispatch("-1738948198", new Object[0]);
        }
        return WaveCardSDKManager.getInstance().getService();
    }

    @Override
    public String getWaveDurboCardEventHandlerKey() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "493472678")) {
            return (String) ipChange.ipc$dispatch("493472678", new Object[]{this});
        }
        return controllerKey;
    }

}
