/*
 * Exposes interactive card operations to a light app as async plugin actions: reading one card,
 * sending an action to one card, and disposing a batch of cards. Each public action asks
 * enableWardSdk() on every call and routes to one of two private variants, one backed by
 * WaveCardDataCenter and one by InteractiveCardDataCenter. Reading a card registers a change
 * listener with the chosen data center on first use, and every change it hears is pushed to the
 * page as an onCardInfoChange event in the interactive.bizCard namespace through one shared
 * emitter. Batch disposal and onDestroy unregister and clear those listeners, so the next
 * getCardInfo registers a fresh one.
 */
package com.alibaba.lightapp.runtime.plugin.interactive;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.CardChangeListener;
import com.alibaba.android.dingtalk.interactivecard.CardDynamicChangeListener;
import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.lightapp.runtime.ActionRequest;
import com.alibaba.lightapp.runtime.ActionResponse;
import com.alibaba.lightapp.runtime.Plugin;
import com.alibaba.lightapp.runtime.PluginAction;
import com.alibaba.lightapp.runtime.plugin.internal.InteractiveCard;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CallbackWrapper;
import unnamed.CardFeatureFlags;
import unnamed.CardInfoConverter;
import unnamed.ColorUtils2;
import unnamed.ImLogger2;
import unnamed.InteractiveCardDataCenter;
import unnamed.JsonParser;
import unnamed.Logger;
import unnamed.WaveCardDataCenter;

public class BizCard extends Plugin {

    /**
     * When AndroidInstantRuntime.support accepts this field together with a method's key, that
     * method passes its receiver and arguments to ipc$dispatch and returns that result instead of
     * running its own body; every method in this class, including those of the anonymous listeners
     * and callbacks, opens with this check.
     */
    private static transient IpChange $ipChange;

    /**
     * The namespace and event name under which card changes reach the page; both listeners emit
     * with exactly this pair.
     */
    private static final String CHANNEL_NAMESPACE = "interactive.bizCard";
    private static final String CHANNEL_EVENT_NAME = "onCardInfoChange";
    /**
     * Keys read from ActionRequest.args: cardInstanceId is read as a long, cardAction as a JSON
     * object, cardInstanceIds as an array, and cid is copied into the fallback context that
     * createRequestObject builds.
     */
    private static final String REQUEST_PARAM_KEY_CARD_ID = "cardInstanceId";
    private static final String REQUEST_PARAM_KEY_CARD_ACTION = "cardAction";
    private static final String REQUEST_PARAM_KEY_CARD_IDS = "cardInstanceIds";
    private static final String REQUEST_PARAM_KEY_REFRESH_DYNAMIC_DATA = "refreshDynamicData";
    private static final String REQUEST_PARAM_KEY_CONVERSATION_ID = "cid";
    private static final String REQUEST_PARAM_KEY_CONTEXT = "context";

    /**
     * Listener registered with InteractiveCardDataCenter by innerOldGetCardInfo; it is null before
     * the first such call and again after innerOldBatchDisposeCard or onDestroy, and that null is
     * what makes the next call register anew.
     */
    private CardChangeListener mCardChangeListener;
    /**
     * Set by innerWaveGetCardInfo and cleared by innerNewBatchDisposeCard and onDestroy; it stays
     * independent of mCardChangeListener, so both can be registered at once if enableWardSdk()
     * changes its answer between calls.
     */
    private CardChangeListener mWaveCardChangeListener; //wave sdk注册事件监听用

    /**
     * Shared by both listeners and never cleared in this class, not even by onDestroy, so a
     * listener registered after a dispose keeps emitting through the emitter created earlier.
     */
    private EventEmitter mEmitter;

    /**
     * Returns an OK response holding {cardInfo: ...} for cardInstanceId, or an empty object when
     * the data center finds no card; the data center used is whichever enableWardSdk() selects at
     * the moment of this call.
     */
    @PluginAction(async = true)
    public ActionResponse getCardInfo(ActionRequest request) {
        if (AndroidInstantRuntime.support(this.$ipChange, "1949975064")) {
            return (ActionResponse)this.$ipChange.ipc$dispatch("1949975064", new Object[]{this, request});
        }
        if (enableWardSdk()) {
            return innerWaveGetCardInfo(request);
        } else {
            return innerOldGetCardInfo(request);
        }
    }

