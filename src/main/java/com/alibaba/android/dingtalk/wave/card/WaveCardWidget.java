/*
 * Hosts one wave card in a FrameLayout and renders it with one of two renderers: a
 * DurboSchemaWidget when the durbo flag is on and schema data is present, otherwise an IMiniWidget
 * taken from the light-app runtime. If the schema renderer fails, the card's uniqueId is recorded
 * in the shared renderedUniqueIds map, and later updates for that uniqueId go straight to the mini
 * widget. init and update swap in a new cardParam and widgetInfo, then choose a renderer. Renderer
 * callbacks reach WidgetCallback, which hops to the UI thread and drops results for a uniqueId the
 * widget no longer shows. Card data is routed to lock/unlock, local-data or action-request calls
 * on ServiceWaveCard, and window attachment plus visibility decide when cardWillAppear and
 * cardDidDisappear are reported.
 */
package com.alibaba.android.dingtalk.wave.card;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.wave.WaveDurboCardEventContextTag;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.DXSendOutDataAbilityCallback;
import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;
import com.alibaba.lightapp.runtime.miniwidget.dx.renderer.DXSelectContactHelper;
import com.alibaba.wukong.CallbackUtils;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.dingtalk.nest.core.NestError;
import com.dingtalk.nest.wave_card.ServiceWaveCard;
import com.dingtalk.nest.wave_card.WaveCardActionParam;
import com.dingtalk.nest.wave_card.WaveCardCacheType;
import com.dingtalk.nest.wave_card.WaveCardEventCallBack;
import com.dingtalk.nest.wave_card.WaveCardEventInfo;
import com.dingtalk.nest.wave_card.WaveCardModel;
import com.dingtalk.nest.wave_card.WaveCardModelCallBack;
import com.dingtalk.nest.wave_card.WaveCardParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ActionRequestParam;
import unnamed.ActivityUtils;
import unnamed.AppConfig;
import unnamed.CardContext;
import unnamed.CardFeatureFlags;
import unnamed.CardRenderParams;
import unnamed.CollectionUtils6;
import unnamed.DurboComponentCache;
import unnamed.IntParseUtils;
import unnamed.JsonMapConverter;
import unnamed.JsonParser;
import unnamed.LocalSchemaProvider;
import unnamed.Logger;
import unnamed.WaveCardController;
import unnamed.WaveCardResIds;
import unnamed.WaveEventHelper;
import unnamed.WidgetParam;

/**
 * 波次卡片中卡片的widget管理类
 */
