/*
 * Connects card rendering to the app's native module system. A single shared manager registers the
 * card module and a model processor once, then hands out the built card service through a holder.
 * initModule must run first: it triggers the one-time setup under the lock and builds a service
 * only when setup succeeded, while releaseModule clears the service again. The registered
 * processor sends visibility checks to the visibility handlers, and card events to the event
 * handler whose key matches the event context, both on the UI thread. Model lists are turned into
 * JS format requests, run through the light-app runtime, and the results are returned per card
 * key.
 */
package com.alibaba.android.dingtalk.wave;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkbase.nest.DDNestManager;
import com.alibaba.android.dingtalkbase.nest.NestModuleBase;
import com.alibaba.android.tangle.sdk.impl.Tangle;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.dingtalk.nest.core.NestError;
import com.dingtalk.nest.wave_card.ModuleWaveCard;
import com.dingtalk.nest.wave_card.ServiceWaveCard;
import com.dingtalk.nest.wave_card.WaveCardCheckVisibleCallBack;
import com.dingtalk.nest.wave_card.WaveCardConfig;
import com.dingtalk.nest.wave_card.WaveCardEventCallBack;
import com.dingtalk.nest.wave_card.WaveCardEventInfo;
import com.dingtalk.nest.wave_card.WaveCardModel;
import com.dingtalk.nest.wave_card.WaveCardModelProcessor;
import com.dingtalk.nest.wave_card.WaveCardModelProcessorCallBack;
import com.dingtalk.nest.wave_card.WaveCardUniqueInfo;
import com.dingtalk.nest.wave_card.WaveCardWidgetInfoModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.CardFeatureFlags;
import unnamed.CardRenderParams;
import unnamed.CardEngineErrorReporter;
import unnamed.FormatItem;
import unnamed.IntParseUtils;
import unnamed.Logger;
import unnamed.StringUtils4;
import unnamed.WaveCardJsRequest;
import unnamed.WaveCardService;
import unnamed.WaveCardServiceHolder;
import unnamed.JsonParser;

/**
 * One process-wide instance; callers go through getInstance, so the handlers registered here are
 * the ones the processor consults.
 */
public class WaveCardSDKManager extends NestModuleBase {
    private static transient IpChange $ipChange;
    /**
     * Created eagerly when the class loads, which runs the constructor and its register() call at
     * that point.
     */
    public static WaveCardSDKManager instance = new WaveCardSDKManager();
    /**
     * Becomes true only after both the module config and the model processor were registered; it
     * is read and written under lock.
     */
    public boolean initialized;
    /**
     * Visibility handlers are asked in insertion order; addCardVisibleHandler prevents duplicates,
     * and the processor iterates over a copy.
     */
    public ArrayList<CardVisibleHandler> cardVisibleHandlers;
    /**
     * Maps each handler's own key to the handler; events select an entry by the contextKey in
     * their event context.
     */
    public HashMap<String, WaveDurboCardEventHandler> eventHandlers;
    /**
     * Guards initialized so the one-time setup and the check in initModule do not interleave.
     */
    public Object lock;
    /**
     * Holds the current card service: null until initModule builds one, and null again after
     * releaseModule.
     */
    public WaveCardServiceHolder serviceHolder;

    /**
     * Answers a visibility question for one card. Returning true means this handler took the
     * question and the manager will not call the callback itself; false passes the question to the
     * next handler.
     */
    public interface CardVisibleHandler {
        boolean onCardVisibleHandler(WaveCardUniqueInfo uniqueInfo, WaveCardCheckVisibleCallBack callBack);
    }

    /**
     * register() is called after every field is assigned, so anything it triggers finds the
     * collections, lock and holder already created.
     */
    private WaveCardSDKManager() {
        this.serviceHolder = new WaveCardServiceHolder();
        this.cardVisibleHandlers = new ArrayList();
        this.eventHandlers = new HashMap();
        this.lock = new Object();
        register();
    }