    /**
     * Wave variant: validates the id argument, registers the change listener on first use, then
     * looks the card up in WaveCardDataCenter through a CardRequestObject built from the full
     * args.
     */
    private ActionResponse innerWaveGetCardInfo(ActionRequest request) {
        if (AndroidInstantRuntime.support(this.$ipChange, "1405983481")) {
            return (ActionResponse)this.$ipChange.ipc$dispatch("1405983481", new Object[]{this, request});
        }
        try {
            if (!checkRequestParam(request, REQUEST_PARAM_KEY_CARD_ID)) {
                return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, " args is null"));
            }
            // The listener is created by any getCardInfo call that finds no listener, and the
            // emitter once per plugin instance. The emitter is bound to the first request, and
            // later calls reuse both.
            if (mWaveCardChangeListener == null) {
                // Each change is wrapped as a one-element list under cardInfos, after
                // CardInfoConverter turns the CardInfo into the page-facing shape.
                mWaveCardChangeListener = new CardChangeListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onCardChanged(CardInfo cardInfo) {
                        if (AndroidInstantRuntime.support(this.$ipChange, "-1247344098")) {
                            this.$ipChange.ipc$dispatch("-1247344098", new Object[]{this, cardInfo});
                            return;
                        }
                        try {
                            JSONObject cardInfos = new JSONObject();
                            ImLogger2.log("JsApi", null, "card change:" + cardInfo);
                            List<Object> list = new ArrayList<Object>();
                            // A null CardInfo is not skipped: the event is still emitted, carrying
                            // an empty cardInfos list.
                            if (cardInfo != null) {
                                list.add(CardInfoConverter.convert(cardInfo));
                            }
                            cardInfos.put("cardInfos", JsonParser.toJson(list));
                            // With no emitter set, the change is logged and then dropped; nothing
                            // is queued for later.
                            if ( mEmitter != null) {
                                mEmitter.emit( CHANNEL_NAMESPACE, CHANNEL_EVENT_NAME, cardInfos);
                            }
                        } catch (JSONException e) {
                            // A JSON failure only logs; the listener never throws back into the
                            // data center.
                            ImLogger2.log("JsApi", null, "cardInfos json error:" + e.getMessage());
                        }
                    }
                };

                // The emitter is assigned before the listener is registered, so callbacks that
                // follow registration find it set unless createEventEmitter produced null.
                if (mEmitter == null) {
                    mEmitter = createEventEmitter(request);
                }