public class WaveCardWidget implements IWaveCardWidget, View.OnAttachStateChangeListener,
    DXSendOutDataAbilityCallback {

    /**
     * Static hook checked at the top of every method here other than the constructors. When
     * AndroidInstantRuntime.support accepts the method's key, the call goes to ipc$dispatch with
     * the receiver and arguments, and the body that follows is skipped. Methods that return a
     * value return the cast result of that dispatch.
     */
    private static transient IpChange $ipChange;

    /**
     * Static so the success path of sendCardRequest can call it with the original request data. If
     * data is null or carries no non-empty send_out_data_success_callback_key, nothing happens.
     * Otherwise true and an empty JSONObject are published under that key on the shared
     * send_out_data_success_callback_channel.
     */
    public static void sendOutDataSuccess(JSONObject data) {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "301661594")) {
            ipChange$$.ipc$dispatch("301661594", new Object[] {data});
            return;
        }

        String sendOutDataSuccessCallbackKey = data != null ? data.getString("send_out_data_success_callback_key") : null;
        if (!TextUtils.isEmpty(sendOutDataSuccessCallbackKey)) {
            LightAppRuntimeReverseInterface.getInterfaceImpl()
                .getUniqueChannel("send_out_data_success_callback_channel")
                .publish(sendOutDataSuccessCallbackKey, true, new JSONObject());
        }
    }

    /**
     * Non-static inner class: each runnable reads the outer widgetInfo, miniWidget and
     * eventListener when it runs, not when the callback was created. initDurboSchemaWidget and
     * initMiniWidget each create their own instance. The instance is also the click listener for a
     * retryable error view.
     */
    public class WidgetCallback implements MiniWidgetCallbackV2, View.OnClickListener {
        private static transient IpChange $ipChange;

        public WidgetCallback() {}

        /**
         * Non-null data follows two paths: it is posted to the UI thread for
         * handleCallbackDataDefault, and it is also forwarded straight away through callbackData
         * to the external widgetCallback. Null data is only forwarded and never handled here.
         */
        @Override
        public void onCallbackData(final String uniqueId, final JSONObject data) {
            IpChange ipChange$$ = $ipChange;
            if (AndroidInstantRuntime.support(ipChange$$, "-2084199711")) {
                ipChange$$.ipc$dispatch("-2084199711", new Object[] {this, uniqueId, data});
                return;
            }

            if (data == null) {
                callbackData(uniqueId, data);
                return;
            }
            CallbackUtils.runOnUiThread(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange$$ = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange$$, "-712753319")) {
                        ipChange$$.ipc$dispatch("-712753319", new Object[] {this});
                        return;
                    }

                    // The uniqueId is compared when the runnable runs. If init or update moved
                    // this widget to a different card after the callback arrived, the data is
                    // dropped instead of being applied to the wrong card.
                    if (!TextUtils.equals(widgetInfo.uniqueId, uniqueId)) {
                        return;
                    }
                    handleCallbackDataDefault(uniqueId, data);
                }
            });
            callbackData(uniqueId, data);
        }

        /**
         * Reached only from the error view shown by onException, and only when canRetry was true.
         * It leaves the retry action to the event listener, if one is set.
         */
        @Override
        public void onClick(View v) {
            IpChange ipChange$$ = $ipChange;
            if (AndroidInstantRuntime.support(ipChange$$, "1634173988")) {
                ipChange$$.ipc$dispatch("1634173988", new Object[] {this, v});
                return;
            }

            if (eventListener != null) {
                eventListener.onErrorViewClicked();
            }
        }

        /**
         * The log is written on the calling thread. The error view and the listener notification
         * happen on the UI thread, and only if the uniqueId still matches. When canRetry is false,
         * null is passed as the click listener, so the error view offers no retry.
         */
        @Override
        public void onException(final String uniqueId, final int code, final String msg, final boolean canRetry) {
            IpChange ipChange$$ = $ipChange;
            if (AndroidInstantRuntime.support(ipChange$$, "849922872")) {
                ipChange$$.ipc$dispatch("849922872", new Object[] {this, uniqueId, code, msg, canRetry});
                return;
            }

            Logger.d("WaveCardWidget", "[WidgetCallback.onException]uniqueId=", uniqueId, " code=", String.valueOf(code),
                " msg=", msg, " canRetry=", String.valueOf(canRetry));
            CallbackUtils.runOnUiThread(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange$$ = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange$$, "-32694949")) {
                        ipChange$$.ipc$dispatch("-32694949", new Object[] {this});
                        return;
                    }

                    if (TextUtils.equals(widgetInfo.uniqueId, uniqueId)) {
                        if (miniWidget != null) {
                            miniWidget.showErrorView(null, canRetry, canRetry ? WidgetCallback.this : null);
                        }
                        if (eventListener != null) {
                            eventListener.onException(uniqueId, code, msg, canRetry);
                        }
                    }
                }
            });
        }

        /**
         * onFinish, onNewFormatData and onProcess do nothing beyond the hook check. Format data is
         * handled only by the V2 callback, which carries a uniqueId.
         */
        @Override
        public void onFinish() {
            IpChange ipChange$$ = $ipChange;
            if (AndroidInstantRuntime.support(ipChange$$, "953755937")) {
                ipChange$$.ipc$dispatch("953755937", new Object[] {this});
                return;
            }
        }

        @Override
        public void onNewFormatData(long cardId, long cardVersion, JSONObject value, int formatStatus) {
            IpChange ipChange$$ = $ipChange;
            if (AndroidInstantRuntime.support(ipChange$$, "-1769055768")) {
                ipChange$$.ipc$dispatch("-1769055768", new Object[] {this, cardId, cardVersion, value, formatStatus});
                return;
            }
        }

        /**
         * Saves format data on the UI thread, but only while the widget still shows the card with
         * this uniqueId. saveFormatData then checks the values and sends a formatData action.
         */
        @Override
        public void onNewFormatDataV2(final String uniqueId, final long cardId, final long cardVersion,
            final JSONObject value, final int formatStatus) {
            IpChange ipChange$$ = $ipChange;
            if (AndroidInstantRuntime.support(ipChange$$, "-1847275434")) {
                ipChange$$.ipc$dispatch("-1847275434",
                    new Object[] {this, uniqueId, cardId, cardVersion, value, formatStatus});
                return;
            }

            if (debugEnabled) {
                Log.e("WaveCardWidget", "onNewFormatDataV2: uniqueId = " + uniqueId + ",cardId =  " + cardId
                    + ",formatStatus = " + formatStatus + "," + WaveCardWidget.this);
            }
            CallbackUtils.runOnUiThread(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange$$ = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange$$, "-1840149412")) {
                        ipChange$$.ipc$dispatch("-1840149412", new Object[] {this});
                        return;
                    }

                    if (TextUtils.equals(widgetInfo.uniqueId, uniqueId)) {
                        saveFormatData(cardId, cardVersion, value, formatStatus);
                    }
                }
            });
        }

        @Override
        public void onProcess(final int process) {
            IpChange ipChange$$ = $ipChange;
            if (AndroidInstantRuntime.support(ipChange$$, "637735036")) {
                ipChange$$.ipc$dispatch("637735036", new Object[] {this, process});
                return;
            }
        }

        /**
         * The size change is passed to the event listener only when a listener is set and the
         * uniqueId still matches. Nothing is resized here.
         */
        @Override
        public void onSizeChange(final String uniqueId, final float width, final float height) {
            IpChange ipChange$$ = $ipChange;
            if (AndroidInstantRuntime.support(ipChange$$, "-1664662995")) {
                ipChange$$.ipc$dispatch("-1664662995", new Object[] {this, uniqueId, width, height});
                return;
            }

            CallbackUtils.runOnUiThread(new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    IpChange ipChange$$ = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange$$, "1774759514")) {
                        ipChange$$.ipc$dispatch("1774759514", new Object[] {this});
                        return;
                    }

                    if (eventListener != null && TextUtils.equals(widgetInfo.uniqueId, uniqueId)) {
                        eventListener.onSizeChanged(uniqueId, width, height);
                    }
                }
            });
        }
    }

    /**
     * Non-null only while the schema renderer is in widgetContainer. updateDurboSchemaWidget
     * destroys the mini widget before using this one, and updateCardView clears this one before
     * using the mini widget.
     */
    public DurboSchemaWidget durboSchemaWidget;

    /**
     * 卡片的容器View
     */
    public FrameLayout widgetContainer;

    /**
     * 是否调试模式
     */
    public boolean debugEnabled = Logger.isDebugEnabled();

    /**
     * 当前widget是否挂载到window
     */
    public boolean attachedToWindow;

    /**
     * 波次卡片服务
     */
    public ServiceWaveCard serviceCard;

    /**
     * 卡片渲染参数
     */
    public CardRenderParams widgetInfo;

    /**
     * 卡片操作及其他事件处理类
     */
    public WaveCardController cardEventHandler;

    /**
     * 波次卡片参数
     */
    public WaveCardParam cardParam;

    /**
     * 波次卡片中，选人组件
     */
    public DXSelectContactHelper selectContactHelper;

    /**
     * 上下文
     */
    public Context context;

    /**
     * miniapp的App Id
     */
    public String miniAppId;

    /**
     * 卡片版本
     */
    public long cardVersion;

    /**
     * 卡片唯一标识
     */
    public String cardUniqueKey;

    /**
     * durbo DX组件缓存
     */
    public DurboComponentCache durboComponentCache;

    /**
     * miniapp端的卡片
     */
    public IMiniWidget miniWidget;

    /**
     * 是否启用durbo schema渲染
     */
    public boolean durboSchemaEnabled;

    /**
     * durbo schema渲染失败、改用miniapp渲染的uniqueId
     */
    @NonNull
    public HashMap<String, Integer> renderedUniqueIds;

    /**
     * 卡片回调
     */
    public IWaveCardWidgetCallback widgetCallback;

    /**
     * 卡片可见性
     */
    public boolean widgetVisible;
    /**
     * 当前卡片是否已通知出现
     */
    public boolean cardAppeared;

    /**
     * 卡片事件监听
     */
    public IWaveCardEventListener eventListener;

    /**
     * 构造方法
     */
    public WaveCardWidget(Context context, ServiceWaveCard serviceWaveCard, WaveCardController controller,
                          @NonNull HashMap<String, Integer> renderedUniqueIds) {
        // The flag is read once, here, so a later change to CardFeatureFlags has no effect on
        // widgets that already exist.
        this.durboSchemaEnabled = CardFeatureFlags.isDurboRenderEnabled();
        this.context = context;
        widgetContainer = new FrameLayout(context);
        // Attach and detach events set attachedToWindow and drive the appear and disappear
        // notifications. release removes this listener.
        widgetContainer.addOnAttachStateChangeListener(this);

        serviceCard = serviceWaveCard;
        cardEventHandler = controller;
        // The map is kept by reference, so fallback marks made here are visible to every holder of
        // the same map, and marks they make are visible here.
        this.renderedUniqueIds = renderedUniqueIds;
        // The cast requires context to be an Activity; any other Context fails here with a
        // ClassCastException.
        selectContactHelper = new DXSelectContactHelper((Activity) context);
    }

    /**
     * Registers this widget as the DXSendOutDataAbilityCallback on the parameters handed to the
     * mini widget. Through that interface, getSendOutDataRequestParam exposes the current
     * cardParam.
     */
    public final WidgetParam buildWidgetParam(WaveCardModel model, CardRenderParams renderParams) {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "937814369")) {
            return (WidgetParam) ipChange$$.ipc$dispatch("937814369", new Object[] {this, model, renderParams});
        }

        WidgetParam widgetParam = IntParseUtils.createWidgetParam(model, renderParams);
        widgetParam.sendOutDataCallback = this;
        return widgetParam;
    }

    /**
     * True only when a mini widget exists and reports STATE.FALLBACK. While the schema renderer is
     * in use, or before any renderer exists, the answer is false.
     */
    @Override
    public boolean isFallback() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "1693836000")) {
            return (Boolean) ipChange$$.ipc$dispatch("1693836000", new Object[] {this});
        }

        if (miniWidget != null) {
            return miniWidget.getState() == IMiniWidget.STATE.FALLBACK;
        }
        return false;
    }

    /**
     * Prefers the miniAppId copied from the model by updateCardInfo and falls back to
     * widgetInfo.appId. That fallback needs widgetInfo to be set, which happens only in init or
     * update.
     */
    @Override
    public String getAppId() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "2032208574")) {
            return (String) ipChange$$.ipc$dispatch("2032208574", new Object[] {this});
        }

        if (miniAppId == null) {
            return widgetInfo.appId;
        }
        return miniAppId;
    }

    /**
     * Same value as getInstanceId: the card instance id from cardParam, or 0 before init has
     * stored a cardParam.
     */
    @Override
    public long getCardId() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-1724358379")) {
            return (Long) ipChange$$.ipc$dispatch("-1724358379", new Object[] {this});
        }

        return cardParam != null ? cardParam.getCardInstanceId() : 0;
    }

    public final long getInstanceId() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "2086667582")) {
            return (Long) ipChange$$.ipc$dispatch("2086667582", new Object[] {this});
        }

        return cardParam != null ? cardParam.getCardInstanceId() : 0L;
    }

    /**
     * Returns an empty string before init, so the first init always sees a different uniqueId. Its
     * notifyCardDisappear call then returns early, because cardAppeared is still false.
     */
    public final String getUniqueId() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "2140997271")) {
            return (String) ipChange$$.ipc$dispatch("2140997271", new Object[] {this});
        }

        return widgetInfo != null ? widgetInfo.uniqueId : "";
    }

    /**
     * Log label only; for example, uniqueId "u1" with instance id 42 gives "uniqueId = u1,cardId =
     * 42".
     */
    public final String getUniqueIdAndCardId() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "397977365")) {
            return (String) ipChange$$.ipc$dispatch("397977365", new Object[] {this});
        }

        return "uniqueId = " + getUniqueId() + ",cardId = " + getInstanceId();
    }

    @Override
    public IMiniWidget getMiniWidget() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "191890863")) {
            return (IMiniWidget) ipChange$$.ipc$dispatch("191890863", new Object[] {this});
        }

        return miniWidget;
    }

    /**
     * Returns the current cardParam, or null before init.
     */
    @Override
    public Object getSendOutDataRequestParam() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "1349507138")) {
            return ipChange$$.ipc$dispatch("1349507138", new Object[] {this});
        }

        return cardParam;
    }

    @NonNull
    @Override
    public View getWaveCardView() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "552094240")) {
            return (View)ipChange$$.ipc$dispatch("552094240", new Object[]{this});
        }

        return widgetContainer;
    }

    public String getCardUniqueKey() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "1296801808")) {
            return (String) ipChange$$.ipc$dispatch("1296801808", new Object[] {this});
        }

        return cardUniqueKey;
    }

    public CardRenderParams getWidgetInfo() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "1730139176")) {
            return (CardRenderParams) ipChange$$.ipc$dispatch("1730139176", new Object[] {this});
        }

        return widgetInfo;
    }

    public DXSelectContactHelper getSelectContactHelper() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-1235153346")) {
            return (DXSelectContactHelper) ipChange$$.ipc$dispatch("-1235153346", new Object[] {this});
        }

        return selectContactHelper;
    }

    @Override
    public void setIWaveCardWidgetCallback(IWaveCardWidgetCallback waveCardCallback) {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-791863280")) {
            ipChange$$.ipc$dispatch("-791863280", new Object[] {this, waveCardCallback});
            return;
        }

        widgetCallback = waveCardCallback;
    }

    /**
     * Order matters. Disappearance of the previous card is reported before cardParam is replaced,
     * then model info and the view tag are refreshed, appearance is reported, and a renderer is
     * chosen. Unlike update, init tries the schema renderer even when the uniqueId is already
     * marked in renderedUniqueIds.
     */
    public void init(@NonNull WaveCardParam waveCardParam, @NonNull CardRenderParams widgetInfo, WaveCardModel model) {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-1816688091")) {
            ipChange$$.ipc$dispatch("-1816688091", new Object[] {this, waveCardParam, widgetInfo, model});
            return;
        }

        if (debugEnabled || Logger.isDebugEnabled()) {
            IntParseUtils.logModel("WaveCardWidget", model, "init");
            Log.e("WaveCardWidget", "init 333: " + waveCardParam + ",this = " + this);
        }
        // notifyCardDisappear passes the current cardParam, so it has to run while cardParam still
        // belongs to the previous card.
        if (!TextUtils.equals(getUniqueId(), widgetInfo.uniqueId)) {
            notifyCardDisappear();
        }

        this.cardParam = waveCardParam;
        this.widgetInfo = widgetInfo;
        Logger.d("WaveCardWidget", "init : " + getUniqueIdAndCardId());
        updateCardInfo(model);
        // The attach and detach listeners compare this tag with widgetInfo.uniqueId to decide
        // whether the attached view belongs to the current card.
        widgetContainer.setTag(WaveCardResIds.wave_card_view_unique_id, this.widgetInfo.uniqueId);

        // If the widget is already visible and attached, the new card is reported as appearing
        // right away. cardAppeared keeps this from being sent twice.
        if (widgetVisible && attachedToWindow) {
            notifyCardAppear();
        }

        // After a schema render failure, the uniqueId is marked with 1 and control falls through
        // to the mini widget. After a success, the method returns without creating a mini widget.
        boolean durboSchemaRender = isDurboSchemaRender(widgetInfo, model);
        if (durboSchemaRender) {
            boolean success = initDurboSchemaWidget(context, widgetInfo, model);
            if (!success) {
                renderedUniqueIds.put(widgetInfo.uniqueId, 1);
            } else {
                return;
            }
        }

        initMiniWidget(context, widgetInfo, model);
    }

    /**
     * 初始化durbo schema端卡片
     */
    public final boolean initDurboSchemaWidget(Context context, CardRenderParams widgetInfo, WaveCardModel model) {
        // Requires setDurboComponentCache to have been called first, because the cache is handed
        // over only at creation. The view is added with MATCH_PARENT width (-1) and WRAP_CONTENT
        // height (-2).
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "2101507738")) {
            return (Boolean) ipChange$$.ipc$dispatch("2101507738", new Object[] {this, context, widgetInfo, model});
        }

        durboSchemaWidget = new DurboSchemaWidget(context);
        durboSchemaWidget.setWidgetCallback(new WidgetCallback());
        durboSchemaWidget.setWaveCardWidget(this);
        durboSchemaWidget.setDurboDXComponentCache(durboComponentCache);
        widgetContainer.addView(durboSchemaWidget, -1, -2);

        // widgetInfo width and height are given in dp and converted to pixels. Any Throwable from
        // bindCard undoes the setup: the renderer is cleared, removed from the container and set
        // to null, and false tells the caller to fall back.
        try {
            durboSchemaWidget.bindCard(this.widgetInfo.uniqueId, ActivityUtils.dp2px(this.context, widgetInfo.width),
                ActivityUtils.dp2px(this.context, widgetInfo.height), getSchemaData(model),
                getSchemaDataVersion(model), model);
            return true;
        } catch (Throwable e) {
            if (debugEnabled) {
                Log.e("WaveCardWidget", "initDurboSchemeWidget: ", e);
            }
            durboSchemaWidget.clear();
            widgetContainer.removeView(durboSchemaWidget);
            durboSchemaWidget = null;
            return false;
        }
    }

    /**
     * 初始化miniapp端卡片
     */
    public final void initMiniWidget(Context context, CardRenderParams widgetInfo, WaveCardModel model) {
        // A card that CardFeatureFlags reports as ready gets an instance built with a Bundle whose
        // renderMode is "dx"; any other card gets the default instance. The callback is set before
        // the view is added and before init runs.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "40583608")) {
            ipChange$$.ipc$dispatch("40583608", new Object[] {this, context, widgetInfo, model});
            return;
        }

        final IMiniWidget widget;
        if (CardFeatureFlags.isCardReady(widgetInfo)) {
            Bundle bundle = new Bundle();
            bundle.putString("renderMode", "dx");
            widget = LightAppRuntimeReverseInterface.getInterfaceImpl().getMiniWidgetInstance(context, bundle);
        } else {
            widget = LightAppRuntimeReverseInterface.getInterfaceImpl().getMiniWidgetInstance(context);
        }

        widget.setCallback(new WidgetCallback());
        miniWidget = widget;
        widgetContainer.addView(miniWidget.getView(), -1, -2);
        WidgetParam widgetParam = buildWidgetParam(model, widgetInfo);
        JSONObject sdkParams = IntParseUtils.createSdkParams(model, widgetInfo);
        miniWidget.init(widgetParam, sdkParams);
    }

    /**
     * Passes lock=false and no extra params, so a model whose cardViewData marks it locked updates
     * the stored state but is not re-rendered.
     */
    public void refreshCard(WaveCardParam waveCardParam, final CardRenderParams widgetInfo, WaveCardModel mode) {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-1381007988")) {
            ipChange$$.ipc$dispatch("-1381007988", new Object[] {this, waveCardParam, widgetInfo, mode});
            return;
        }

        update(waveCardParam, widgetInfo, mode, false, null);
    }

    /**
     * 局部更新卡片
     */
    public final void update(WaveCardParam waveCardParam, final CardRenderParams widgetInfo, WaveCardModel model,
                        boolean lock, Map<String, Object> params) {
        // Works like init up to the appearance check. The lock check then decides whether to
        // render at all. Rendering uses the schema renderer only for uniqueIds not yet marked as
        // failed, and the mini widget otherwise.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-1378671935")) {
            ipChange$$.ipc$dispatch("-1378671935",
                new Object[] {this, waveCardParam, widgetInfo, model, lock, params});
            return;
        }

        if (debugEnabled || Logger.isDebugEnabled()) {
            IntParseUtils.logModel("WaveCardWidget", model, "update");
            Log.e("WaveCardWidget", "update: waveCardParam = " + waveCardParam + ",this = " + this);
        }
        if (!TextUtils.equals(getUniqueId(), widgetInfo.uniqueId)) {
            notifyCardDisappear();
        }
        this.cardParam = waveCardParam;
        this.widgetInfo = widgetInfo;
        updateCardInfo(model);

        boolean durboSchemaRender = isDurboSchemaRender(widgetInfo, model);

        widgetContainer.setTag(WaveCardResIds.wave_card_view_unique_id, this.widgetInfo.uniqueId);
        if (widgetVisible && attachedToWindow) {
            notifyCardAppear();
        }
        // Example: refreshCard with cardViewData isLocked="1" returns at the next check without
        // touching the views. updateLocalData with ignoreLock passes lock=true and goes on to
        // render.
        boolean lockCard = isLocked(model);

        if (debugEnabled) {
            Log.e("WaveCardWidget", "update: isLocked = " + lockCard);
        }

        if (!lock && lockCard) {
            return;
        }

        // A uniqueId already in renderedUniqueIds skips the schema attempt and goes straight to
        // the mini widget, so a card that failed once is not retried on each update.
        if (durboSchemaRender && !renderedUniqueIds.containsKey(widgetInfo.uniqueId)) {
            boolean success = updateDurboSchemaWidget(context, widgetInfo, model);
            if (success) {
                return;
            } else {
                renderedUniqueIds.put(widgetInfo.uniqueId, 1);
            }
        }

        // params reach the mini widget only when it already exists. In that case they are merged
        // into sdkParams.
        updateCardView(context, widgetInfo, model, params);
    }

    /**
     * Fields are reset first, so a null model leaves miniAppId and cardUniqueKey null and
     * cardVersion 0 rather than keeping the previous card's values.
     */
    public final void updateCardInfo(WaveCardModel model) {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-1404545135")) {
            ipChange$$.ipc$dispatch("-1404545135", new Object[] {this, model});
            return;
        }

        miniAppId = null;
        cardVersion = 0;
        cardUniqueKey = null;

        if (model != null) {
            miniAppId = model.miniAppId;
            cardVersion = model.getVersion();
            cardUniqueKey = model.getCardUniqueKey();
        }
    }

    public final boolean updateDurboSchemaWidget(Context context, CardRenderParams widgetInfo, WaveCardModel model) {
        // Switching to schema rendering first destroys the mini widget and removes every view from
        // the container. If updateCard throws, the old schema widget stays in place and false is
        // returned; the caller then marks the uniqueId, and updateCardView clears that widget.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-2040858029")) {
            return (Boolean) ipChange$$.ipc$dispatch("-2040858029", new Object[] {this, context, widgetInfo, model});
        }

        if (miniWidget != null) {
            miniWidget.destroy();
            widgetContainer.removeAllViews();
            miniWidget = null;
        }

        if (durboSchemaWidget == null) {
            boolean success = initDurboSchemaWidget(context, widgetInfo, model);
            if (success) {
                return true;
            } else {
                renderedUniqueIds.put(widgetInfo.uniqueId, 1);
                return false;
            }
        } else {
            try {
                long durboSchemaVersion = getSchemaDataVersion(model);
                durboSchemaWidget.updateCard(this.widgetInfo.uniqueId, ActivityUtils.dp2px(this.context, widgetInfo.width),
                    ActivityUtils.dp2px(this.context, widgetInfo.height), getSchemaData(model), durboSchemaVersion, model);
                return true;
            } catch (Throwable e) {
                if (debugEnabled) {
                    Log.e("WaveCardWidget", "updateDurboSchemeWidget: ", e);
                }
            }
            return false;
        }
    }

    public final void updateCardView(Context context, CardRenderParams widgetInfo, WaveCardModel model,
                                Map<String, Object> params) {
        // Clears the schema widget and all container views before using the mini widget. params
        // are merged into sdkParams only on an update, and only when both are non-empty; a new
        // mini widget is initialised without them.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "2014162310")) {
            ipChange$$.ipc$dispatch("2014162310",
                new Object[] {this, context, widgetInfo, model, params});
            return;
        }

        if (durboSchemaWidget != null) {
            durboSchemaWidget.clear();
            widgetContainer.removeAllViews();
            durboSchemaWidget = null;
        }

        if (miniWidget == null) {
            initMiniWidget(context, widgetInfo, model);
        } else {
            WidgetParam widgetParam = buildWidgetParam(model, widgetInfo);
            JSONObject sdkParams = IntParseUtils.createSdkParams(model, widgetInfo);
            if (sdkParams != null && params != null && params.size() > 0) {
                sdkParams.putAll(params);
            }
            miniWidget.update(widgetParam, sdkParams);
        }
    }

    /**
     * A non-empty local schema from LocalSchemaProvider wins over the model's schema, even when
     * model is null. In that case every card counts as a schema render while the durbo flag is on.
     */
    public final String getSchemaData(WaveCardModel model) {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-222340121")) {
            return (String) ipChange$$.ipc$dispatch("-222340121", new Object[] {this, model});
        }

        String localSchema = LocalSchemaProvider.getLocalSchema(context);
        if (!TextUtils.isEmpty(localSchema)) {
            return localSchema;
        }

        if (model == null) {
            return null;
        }
        return model.getSchemaData();
    }

    /**
     * 0 stands in for "no model". Otherwise the model's own schema data version is returned.
     */
    public final long getSchemaDataVersion(WaveCardModel model) {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "1001745575")) {
            return (Long) ipChange$$.ipc$dispatch("1001745575", new Object[] {this, model});
        }

        if (model == null) {
            return 0;
        }
        return model.getSchemaDataVersion();
    }

    /**
     * Both the flag and non-empty schema data are needed. renderParams is read only for the debug
     * log.
     */
    public final boolean isDurboSchemaRender(CardRenderParams renderParams, WaveCardModel model) {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "1736110336")) {
            return (Boolean) ipChange$$.ipc$dispatch("1736110336", new Object[] {this, renderParams, model});
        }

        if (!durboSchemaEnabled) {
            return false;
        }

        boolean durboSchemaRender = !TextUtils.isEmpty(getSchemaData(model));
        if (debugEnabled) {
            Log.e("WaveCardWidget", "isDurboSchemaRender: " + renderParams.cardType + ",durboSchemaRender = "
                + durboSchemaRender);
        }
        return durboSchemaRender;
    }

    /**
     * Same value as getUniqueId, including the empty string before init.
     */
    public String getCurrentUniqueId() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-740043424")) {
            return (String) ipChange$$.ipc$dispatch("-740043424", new Object[] {this});
        }

        return getUniqueId();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // The flag is set before anything else, so later init or update calls see the attached
        // state. Appearance is reported only when the view's tag matches the current uniqueId and
        // the widget is visible.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "1390210269")) {
            ipChange$$.ipc$dispatch("1390210269", new Object[] {this, v});
            return;
        }

        attachedToWindow = true;
        Object tag = v.getTag(WaveCardResIds.wave_card_view_unique_id);
        if (debugEnabled) {
            Log.e("WaveCardWidget", "onViewAttachedToWindow: uniqueId = " + tag + ","
                + widgetInfo.uniqueId);
        }
        if (tag instanceof String && TextUtils.equals(widgetInfo.uniqueId, (String) tag) && widgetVisible) {
            notifyCardAppear();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Unlike attach, visibility is not checked here. A matching tag is enough to report
        // disappearance, and notifyCardDisappear does nothing if the card had not appeared.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "380743194")) {
            ipChange$$.ipc$dispatch("380743194", new Object[] {this, v});
            return;
        }

        attachedToWindow = false;
        Object tag = v.getTag(WaveCardResIds.wave_card_view_unique_id);
        if (debugEnabled) {
            Log.e("WaveCardWidget", "onViewDetachedFromWindow: uniqueId = " + tag + ","
                + widgetInfo.uniqueId);
        }
        if (tag instanceof String && TextUtils.equals(widgetInfo.uniqueId, (String) tag)) {
            notifyCardDisappear();
        }
    }

    public ServiceWaveCard getServiceCard() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-2047371604")) {
            return (ServiceWaveCard) ipChange$$.ipc$dispatch("-2047371604", new Object[] {this});
        }

        return serviceCard;
    }

    /**
     * Dereferences cardParam without a check, so it must not be called before init or update has
     * stored one. getSpaceTypeCode has the same precondition.
     */
    public String getSpaceId() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-543064541")) {
            return (String) ipChange$$.ipc$dispatch("-543064541", new Object[] {this});
        }

        return cardParam.getSpaceId();
    }

    public String getSpaceTypeCode() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "831055247")) {
            return (String) ipChange$$.ipc$dispatch("831055247", new Object[] {this});
        }

        return cardParam.getSpaceTypeCode();
    }

    public WaveCardController getCardEventHandler() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-1129185786")) {
            return (WaveCardController) ipChange$$.ipc$dispatch("-1129185786", new Object[] {this});
        }

        return cardEventHandler;
    }

    public WaveCardParam getCardParam() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "685342048")) {
            return (WaveCardParam) ipChange$$.ipc$dispatch("685342048", new Object[] {this});
        }

        return cardParam;
    }

    /**
     * Releases the contact helper and sets it to null, stops listening for attach changes, and
     * then tears down whichever renderers exist. No disappearance is reported here, and the
     * renderer fields and container views are left as they are.
     */
    public void release() {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "742759899")) {
            ipChange$$.ipc$dispatch("742759899", new Object[] {this});
            return;
        }

        if (selectContactHelper != null) {
            selectContactHelper.release();
            selectContactHelper = null;
        }

        Logger.d("WaveCardWidget", "release " + getUniqueIdAndCardId());
        widgetContainer.removeOnAttachStateChangeListener(this);
        if (miniWidget != null) {
            miniWidget.destroy();
        }

        if (durboSchemaWidget != null) {
            durboSchemaWidget.clear();
        }
    }

    public void handleCardEvent(@NonNull String eventName,
                                 @NonNull WaveCardEventInfo eventInfo,
                                 @NonNull WaveCardEventCallBack callBack) {
        // Bundles the context, controller, service, contact helper and this widget as the event
        // dispatcher into a fresh CardContext for each event, then leaves the event logic to
        // WaveEventHelper.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-867401473")) {
            ipChange$$.ipc$dispatch("-867401473", new Object[] {this, eventName, eventInfo, callBack});
            return;
        }

        CardContext cardContext = new CardContext();
        cardContext.context = context;
        cardContext.waveCardController = cardEventHandler;
        cardContext.serviceWaveCard = serviceCard;
        cardContext.selectContactHelper = selectContactHelper;
        cardContext.eventDispatcher = this;

        WaveEventHelper.handleCardEvent(eventName, cardContext, eventInfo, callBack);
    }

    /**
     * miniapp中卡片回调
     */
    public final void handleCallbackDataDefault(final String uniqueId, @NonNull final JSONObject data) {
        // The path used by WidgetCallback.onCallbackData: no result callback, and render=false.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "973127073")) {
            ipChange$$.ipc$dispatch("973127073", new Object[] {this, uniqueId, data});
            return;
        }

        handleCallbackData(uniqueId, data, null, false);
    }

    public final void handleCallbackData(final String uniqueId, @NonNull final JSONObject data,
                                    final WaveCardEventCallBack callBack, final boolean render) {

        // Data goes down exactly one path, in this order. A "locked" key means lock or unlock.
        // Otherwise a non-empty "localData" object means a local-data update. Anything else
        // becomes an action request.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "1306280369")) {
            ipChange$$.ipc$dispatch("1306280369",
                new Object[] {this, uniqueId, data, callBack, render});
            return;
        }

        if (debugEnabled) {
            Log.e("WaveCardWidget", "innerHandlerCallbackData: data = " + data);
            Log.e("WaveCardWidget", "innerHandlerCallbackData: " + cardParam + ",this = " + this);
        }

        Logger.d("WaveCardWidget", "innerHandlerCallbackData data size = " + data.size());
        if (Logger.isDebugEnabled()) {
            Logger.d("WaveCardWidget", "innerHandlerCallbackData data = " + data.toJSONString());
        }

        // Example: {"locked":true,"lockExpiredTime":"300"} gets "timeout":"300" copied into the
        // caller's object and then reaches updateLockCard(true, "300"). The "locked" key alone
        // decides this path, even when its value is false.
        if (data.containsKey("locked")) {
            if (data.containsKey("lockExpiredTime")) {
                data.put("timeout", data.get("lockExpiredTime"));
            }

            final boolean locked = JsonMapConverter.getBoolean(data, "locked", false);
            String timeout = JsonMapConverter.getString(data, "lockExpiredTime", null);

            updateLockCard(locked, timeout, callBack, render);
            return;
        }

        // Example: {"localData":{"a":1},"ignoreRender":1,"ignoreLock":true} sends "{\"a\":1}" with
        // render=false. With ignoreRender missing or 0, render is true.
        String localData = null;
        if (data.containsKey("localData")) {
            localData = data.getJSONObject("localData").toJSONString();
        }

        if (!TextUtils.isEmpty(localData)) {
            final int ignoreRender = JsonMapConverter.getInt(data, "ignoreRender", 0);
            final boolean shouldRender = ignoreRender == 0;
            final boolean ignoreLock = JsonMapConverter.getBoolean(data, "ignoreLock", false);
            updateCardLocalData(localData, shouldRender, ignoreLock, callBack, render);
            return;
        }

        sendCardRequest(uniqueId, data, callBack, render);
    }

    public final void innerWaveEventChain(final String uniqueId, @NonNull final JSONObject data,
                                     final WaveCardEventCallBack callBack) {
        // Every value in data becomes a string entry. The context tag pairs the controller's
        // handler key with uniqueId and is sent as JSON alongside an "eventChain" action. The
        // outcome is only relayed to callBack, with null as the first argument; no re-render
        // happens here.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-1830766710")) {
            ipChange$$.ipc$dispatch("-1830766710", new Object[] {this, uniqueId, data, callBack});
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.putAll(JsonMapConverter.toStringMap(data));
        WaveDurboCardEventContextTag tag = new WaveDurboCardEventContextTag(cardEventHandler
            .getWaveDurboCardEventHandlerKey(), uniqueId);

        WaveCardActionParam param = new WaveCardActionParam(getCardId(), "eventChain",
            map, cardParam, WaveDurboCardEventContextTag.toContextJsonStr(tag));
        serviceCard.sendAction(param, new WaveCardModelCallBack() {
            private static transient IpChange $ipChange;

            @Override
            public void onFailure(NestError error) {
                IpChange ipChange$$ = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$$, "1507494067")) {
                    ipChange$$.ipc$dispatch("1507494067", new Object[] {this, error});
                    return;
                }

                Logger.d("WaveCardWidget", "innerWaveEventChain onFailure: ");
                if (callBack != null) {
                    callBack.onFailure(null, error);
                }
            }

            @Override
            public void onSucceed(WaveCardModel model, boolean isUpdateUi) {
                IpChange ipChange$$ = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$$, "1769490214")) {
                    ipChange$$.ipc$dispatch("1769490214",
                        new Object[] {this, model, isUpdateUi});
                    return;
                }

                Logger.d("WaveCardWidget", "innerWaveEventChain onSucceed: ");
                if (callBack != null) {
                    callBack.onSucceed(null);
                }
            }
        });
    }

    public final void sendCardRequest(final String uniqueId, @NonNull final JSONObject data,
                                 final WaveCardEventCallBack callBack,
                                 final boolean render) {
        // If the data does not parse into an ActionRequestParam, the method returns after logging,
        // and callBack is never called. Otherwise actionType goes into the request map as a
        // string, next to actionId and actionData.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "186073451")) {
            ipChange$$.ipc$dispatch("186073451",
                new Object[] {this, uniqueId, data, callBack, render});
            return;
        }

        Logger.d("WaveCardWidget", "data size = " + (data != null ? data.size() : 0) + "," + getUniqueIdAndCardId());
        final ActionRequestParam param = IntParseUtils.parseActionRequestParam(getCardId(), data);

        if (param == null) {
            Logger.d("WaveCardWidget", "cardParam is null");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("actionId", param.actionId);
        map.put("actionType", String.valueOf(param.actionType));
        map.put("actionData", param.actionData);

        SendRequestHelper sendRequestHelper = new SendRequestHelper(param, uniqueId, serviceCard, cardEventHandler,
            getCardId(), cardParam);
        sendRequestHelper.sendRequest(cardParam, map, new SendRequestHelper.Callback() {
            private static transient IpChange $ipChange;

            @Override
            public void onError(String uniqueId) {
                // A failure reported by the helper reaches callBack as a new, empty NestError,
                // with null as the first argument.
                IpChange ipChange$$ = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$$, "226931218")) {
                    ipChange$$.ipc$dispatch("226931218", new Object[] {this, uniqueId});
                    return;
                }

                Logger.d("WaveCardWidget", "send request error uniqueId = " + uniqueId);
                if (callBack != null) {
                    callBack.onFailure(null, new NestError());
                }
            }

            @Override
            public void onStart(String uniqueId) {
                IpChange ipChange$$ = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$$, "1599052792")) {
                    ipChange$$.ipc$dispatch("1599052792", new Object[] {this, uniqueId});
                    return;
                }

            }

            // On success, the send-out-data success signal is published first. The card is
            // refreshed only when updateUi is set and the reply's uniqueId is still the current
            // card. callBack then receives cardData and cardPrivateData parsed from the model, or
            // "{}" when the model or its view data is null.
            @Override
            public void onSuccess(String uniqueId, WaveCardModel model, boolean updateUi) {
                IpChange ipChange$$ = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$$, "360389201")) {
                    ipChange$$.ipc$dispatch("360389201",
                        new Object[] {this, uniqueId, model, updateUi});
                    return;
                }

                sendOutDataSuccess(data);
                Logger.d("WaveCardWidget", "send request onSuccess: isUpdateUI = " + updateUi + ",uniqueId = "
                    + uniqueId);
                if (updateUi && TextUtils.equals(uniqueId, widgetInfo.uniqueId)) {
                    Logger.d("WaveCardWidget", "send request update ui : " + getUniqueIdAndCardId());
                    refreshCard(cardParam, widgetInfo, model);
                }

                if (callBack != null) {
                    JSONObject object = new JSONObject();
                    if (model != null) {
                        if (model.getCardViewData() != null) {
                            object.put("cardData", JsonParser.parseObject(model.getCardViewData().get("cardData")));
                            object.put("cardPrivateData", JsonParser.parseObject(model.getCardViewData().get("cardPrivateData")));
                        }
                    }
                    callBack.onSucceed(object.toJSONString());
                }
            }
        });
    }

    public final void updateCardLocalData(final String localData, final boolean render, final boolean ignoreLock,
                                     final WaveCardEventCallBack callback, final boolean update) {
        // The current service, card id, cardParam and widgetInfo are captured now. The reply uses
        // these captured values to re-render even if the widget has moved to another card by then.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "746977584")) {
            ipChange$$.ipc$dispatch("746977584",
                new Object[] {this, localData, render, ignoreLock, callback, update});
            return;
        }

        updateLocalData(localData, serviceCard, getCardId(), cardParam, widgetInfo, render, ignoreLock, callback,
            update);
    }

    public final void updateLocalData(final String localData,
                                 final ServiceWaveCard serviceWaveCard,
                                 final long cardId,
                                 @NonNull final WaveCardParam waveCardParam, @NonNull final CardRenderParams widgetInfo,
                                 final boolean render, final boolean ignoreLock,
                                 final WaveCardEventCallBack callBack, final boolean update) {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "1920980629")) {
            ipChange$$.ipc$dispatch("1920980629",
                new Object[] {this, localData, serviceWaveCard, cardId, waveCardParam, widgetInfo, render, ignoreLock, callBack, update});
            return;
        }

        // The local data travels as a JSON string. The MEMORY cache type's numeric value is sent
        // as a decimal string, and the action name is "localData".
        HashMap<String, String> map = new HashMap<>();
        map.put("localData", localData);
        map.put("localDataCacheType", Integer.toString(WaveCardCacheType.MEMORY.getValue()));
        WaveCardActionParam param = new WaveCardActionParam(cardId, "localData", map, waveCardParam, null);
        serviceWaveCard.sendAction(param, new WaveCardModelCallBack() {
            private static transient IpChange $ipChange;

            @Override
            public void onFailure(NestError error) {
                IpChange ipChange$$ = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$$, "1468697272")) {
                    ipChange$$.ipc$dispatch("1468697272", new Object[] {this, error});
                    return;
                }

                Logger.d("WaveCardWidget", "updateLocalData onFailure: " + render + ",ignoreLock = " + ignoreLock + "uniqueId = " + widgetInfo.uniqueId + ",cardId = " + cardId);
                if (callBack != null) {
                    callBack.onFailure(null, error);
                }
            }

            @Override
            public void onSucceed(WaveCardModel model, boolean isUpdateUi) {
                IpChange ipChange$$ = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$$, "-1123727637")) {
                    ipChange$$.ipc$dispatch("-1123727637",
                        new Object[] {this, model, isUpdateUi});
                    return;
                }

                Logger.d("WaveCardWidget", "updateLocalData onSucceed: " + render + ",ignoreLock = "
                    + ignoreLock + "uniqueId = " + widgetInfo.uniqueId + ",cardId = " + cardId);
                // render with ignoreLock calls update with lock=true and lockUpdate=true, so a
                // locked card is still re-rendered. render without it goes through refreshCard,
                // which skips locked cards. When render is false, nothing is redrawn, but callBack
                // still gets the card data.
                if (render) {
                    if (ignoreLock) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("lockUpdate", Boolean.TRUE);
                        update(waveCardParam, widgetInfo, model, true, params);
                    } else {
                        refreshCard(waveCardParam, widgetInfo, model);
                    }
                }

                if (callBack != null) {
                    JSONObject object = new JSONObject();
                    if (model != null) {
                        if (model.getCardViewData() != null) {
                            object.put("cardData", JsonParser.parseObject(model.getCardViewData().get("cardData")));
                            object.put("cardPrivateData", JsonParser.parseObject(model.getCardViewData().get("cardPrivateData")));
                        }
                    }
                    callBack.onSucceed(object.toJSONString());
                }
            }
        });
    }

    /**
     * Only the exact string "1" under "isLocked" in cardViewData counts as locked. A missing
     * model, missing map, or a value such as "true" counts as unlocked.
     */
    public final boolean isLocked(WaveCardModel model) {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "1380143370")) {
            return (Boolean) ipChange$$.ipc$dispatch("1380143370", new Object[] {this, model});
        }

        if (model == null) {
            return false;
        }

        HashMap<String, String> hashMap = model.cardViewData;
        if (hashMap == null) {
            return false;
        }
        return "1".equals(hashMap.get("isLocked"));
    }

    public final void updateLockCard(boolean locked, String timeout,
                                WaveCardEventCallBack callBack, boolean render) {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-1782940438")) {
            ipChange$$.ipc$dispatch("-1782940438", new Object[] {this, locked, timeout, callBack, render});
            return;
        }

        // The JSON payload holds "timeout" only when locking with a non-null timeout. For example,
        // locked=true with "300" gives {"timeout":"300"}, and any unlock sends "{}".
        JSONObject object = new JSONObject();
        if (locked) {
            if (timeout != null) {
                object.put("timeout", timeout);
            }
        }

        if (debugEnabled) {
            Log.e("WaveCardWidget", "updateLockCard: locked = " + locked + ",v = " + object);
        }

        if (locked) {
            lockCard(object.toJSONString(), serviceCard, getCardId(), cardParam, widgetInfo, callBack, render);
        } else {
            unlockCard(object.toJSONString(), serviceCard, getCardId(), cardParam, widgetInfo, callBack, render);
        }
    }

    public final void lockCard(String localData,
                          ServiceWaveCard serviceWaveCard,
                          long cardId,
                          final WaveCardParam waveCardParam, final CardRenderParams widgetInfo,
                          final WaveCardEventCallBack callBack, final boolean render) {
        // The payload is sent under the "lockCard" key with the "lockCard" action. A successful
        // reply does nothing further, so callBack hears only failures.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-147755481")) {
            ipChange$$.ipc$dispatch("-147755481",
                new Object[] {this, localData, serviceWaveCard, cardId, waveCardParam, widgetInfo, callBack, render});
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("lockCard", localData);
        WaveCardActionParam param = new WaveCardActionParam(cardId, "lockCard", map, waveCardParam, null);
        serviceWaveCard.sendAction(param, new WaveCardModelCallBack() {
            private static transient IpChange $ipChange;

            @Override
            public void onFailure(NestError error) {
                IpChange ipChange$$ = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$$, "1484215990")) {
                    ipChange$$.ipc$dispatch("1484215990", new Object[] {this, error});
                    return;
                }

                if (callBack != null) {
                    callBack.onFailure(null, error);
                }
            }

            @Override
            public void onSucceed(WaveCardModel model, boolean isUpdateUi) {
                IpChange ipChange$$ = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$$, "-1684427415")) {
                    ipChange$$.ipc$dispatch("-1684427415",
                        new Object[] {this, model, isUpdateUi});
                    return;
                }
            }
        });
    }

    public final void unlockCard(String localData,
                            ServiceWaveCard serviceWaveCard,
                            long cardId,
                            final WaveCardParam waveCardParam, final CardRenderParams widgetInfo,
                            final WaveCardEventCallBack callBack, final boolean render) {
        // Mirrors lockCard, using the "unlockCard" key and action. Here too, only a failure
        // reaches callBack.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "1247499672")) {
            ipChange$$.ipc$dispatch("1247499672",
                new Object[] {this, localData, serviceWaveCard, cardId, waveCardParam, widgetInfo, callBack, render});
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("unlockCard", localData);
        WaveCardActionParam param = new WaveCardActionParam(cardId, "unlockCard", map, waveCardParam, null);
        serviceWaveCard.sendAction(param, new WaveCardModelCallBack() {
            private static transient IpChange $ipChange;

            @Override
            public void onFailure(NestError error) {
                IpChange ipChange$$ = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$$, "1476456631")) {
                    ipChange$$.ipc$dispatch("1476456631", new Object[] {this, error});
                    return;
                }

                if (callBack != null) {
                    callBack.onFailure(null, error);
                }
            }

            @Override
            public void onSucceed(WaveCardModel model, boolean isUpdateUi) {
                IpChange ipChange$$ = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$$, "-1404077526")) {
                    ipChange$$.ipc$dispatch("-1404077526",
                        new Object[] {this, model, isUpdateUi});
                    return;
                }
            }
        });
    }

    /**
     * Forwards raw card data to the external callback set through setIWaveCardWidgetCallback, if
     * one is set.
     */
    public final void callbackData(String uniqueId, JSONObject data) {
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-2112058090")) {
            ipChange$$.ipc$dispatch("-2112058090", new Object[] {this, uniqueId, data});
            return;
        }

        if (widgetCallback != null) {
            widgetCallback.onCallbackData(uniqueId, data);
        }
    }

    /**
     * 判断cardId是否在当前卡片的aggregate卡片列表中
     *
     * @param cardId 被判断的服务卡片cardId
     */
    public boolean isAggregateCard(long cardId) {
        // Null entries are skipped before unboxing. Example: the list [101, null, 205] with cardId
        // 205 returns true. A missing cardParam or an empty list returns false.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "1503776248")) {
            return (Boolean) ipChange$$.ipc$dispatch("1503776248", new Object[] {this, cardId});
        }

        if (cardParam == null) {
            return false;
        }
        final ArrayList<Long> aggregateCardIds = cardParam.getAggregateCardIdList();
        if (CollectionUtils6.isEmpty(aggregateCardIds)) {
            return false;
        }
        for (Long item : aggregateCardIds) {
            if (item != null && cardId == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取widget当前的可见性
     *
     * @return true代表可见，false代表不可见
     */
    public boolean isCardAppeared() {
        // Reflects the last appear or disappear notification sent to the service, not the view's
        // own visibility.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "1933613995")) {
            return (Boolean) ipChange$$.ipc$dispatch("1933613995", new Object[] {this});
        }

        return cardAppeared;
    }

    public final void notifyCardDisappear() {
        // cardAppeared pairs this with notifyCardAppear, so the service hears each transition
        // once. The current cardParam is passed, which is why init and update call this before
        // replacing it.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-22418252")) {
            ipChange$$.ipc$dispatch("-22418252", new Object[] {this});
            return;
        }

        if (!cardAppeared) {
            return;
        }
        if (debugEnabled) {
            Log.e("WaveCardWidget", "cardDidDisappear: " + getUniqueIdAndCardId());
        }
        cardAppeared = false;
        serviceCard.cardDidDisappear(cardParam);
    }

    public final void notifyCardAppear() {
        // Returns early if the card has already been reported. Otherwise it sets cardAppeared
        // before calling the service with the current cardParam.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-51885967")) {
            ipChange$$.ipc$dispatch("-51885967", new Object[] {this});
            return;
        }

        if (cardAppeared) {
            return;
        }
        if (debugEnabled) {
            Log.e("WaveCardWidget", "cardWillAppear: " + getUniqueIdAndCardId());
        }
        cardAppeared = true;
        serviceCard.cardWillAppear(cardParam);
    }

    /**
     * 隐藏卡片
     */
    public void hideWidget() {
        // Thin public entry point; the state change happens in onWidgetInvisible.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-216746804")) {
            ipChange$$.ipc$dispatch("-216746804", new Object[] {this});
            return;
        }

        onWidgetInvisible();
    }

    /**
     * 显示卡片
     */
    public void showWidget() {
        // Thin public entry point; the state change happens in onWidgetVisible.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-776397125")) {
            ipChange$$.ipc$dispatch("-776397125", new Object[] {this});
            return;
        }

        onWidgetVisible();
    }

    /**
     * #WaveCardView appear
     */
    public final void onWidgetVisible() {
        // Repeated calls are ignored. When the widget is not attached yet, appearance is reported
        // later by onViewAttachedToWindow, which checks widgetVisible.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "1557358512")) {
            ipChange$$.ipc$dispatch("1557358512", new Object[] {this});
            return;
        }

        if (widgetVisible) {
            return;
        }
        widgetVisible = true;

        if (debugEnabled) {
            Log.e("WaveCardWidget", "innerWidgetVisible: mWidgetViewAttachToWindow = " + attachedToWindow + ","
                + getUniqueIdAndCardId());
        }
        if (attachedToWindow) {
            notifyCardAppear();
        }
    }

    /**
     * #WaveCardView disappear
     */
    public final void onWidgetInvisible() {
        // Becoming invisible reports disappearance whether or not the view is attached.
        // notifyCardDisappear ignores this when the card never appeared.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-1816912011")) {
            ipChange$$.ipc$dispatch("-1816912011", new Object[] {this});
            return;
        }

        if (!widgetVisible) {
            return;
        }
        widgetVisible = false;

        if (debugEnabled) {
            Log.e("WaveCardWidget", "innerWidgetInVisible: " + getUniqueIdAndCardId());
        }
        notifyCardDisappear();
    }

    /**
     * 波次卡片事件
     */
    public void handleEvent(String uniqueId, JSONObject data, WaveCardEventCallBack callBack) {
        // Null data is dropped without calling callBack. Any other data goes through the
        // "eventChain" action.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "229785575")) {
            ipChange$$.ipc$dispatch("229785575", new Object[] {this, uniqueId, data, callBack});
            return;
        }

        if (data == null) {
            return;
        }
        innerWaveEventChain(uniqueId, data, callBack);
    }

    /**
     * 处理回调数据，并允许忽略锁定状态渲染
     */
    public void handleCallbackDataWithRender(final String uniqueId, @NonNull final JSONObject data,
                                             final WaveCardEventCallBack callBack) {
        // Same routing as handleCallbackDataDefault, but it passes the caller's callBack and
        // render=true.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-2110799566")) {
            ipChange$$.ipc$dispatch("-2110799566",
                new Object[] {this, uniqueId, data, callBack});
            return;
        }

        handleCallbackData(uniqueId, data, callBack, true);
    }

    /**
     * 设置卡片事件监听器
     *
     * @param listener 卡片事件监听器
     */
    public void setEventListener(IWaveCardEventListener listener) {
        // The listener receives error-view clicks, exceptions and size changes from
        // WidgetCallback. A null listener silences those.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-8814093")) {
            ipChange$$.ipc$dispatch("-8814093", new Object[] {this, listener});
            return;
        }

        eventListener = listener;
    }

    /**
     * 设置durbo DX组件缓存
     */
    public void setDurboComponentCache(DurboComponentCache durboComponentCache) {
        // Only renderers created after this call receive the cache. An existing DurboSchemaWidget
        // keeps the cache it was built with.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-1180418023")) {
            ipChange$$.ipc$dispatch("-1180418023", new Object[] {this, durboComponentCache});
            return;
        }

        this.durboComponentCache = durboComponentCache;
    }

    public final void saveFormatData(long cardId, long cardVersion, JSONObject formatData, int formatStatus) {
        // Rejects a negative cardId or cardVersion, formatStatus 0, and formatStatus 1 with null
        // data. For example, status 2 with null data is accepted and sends only formatStatus "2".
        // The action uses getCardId(), not the cardId argument, and its outcome is only logged.
        IpChange ipChange$$ = $ipChange;
        if (AndroidInstantRuntime.support(ipChange$$, "-308709827")) {
            ipChange$$.ipc$dispatch("-308709827",
                new Object[] {this, cardId, cardVersion, formatData, formatStatus});
            return;
        }

        if (cardId < 0 || cardVersion < 0 || (formatStatus == 0) || (formatStatus == 1 && formatData == null)) {
            Logger.d("WaveCardWidget", "saveFormatData invalid param, carId =", String.valueOf(cardId),
                ", cardVersion = ", String.valueOf(cardVersion), ", formatStatus = ", String.valueOf(formatStatus));
            return;
        }

        if (debugEnabled) {
            Log.e("WaveCardWidget", "saveFormatData: cardId = " + cardId + ",cardVersion = " + cardVersion
                + ",v = " + this.cardVersion + ",cid = " + getCardId());
        }

        HashMap<String, String> map = new HashMap<>();
        if (formatData != null) {
            map.put("formatData", formatData.toJSONString());
        }
        map.put("formatStatus", Integer.toString(formatStatus));

        WaveCardActionParam param = new WaveCardActionParam(getCardId(),
            "formatData", map, cardParam, null);
        serviceCard.sendAction(param, new WaveCardModelCallBack() {
            private static transient IpChange $ipChange;

            @Override
            public void onFailure(NestError error) {
                IpChange ipChange$$ = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$$, "1499734708")) {
                    ipChange$$.ipc$dispatch("1499734708", new Object[] {this, error});
                    return;
                }

                Logger.d("WaveCardWidget", "saveFormatData onFailure: ");
            }

            @Override
            public void onSucceed(WaveCardModel model, boolean isUpdateUi) {
                IpChange ipChange$$ = $ipChange;
                if (AndroidInstantRuntime.support(ipChange$$, "2049840103")) {
                    ipChange$$.ipc$dispatch("2049840103", new Object[] {this, model, isUpdateUi});
                    return;
                }

                Logger.d("WaveCardWidget", "saveFormatData onSucceed: ");
            }
        });
    }
}