    public static WaveCardSDKManager getInstance() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1279039441")) {
            return (WaveCardSDKManager) ipChange.ipc$dispatch("1279039441", new Object[0]);
        }
        return instance;
    }

    @Override // com.alibaba.android.dingtalkbase.nest.NestModuleBase
    public void initModule(long nestHandle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2033922361")) {
            ipChange.ipc$dispatch("-2033922361", new Object[]{this, new Long(nestHandle)});
            return;
        }
        // Runs the one-time setup first; it does nothing once initialized is true. When setup
        // fails or nest is unavailable, the flag stays false and the method returns just below
        // without building a service.
        initWaveCardModule();
        Logger.d("WaveCardSDKManager", "WaveCardSDKManager initModule");
        synchronized (this.lock) {
            if (!this.initialized) {
                return;
            }
        }
        // If buildService returns null or throws, serviceWaveCard stays null and the holder is set
        // to null, replacing any service it held before.
        ServiceWaveCard serviceWaveCard = null;
        try {
            serviceWaveCard = ModuleWaveCard.getInstance().buildService(nestHandle);
            if (serviceWaveCard == null) {
                CardEngineErrorReporter.report("initModule buildService null", null);
            }
            Logger.d("WaveCardSDKManager", "initModule serviceWaveCard = " + serviceWaveCard);
        } catch (Throwable th) {
            CardEngineErrorReporter.report("initModule buildService error", th);
            Logger.d("WaveCardSDKManager", "initModule buildService error : ", StringUtils4.throwableToString(th));
        }
        this.serviceHolder.setService(serviceWaveCard);
    }

    @Override // com.alibaba.android.dingtalkbase.nest.NestModuleBase
    public void releaseModule(long nestHandle) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1879121658")) {
            ipChange.ipc$dispatch("-1879121658", new Object[]{this, new Long(nestHandle)});
            return;
        }
        Logger.d("WaveCardSDKManager", "WaveCardSDKManager releaseModule");
        // Only the service reference is dropped; the registered module, processor, handlers and
        // initialized flag remain, so a later initModule skips setup and just builds a new
        // service.
        this.serviceHolder.setService(null);
    }

    /**
     * Returns the holder itself rather than the service inside it, so a caller can keep this
     * reference across init and release and always reach whichever service is current.
     */
    public WaveCardService getService() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "59533044") ? (WaveCardService) ipChange.ipc$dispatch("59533044", new Object[]{this}) : this.serviceHolder;
    }

    /**
     * Setup succeeds at most once: the check and the flag update happen inside the same lock, and
     * any throwable leaves initialized false, so the next call retries from prepare().
     */
    public final void initWaveCardModule() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "154982388")) {
            ipChange.ipc$dispatch("154982388", new Object[]{this});
            return;
        }
        synchronized (this.lock) {
            if (!this.initialized) {
                DDNestManager.getInstance().prepare();
                DDNestManager.getInstance().ensureInitialized();
                // If nest is not available, nothing is registered and initialized stays false;
                // initModule then returns without a service.
                if (DDNestManager.getInstance().isNestAvailable()) {
                    try {
                        boolean enableSchema = CardFeatureFlags.isDurboSchemaEnabled();
                        // Tangle data is enabled only when the feature flag is on and Tangle has
                        // already been initialized.
                        boolean enableTangleData = CardFeatureFlags.isWaveTangleDataEnabled() && Tangle.getInstance().isInited();
                        Logger.d("WaveCardSDKManager", "initWaveCardModule enableSchema : " + enableSchema + ",enableTangleData = " + enableTangleData);
                        ModuleWaveCard.registerModule(new WaveCardConfig(true, true, enableSchema, true, 256L, enableTangleData));
                        // The processor is registered after the module config; if registerModule
                        // throws, this line is never reached and initialized stays false.
                        ModuleWaveCard.registerCardModelProcessor(new WaveCardModelProcessor() {
                            private static transient IpChange $ipChange;

                            @Override // com.dingtalk.nest.wave_card.WaveCardModelProcessor
                            public void checkCardVisible(final WaveCardUniqueInfo waveCardUniqueInfo, final WaveCardCheckVisibleCallBack waveCardCheckVisibleCallBack) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "-766150882")) {
                                    ipChange.ipc$dispatch("-766150882", new Object[]{this, waveCardUniqueInfo, waveCardCheckVisibleCallBack});
                                    return;
                                }
                                // Visibility handlers always run on the UI thread, whatever thread
                                // the card engine calls from.
                                CallbackUtils.runOnUiThread(new Runnable() {
                                    private static transient IpChange $ipChange;

                                    public void run() {
                                        IpChange ipChange = $ipChange;
                                        if (AndroidInstantRuntime.support(ipChange, "-1571547488")) {
                                            ipChange.ipc$dispatch("-1571547488", new Object[]{this});
                                            return;
                                        }
                                        // The first handler that returns true answers the callback; otherwise the card is reported invisible.
                                        Iterator it = new ArrayList(WaveCardSDKManager.this.cardVisibleHandlers).iterator();
                                        boolean handled = false;
                                        // The loop body is empty: the assignment in the condition
                                        // records each handler's answer and stops at the first
                                        // true.
                                        while (it.hasNext() && !(handled = ((CardVisibleHandler) it.next()).onCardVisibleHandler(waveCardUniqueInfo, waveCardCheckVisibleCallBack))) {
                                        }
                                        if (!handled) {
                                            waveCardCheckVisibleCallBack.callBack(false);
                                        }
                                    }
                                });
                            }

                            @Override // com.dingtalk.nest.wave_card.WaveCardModelProcessor
                            public void onTriggerCardEvent(@NonNull final WaveCardEventInfo waveCardEventInfo, @NonNull final WaveCardEventCallBack waveCardEventCallBack) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "-34952732")) {
                                    ipChange.ipc$dispatch("-34952732", new Object[]{this, waveCardEventInfo, waveCardEventCallBack});
                                    return;
                                }
                                CallbackUtils.runOnUiThread(new Runnable() {
                                    private static transient IpChange $ipChange;

                                    public void run() {
                                        IpChange ipChange = $ipChange;
                                        if (AndroidInstantRuntime.support(ipChange, "915965345")) {
                                            ipChange.ipc$dispatch("915965345", new Object[]{this});
                                            return;
                                        }
                                        // The event context is a JSON string carrying contextKey
                                        // and uniqueId, the same names as the fields of
                                        // WaveDurboCardEventContextTag.
                                        JSONObject contextJson = JsonParser.parseObject(waveCardEventInfo.eventContext);
                                        WaveDurboCardEventContextTag waveDurboCardEventContextTag = new WaveDurboCardEventContextTag(contextJson.getString("contextKey"), contextJson.getString("uniqueId"));
                                        // Only contextKey is used for the lookup; uniqueId is
                                        // passed through unchanged to the handler that is found.
                                        WaveDurboCardEventHandler waveDurboCardEventHandler = WaveCardSDKManager.this.eventHandlers.get(waveDurboCardEventContextTag.contextKey);
                                        if (waveDurboCardEventHandler == null) {
                                            // With no handler registered for that key, the event
                                            // fails with a null result and a new NestError.
                                            waveCardEventCallBack.onFailure(null, new NestError());
                                        } else {
                                            waveDurboCardEventHandler.onWaveDurboCardEventHandle(waveDurboCardEventContextTag.uniqueId, waveCardEventInfo, waveCardEventCallBack);
                                        }
                                    }
                                });
                            }

                            @Override // com.dingtalk.nest.wave_card.WaveCardModelProcessor
                            public void preloadWidgetData(ArrayList<WaveCardWidgetInfoModel> widgets, HashMap<String, String> extras) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "-1101900240")) {
                                    ipChange.ipc$dispatch("-1101900240", new Object[]{this, widgets, extras});
                                }
                            }

                            @Override // com.dingtalk.nest.wave_card.WaveCardModelProcessor
                            public void processModelList(HashMap<String, WaveCardModel> models, HashMap<String, String> extras, WaveCardModelProcessorCallBack waveCardModelProcessorCallBack) {
                                IpChange ipChange = $ipChange;
                                if (AndroidInstantRuntime.support(ipChange, "1394033011")) {
                                    ipChange.ipc$dispatch("1394033011", new Object[]{this, models, extras, waveCardModelProcessorCallBack});
                                    return;
                                }
                                // Delegates to the manager's processModelList, which answers
                                // through the same callback.
                                WaveCardSDKManager.this.processModelList(models, extras, waveCardModelProcessorCallBack);
                            }
                        });
                        this.initialized = true;
                    } catch (Throwable th) {
                        CardEngineErrorReporter.report("initWaveCardModule error", th);
                        Logger.d("WaveCardSDKManager", "initWaveCardModule error : ", StringUtils4.throwableToString(th));
                    }
                }
            }
        }
    }

    public void addCardVisibleHandler(CardVisibleHandler cardVisibleHandler) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-994390821")) {
            ipChange.ipc$dispatch("-994390821", new Object[]{this, cardVisibleHandler});
        } else if (!this.cardVisibleHandlers.contains(cardVisibleHandler)) {
            this.cardVisibleHandlers.add(cardVisibleHandler);
        }
    }

    public void removeCardVisibleHandler(CardVisibleHandler cardVisibleHandler) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-228416460")) {
            ipChange.ipc$dispatch("-228416460", new Object[]{this, cardVisibleHandler});
        } else {
            // Removes the first equal entry; removing a handler that was never added changes
            // nothing.
            this.cardVisibleHandlers.remove(cardVisibleHandler);
        }
    }

    public void registerEventHandler(WaveDurboCardEventHandler waveDurboCardEventHandler) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2031864519")) {
            ipChange.ipc$dispatch("-2031864519", new Object[]{this, waveDurboCardEventHandler});
        } else if (waveDurboCardEventHandler != null) {
            // The handler's own key is the map key, so registering another handler with the same
            // key replaces the previous one; a null handler is ignored.
            this.eventHandlers.put(waveDurboCardEventHandler.getWaveDurboCardEventHandlerKey(), waveDurboCardEventHandler);
        }
    }

    public void unregisterEventHandler(WaveDurboCardEventHandler waveDurboCardEventHandler) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "991644862")) {
            ipChange.ipc$dispatch("991644862", new Object[]{this, waveDurboCardEventHandler});
        } else if (waveDurboCardEventHandler != null) {
            // Removal is by key, not by identity: unregistering a handler removes whatever handler
            // currently holds its key, even a different instance.
            this.eventHandlers.remove(waveDurboCardEventHandler.getWaveDurboCardEventHandlerKey());
        }
    }

    /**
     * Builds one JS request per model entry, runs them all in a single execMiniAppJS call and
     * reports a map from card key to view data. A null or empty models map returns without ever
     * calling the callback; extras is not read.
     */
    public final void processModelList(HashMap<String, WaveCardModel> models, HashMap<String, String> extras, final WaveCardModelProcessorCallBack waveCardModelProcessorCallBack) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "416709088")) {
            ipChange.ipc$dispatch("416709088", new Object[]{this, models, extras, waveCardModelProcessorCallBack});
        } else if (models != null && models.size() != 0) {
            Logger.d("WaveCardSDKManager", "processModelList");
            ArrayList requests = new ArrayList();
            for (Map.Entry<String, WaveCardModel> entry : models.entrySet()) {
                // The map key becomes the request's cardKey, which is how the results are matched
                // back to cards in onSuccess.
                requests.add(buildJsRequest(entry.getKey(), entry.getValue()));
            }
            LightAppRuntimeReverseInterface.getInterfaceImpl().execMiniAppJS(requests, new Callback<Collection<FormatItem>>() {
                private static transient IpChange $ipChange;

                public void onSuccess(Collection<FormatItem> collection) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1297538356")) {
                        ipChange.ipc$dispatch("-1297538356", new Object[]{this, collection});
                        return;
                    }
                    Logger.d("WaveCardSDKManager", " Format Data success, resList = ", collection == null ? "null" : String.valueOf(collection.size()));
                    HashMap viewDataByKey = new HashMap();
                    // A null result collection is treated as empty, so the callback still
                    // succeeds, with an empty map.
                    for (FormatItem formatItem : collection == null ? new ArrayList<FormatItem>() : collection) {
                        // Items that are not WaveCardJsRequest are skipped and produce no entry.
                        if (formatItem instanceof WaveCardJsRequest) {
                            WaveCardJsRequest waveCardJsRequest = (WaveCardJsRequest) formatItem;
                            HashMap viewData = new HashMap();
                            // Example: a result with cardKey "c1", formatStatus 0 and formatData
                            // {"a":1} becomes "c1" -> {formatStatus: "0", formatData:
                            // "{\"a\":1}"}. Without formatData, only formatStatus is present; both
                            // values are strings.
                            viewData.put("formatStatus", Integer.toString(waveCardJsRequest.formatStatus));
                            JSON json = waveCardJsRequest.formatData;
                            if (json != null) {
                                viewData.put("formatData", json.toJSONString());
                            }
                            // If two results share a cardKey, the later one in iteration order
                            // replaces the earlier one.
                            viewDataByKey.put(waveCardJsRequest.cardKey, viewData);
                        }
                    }
                    waveCardModelProcessorCallBack.onSucceed(viewDataByKey);
                }

                public void onProgress(Collection<FormatItem> collection, int progress) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "1401010195")) {
                        ipChange.ipc$dispatch("1401010195", new Object[]{this, collection, Integer.valueOf(progress)});
                    }
                }

                public void onException(String code, String reason) {
                    IpChange ipChange = $ipChange;
                    if (AndroidInstantRuntime.support(ipChange, "-1872723229")) {
                        ipChange.ipc$dispatch("-1872723229", new Object[]{this, code, reason});
                        return;
                    }
                    Logger.d("WaveCardSDKManager", " Format Data exception: ", code, reason);
                    // The code and reason are only logged; the callback gets a new NestError that
                    // does not carry them.
                    waveCardModelProcessorCallBack.onFailure(new NestError());
                }
            });
        }
    }

    /**
     * Copies the mini app id, widget name and card instance id from the model into a new request
     * keyed by cardKey. Its params come from IntParseUtils.buildParams, given the model and render
     * params that carry the same mini app id and widget name.
     */
    public static FormatItem buildJsRequest(String cardKey, WaveCardModel waveCardModel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "208328922")) {
            return (FormatItem) ipChange.ipc$dispatch("208328922", new Object[]{cardKey, waveCardModel});
        }
        CardRenderParams cardRenderParams = new CardRenderParams();
        cardRenderParams.miniAppId = waveCardModel.getMiniAppId();
        cardRenderParams.widgetName = waveCardModel.getWidgetName();
        cardRenderParams.type = 2;
        WaveCardJsRequest waveCardJsRequest = new WaveCardJsRequest();
        waveCardJsRequest.cardKey = cardKey;
        waveCardJsRequest.miniAppId = waveCardModel.getMiniAppId();
        waveCardJsRequest.widgetName = waveCardModel.getWidgetName();
        waveCardJsRequest.cardInstanceId = waveCardModel.getCardInstanceId();
        waveCardJsRequest.params = IntParseUtils.buildParams(waveCardModel, cardRenderParams);
        return waveCardJsRequest;
    }
}