                WaveCardDataCenter.getInstance().registerListener(mWaveCardChangeListener);
            }
            // The request object is rebuilt on every call from the current args, whether or not
            // the listener was just registered.
            CardRequestObject object = createRequestObject(request, "getCardInfo");
            CardInfo cardInfo = WaveCardDataCenter.getInstance().getCardInfo(object);
            JSONObject jsonObject = new JSONObject();
            // A missing card is not an error: the response is OK with an empty JSON object.
            if (cardInfo != null) {
                // The converted card is serialized to text and parsed back into an org.json object
                // so it nests in the response as an object and not as a string.
                jsonObject.put("cardInfo", new JSONObject(JsonParser.toJson(CardInfoConverter.convert(cardInfo)).toString()));
            }
            return new ActionResponse(ActionResponse.Status.OK, jsonObject);
        } catch (Exception e) {
            return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, e.getMessage()));
        }
    }

    /**
     * Builds the object a data center receives: the long cardInstanceId (0 when absent, per
     * optLong), the refreshDynamicData flag (false when absent, per optBoolean) and a string
     * context map. Returns null when args is null; every caller in this class runs
     * checkRequestParam first.
     */
    private CardRequestObject createRequestObject(@NonNull ActionRequest actionRequest, String tag) {
        if (AndroidInstantRuntime.support(this.$ipChange, "-255639079")) {
            return (CardRequestObject)this.$ipChange.ipc$dispatch("-255639079", new Object[]{this, actionRequest, tag});
        }
        long cardId;
        boolean refreshDynamicData;
        if (actionRequest.args == null) {
            return null;
        }
        cardId = actionRequest.args.optLong(REQUEST_PARAM_KEY_CARD_ID);
        refreshDynamicData = actionRequest.args.optBoolean(REQUEST_PARAM_KEY_REFRESH_DYNAMIC_DATA);
        Map<String, String> context = jsonObjectToMap(actionRequest.args.optJSONObject(REQUEST_PARAM_KEY_CONTEXT));
        Logger.d("JSAPI", tag + " cardId:" + cardId + ", card context:" + context);
        // A null or empty context object is replaced by a map built from flat args, and the case
        // is committed as a failed rate sample together with the map's text; a non-empty context
        // is committed as a success.
        if (context == null || context.isEmpty()) {
            String distributePlatform = actionRequest.args.optString("distributePlatform");
            String platform;
            // distributePlatform takes precedence over platform: args {platform:"a"} with no
            // distributePlatform store "a" under distributePlatform, while args carrying both keep
            // distributePlatform's value.
            if (TextUtils.isEmpty(distributePlatform)) {
                platform = actionRequest.args.optString("platform");
            } else {
                platform = distributePlatform;
            }
            String platformBizId = actionRequest.args.optString("platformBizId");
            String conversationId = actionRequest.args.optString(REQUEST_PARAM_KEY_CONVERSATION_ID);
            // The fallback map always has all three keys; args that are absent take optString's
            // default instead of null.
            context = new HashMap<>();
            context.put("distributePlatform", platform);
            context.put("platformBizId", platformBizId);
            context.put(REQUEST_PARAM_KEY_CONVERSATION_ID, conversationId);
            CallbackWrapper.getInstance().commitRateFail("card", "jsapi_context", null, context.toString());
        } else
        {
            CallbackWrapper.getInstance().commitRateSuccess("card", "jsapi_context");
        }
        CardRequestObject cardRequestObject = CardRequestObject.createObject(cardId, context);
        cardRequestObject.refreshDynamicData = refreshDynamicData;

        // Only when the wave service is enabled may InteractiveCard adjust the object using the
        // raw request; this test reads isWaveServiceEnabled, not the isWaveServiceAvailable flag
        // the old variants branch on.
        if (CardFeatureFlags.isWaveServiceEnabled()) {
            InteractiveCard.modifyCardRequestObject(cardRequestObject, actionRequest);
        }
        return cardRequestObject;
    }

    /**
     * Old variant: same response shape as the wave variant, but reads from
     * InteractiveCardDataCenter and registers a listener that also receives dynamic data changes.
     */
    private ActionResponse innerOldGetCardInfo(ActionRequest request) {
        if (AndroidInstantRuntime.support(this.$ipChange, "930173545")) {
            return (ActionResponse)this.$ipChange.ipc$dispatch("930173545", new Object[]{this, request});
        }
        try {
            if (! checkRequestParam(request, REQUEST_PARAM_KEY_CARD_ID)) {
                return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, " args is null"));
            }

            // Read up front for the lookup by bare id taken when the wave service is not
            // available.
            long cardId = request.args.optLong(REQUEST_PARAM_KEY_CARD_ID);
            if (mCardChangeListener == null) {
                // Unlike the wave listener, this one adds the raw CardInfo to the list without
                // passing it through CardInfoConverter.
                mCardChangeListener = new CardDynamicChangeListener() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onCardChanged(CardInfo cardInfo) {
                        if (AndroidInstantRuntime.support(this.$ipChange, "-803732675")) {
                            this.$ipChange.ipc$dispatch("-803732675", new Object[]{this, cardInfo});
                            return;
                        }
                        try {
                            JSONObject cardInfos = new JSONObject();
                            ImLogger2.log("JsApi", null, "card change:" + cardInfo);
                            List<Object> list = new ArrayList<Object>();
                            if (cardInfo != null) {
                                list.add(cardInfo);
                            }
                            cardInfos.put("cardInfos", JsonParser.toJson(list));
                            if ( mEmitter != null) {
                                mEmitter.emit( CHANNEL_NAMESPACE, CHANNEL_EVENT_NAME, cardInfos);
                            }
                        } catch (JSONException e) {
                            ImLogger2.log("JsApi", null, "cardInfos json error:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onCardDynamicChanged(CardInfo cardInfo) {
                        if (AndroidInstantRuntime.support(this.$ipChange, "-532543994")) {
                            this.$ipChange.ipc$dispatch("-532543994", new Object[]{this, cardInfo});
                            return;
                        }
                        // Dynamic data changes reach the page as the same onCardInfoChange event
                        // as ordinary changes, with nothing marking them apart.
                        onCardChanged(cardInfo);
                    }
                };

                if (mEmitter == null) {
                    mEmitter = createEventEmitter(request);
                }

                InteractiveCardDataCenter.getInstance().registerListener(mCardChangeListener);
            }

            CardInfo cardInfo = null;
            // With the wave service available the lookup carries the full request object,
            // including context and refresh flag; otherwise only the numeric id is passed.
            if (CardFeatureFlags.isWaveServiceAvailable()) {
                CardRequestObject cardRequestObject = createRequestObject(request, "getCardInfo");
                cardInfo = InteractiveCardDataCenter.getInstance().getCardInfo(cardRequestObject);
            } else {
                cardInfo = InteractiveCardDataCenter.getInstance().getCardInfo(cardId);
            }
            JSONObject jsonObject = new JSONObject();
            if (cardInfo != null) {
                // Unlike the change event, the response here does go through CardInfoConverter.
                jsonObject.put("cardInfo", new JSONObject(JsonParser.toJson(CardInfoConverter.convert(cardInfo)).toString()));
            }
            return new ActionResponse(ActionResponse.Status.OK, jsonObject);
        } catch (Exception e) {
            return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, e.getMessage()));
        }
    }

    @Override
    public void onDestroy() {
        if (AndroidInstantRuntime.support(this.$ipChange, "-801681823")) {
            this.$ipChange.ipc$dispatch("-801681823", new Object[]{this});
            return;
        }
        // The listener of each SDK is unregistered and cleared, whichever one enableWardSdk()
        // selects now.
        if (mWaveCardChangeListener != null) {
            WaveCardDataCenter.getInstance().unregisterListener(mWaveCardChangeListener);
            mWaveCardChangeListener = null;
        }
        if (mCardChangeListener != null) {
            InteractiveCardDataCenter.getInstance().unregisterListener(mCardChangeListener);
            mCardChangeListener = null;
        }
    }

    /**
     * Applies cardAction to the card named by cardInstanceId. The reply is deferred to a callback
     * in most cases, and is an immediate OK only on the old variant when the wave service is
     * unavailable.
     */
    @PluginAction(async = true)
    public ActionResponse sendAction(final ActionRequest req) {
        if (AndroidInstantRuntime.support(this.$ipChange, "1384004128")) {
            return (ActionResponse)this.$ipChange.ipc$dispatch("1384004128", new Object[]{this, req});
        }
        if (enableWardSdk()) {
            return innerWareSendAction(req);
        } else {
            return innerOldSendAction(req);
        }
    }

    /**
     * Wave variant: after validation it hands the action to WaveCardDataCenter and returns
     * furtherResponse; the real outcome is delivered later to req.callbackId through success or
     * fail.
     */
    private ActionResponse innerWareSendAction(ActionRequest req) {
        if (AndroidInstantRuntime.support(this.$ipChange, "-385743845")) {
            return (ActionResponse)this.$ipChange.ipc$dispatch("-385743845", new Object[]{this, req});
        }
        try {
            if (! checkRequestParam(req, REQUEST_PARAM_KEY_CARD_ID)) {
                return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, " args is null"));
            }
            // cardAction must be a JSON object; a missing value or one of another type gives an
            // error response before anything is sent.
            JSONObject cardAction = req.args.optJSONObject(REQUEST_PARAM_KEY_CARD_ACTION);
            if (cardAction == null) {
                return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, " cardAction is null"));
            }

            // The org.json object is round-tripped through its text into a fastjson object, the
            // type the data center call takes; a null parse result is rejected as an error.
            com.alibaba.fastjson.JSONObject jsonObject = JsonParser.parseFastJsonObject(cardAction.toString());

            if (jsonObject == null) {
                return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, " jsonObject is null"));
            }

            // The request object is built from the same args as the validation above, and the
            // anonymous callback keeps req so its callbackId can be answered later.
            WaveCardDataCenter.getInstance().sendActionWithCallback(createRequestObject(req, "sendAction"), jsonObject, new Callback<CardInfo>() {
                private static transient IpChange $ipChange;

                @Override
                public void onSuccess(CardInfo cardInfo) {
                    if (AndroidInstantRuntime.support(this.$ipChange, "-337277029")) {
                        this.$ipChange.ipc$dispatch("-337277029", new Object[]{this, cardInfo});
                        return;
                    }
                    ImLogger2.log("JsApi", null, "update card success:" + cardInfo);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // A conversion failure is only logged; success is still reported, with
                        // cardInfo possibly absent from the object.
                        jsonObject.put("cardInfo", CardInfoConverter.convert(cardInfo));
                    } catch (Exception e) {
                        ImLogger2.log("JsApi", null, "json error:" + e.getMessage());
                    }
                    BizCard.this.success(jsonObject, req.callbackId);
                }

                @Override
                public void onFail(String errCode, String errMsg) {
                    if (AndroidInstantRuntime.support(this.$ipChange, "-1760364074")) {
                        this.$ipChange.ipc$dispatch("-1760364074", new Object[]{this, errCode, errMsg});
                        return;
                    }
                    ImLogger2.log("JsApi", null, "fail, code" + errCode + ", reason:" + errMsg);
                    // The data center's string error code is passed through unchanged, unlike the
                    // fixed code 2 used for failures raised inside this class.
                    BizCard.this.fail(Plugin.buildErrorResult(errCode, errMsg), req.callbackId);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown before or during the hand-off land here; outcomes reported
            // later arrive through the callback.
            return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, e.getMessage()));
        }

        return ActionResponse.furtherResponse();
    }

    /**
     * Old variant: with the wave service available it mirrors the wave variant against
     * InteractiveCardDataCenter; otherwise it updates the card by id and replies OK at once, with
     * no result from the data center.
     */
    private ActionResponse innerOldSendAction(final ActionRequest req) {
        if (AndroidInstantRuntime.support(this.$ipChange, "-588555345")) {
            return (ActionResponse)this.$ipChange.ipc$dispatch("-588555345", new Object[]{this, req});
        }
        try {
            if (! checkRequestParam(req, REQUEST_PARAM_KEY_CARD_ID)) {
                return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, " args is null"));
            }

            long cardId = req.args.optLong(REQUEST_PARAM_KEY_CARD_ID);
            JSONObject cardAction = req.args.optJSONObject(REQUEST_PARAM_KEY_CARD_ACTION);
            if (cardAction == null) {
                return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, " cardAction is null"));
            }

            com.alibaba.fastjson.JSONObject jsonObject = JsonParser.parseFastJsonObject(cardAction.toString());

            if (jsonObject == null) {
                return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, " jsonObject is null"));
            }

            if (CardFeatureFlags.isWaveServiceAvailable()) {
                InteractiveCardDataCenter.getInstance().updateCardDataWithCallback(createRequestObject(req, "sendAction"), jsonObject, new Callback<CardInfo>() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void onSuccess(CardInfo cardInfo) {
                        if (AndroidInstantRuntime.support(this.$ipChange, "616951866")) {
                            this.$ipChange.ipc$dispatch("616951866", new Object[]{this, cardInfo});
                            return;
                        }
                        ImLogger2.log("JsApi", null, "update card success:" + cardInfo);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The CardInfo is put in as it is, without CardInfoConverter, unlike
                            // the wave callback.
                            jsonObject.put("cardInfo", cardInfo);
                        } catch (Exception e) {
                            ImLogger2.log("JsApi", null, "json error:" + e.getMessage());
                        }
                        BizCard.this.success(jsonObject, req.callbackId);
                    }

                    @Override
                    public void onFail(String errCode, String errMsg) {
                        if (AndroidInstantRuntime.support(this.$ipChange, "-790783051")) {
                            this.$ipChange.ipc$dispatch("-790783051", new Object[]{this, errCode, errMsg});
                            return;
                        }
                        ImLogger2.log("JsApi", null, "fail, code" + errCode + ", reason:" + errMsg);
                        BizCard.this.fail(Plugin.buildErrorResult(errCode, errMsg), req.callbackId);
                    }
                });
                // Deferred reply: the callback above will call success or fail for req.callbackId.
                return ActionResponse.furtherResponse();
            } else {
                // Fire-and-forget update by id; OK here only means the call returned without
                // throwing.
                InteractiveCardDataCenter.getInstance().updateCardData(cardId, jsonObject);
                return new ActionResponse(ActionResponse.Status.OK);
            }
        } catch (Exception e) {
            return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, e.getMessage()));
        }
    }

    /**
     * Disposes every card listed in cardInstanceIds and then drops this plugin's listener for the
     * selected data center, so no change events reach the page until getCardInfo registers again.
     */
    @PluginAction(async = true)
    public ActionResponse batchDisposeCard(ActionRequest request) {
        if (AndroidInstantRuntime.support(this.$ipChange, "-1345277271")) {
            return (ActionResponse)this.$ipChange.ipc$dispatch("-1345277271", new Object[]{this, request});
        }
        if (enableWardSdk()) {
            return innerNewBatchDisposeCard(request);
        } else {
            return innerOldBatchDisposeCard(request);
        }
    }

    /**
     * Disposal runs before the listener is removed; if disposeCardById throws, the listener stays
     * registered and the error response carries the message.
     */
    private ActionResponse innerNewBatchDisposeCard(ActionRequest request) {
        if (AndroidInstantRuntime.support(this.$ipChange, "1772120031")) {
            return (ActionResponse)this.$ipChange.ipc$dispatch("1772120031", new Object[]{this, request});
        }
        try {
            if (! checkRequestParam(request, REQUEST_PARAM_KEY_CARD_IDS)) {
                return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, " args is null"));
            }

            JSONArray jsonArray = request.args.optJSONArray(REQUEST_PARAM_KEY_CARD_IDS);
            List<Long> cardIds = arrayToLongList(jsonArray);
            WaveCardDataCenter.getInstance().disposeCardById(cardIds);
            // The single listener is removed whatever ids were passed, since one listener is
            // registered for every card this plugin has read.
            if ( mWaveCardChangeListener != null) {
                WaveCardDataCenter.getInstance().unregisterListener(mWaveCardChangeListener);
                mWaveCardChangeListener = null;
            }
            return new ActionResponse(ActionResponse.Status.OK);
        } catch (Exception e) {
            return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, e.getMessage()));
        }
    }

    /**
     * Same steps as the wave variant, applied to InteractiveCardDataCenter and
     * mCardChangeListener.
     */
    private ActionResponse innerOldBatchDisposeCard(ActionRequest request) {
        if (AndroidInstantRuntime.support(this.$ipChange, "784084216")) {
            return (ActionResponse)this.$ipChange.ipc$dispatch("784084216", new Object[]{this, request});
        }
        try {
            if (! checkRequestParam(request, REQUEST_PARAM_KEY_CARD_IDS)) {
                return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, " args is null"));
            }

            JSONArray jsonArray = request.args.optJSONArray(REQUEST_PARAM_KEY_CARD_IDS);
            List<Long> cardIds = arrayToLongList(jsonArray);
            InteractiveCardDataCenter.getInstance().disposeCardById(cardIds);
            if ( mCardChangeListener != null) {
                InteractiveCardDataCenter.getInstance().unregisterListener(mCardChangeListener);
                mCardChangeListener = null;
            }
            return new ActionResponse(ActionResponse.Status.OK);
        } catch (Exception e) {
            return new ActionResponse(ActionResponse.Status.ERROR, Plugin.buildErrorResult(2, e.getMessage()));
        }
    }

    private List<Long> arrayToLongList(JSONArray jsonArray) {
        if (AndroidInstantRuntime.support(this.$ipChange, "1352020575")) {
            return (List)this.$ipChange.ipc$dispatch("1352020575", new Object[]{this, jsonArray});
        }
        // Conversion of the id array to longs is delegated to ColorUtils2.toLongList.
        return ColorUtils2.toLongList(jsonArray);
    }

    private boolean checkRequestParam(ActionRequest request, String key) {
        if (AndroidInstantRuntime.support(this.$ipChange, "-641891756")) {
            return ((Boolean)this.$ipChange.ipc$dispatch("-641891756", new Object[]{this, request, key})).booleanValue();
        }
        // Shared validation for every action, delegated to InteractiveCard with the key that
        // action needs (cardInstanceId or cardInstanceIds); each caller turns a false result into
        // an " args is null" error with code 2.
        return InteractiveCard.checkRequestParam(request, key);
    }

    /**
     * Chooses between the two data centers. Every public action asks again, so the
     * choice is never cached in this class.
     */
    private boolean enableWardSdk() {
        if (AndroidInstantRuntime.support(this.$ipChange, "818678501")) {
            return ((Boolean)this.$ipChange.ipc$dispatch("818678501", new Object[]{this})).booleanValue();
        }
        // The decision itself is delegated to InteractiveCard.enableWardSdk().
        return InteractiveCard.enableWardSdk();
    }
}
