/*
 * Serves a card plugin's three async actions (getCardInfo, sendAction and batchDisposeCard), each
 * routed by enableWardSdk() either to WaveCardDataCenter or to InteractiveCardDataCenter. Request
 * arguments become a CardRequestObject carrying the card id, a context map (or one built from
 * fallback fields), the dynamic-refresh flag and, behind a flag, space fields. The first
 * getCardInfo call on either path registers a change listener with that center and opens the
 * shared channel, through which later changes are published as cardInfoChange events. sendAction
 * either answers at once or defers through furtherResponse and replies later by callbackId.
 * batchDisposeCard and onDestroy unregister the listeners, so the next getCardInfo registers a new
 * one.
 */
package com.alibaba.lightapp.runtime.plugin.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.interactivecard.Callback;
import com.alibaba.android.dingtalk.interactivecard.CardChangeListener;
import com.alibaba.android.dingtalk.interactivecard.CardDynamicChangeListener;
import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.dingtalk.runtimebase.LightAppRuntimeReverseInterface;
import com.alibaba.lightapp.runtime.ActionRequest;
import com.alibaba.lightapp.runtime.ActionResponse;
import com.alibaba.lightapp.runtime.Plugin;
import com.alibaba.lightapp.runtime.PluginAction;
import com.alibaba.lightapp.runtime.miniapp.channel.IUniqueChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CardFeatureFlags;
import unnamed.CardInfoConverter;
import unnamed.ColorUtils2;
import unnamed.ImLogger2;
import unnamed.InteractiveCardDataCenter;
import unnamed.JsonParser;
import unnamed.SpaceContextParser;
import unnamed.WaveCardDataCenter;

/**
 * <p>
 * <b>仅供内部使用，开发者请勿使用。</b>
 * 卡片能力
 * </p>
 */

public class InteractiveCard extends Plugin {

    /**
     * 卡片组件Id
     */
    public static final String REQUEST_PARAM_KEY_CARD_ID = "cardInstanceId";

    /**
     * Key of the card id array read by both batch dispose paths.
     */
    public static final String REQUEST_PARAM_KEY_CARD_IDS = "cardInstanceIds";
    /**
     * 卡片组件数值
     */
    public static final String REQUEST_PARAM_KEY_CARD_ACTION = "cardAction";

    /**
     * 卡片context
     */
    public static final String REQUEST_PARAM_KEY_CONTEXT   = "context";
    /**
     * 会话id
     */
    public static final String REQUEST_PARAM_KEY_CONVERSATION_ID = "cid";
    /**
     * 当前卡片是否刷新动态数据
     */
    public static final String REQUEST_PARAM_KEY_REFRESH_DYNAMIC_DATA = "refreshDynamicData";

    /**
     * Optional space fields copied into the request object by modifyCardRequestObject when
     * CardFeatureFlags.isSpaceParamsEnabled() is true.
     */
    private static final String REQUEST_PARAM_KEY_SPACEID = "spaceId";
    private static final String REQUEST_PARAM_KEY_SPACETYPECODE = "spaceTypeCode";
    private static final String REQUEST_PARAM_KEY_ORGID     = "orgId";
    private static final String REQUEST_PARAM_KEY_SPACECONTEXT = "spaceContext";

    /**
     * Name passed to getUniqueChannel; both getCardInfo paths open the channel under this name and
     * store it in the same field.
     */
    private static final String CHANNEL_NAME_INTERACTIVE_CARD = "interactive.card";

    /**
     * Event name used by both change listeners when they publish to the channel.
     */
    private static final String EVENT_NAME_INTERACTIVE_CARD_CHANGE = "cardInfoChange";

    /**
     * Listener registered with InteractiveCardDataCenter; null means none is registered, and the
     * next old-path getCardInfo creates one.
     */
    private CardChangeListener mCardChangeListener;

    /**
     * Listener registered with WaveCardDataCenter, kept under the same null-means-unregistered
     * rule as mCardChangeListener.
     */
    private CardChangeListener mWaveCardChangeListener;

    /**
     * Shared by both listeners, which skip publishing while it is still null.
     */
    private IUniqueChannel mInteractiveCardChannel;

    /**
     * 校验请求参数中指定字段是否非空
     */
    public static boolean checkRequestParam(ActionRequest req,String cidName) {
        // Every action calls this first, so a null request or null args becomes a code 2 error
        // instead of a NullPointerException further down.
        if(req == null || req.args == null){
            ImLogger2.log("JsApi", null, "checkRequestParam req or args is null");
            return false;
        }
        // optString turns a missing key into "" and any other value into its text, so a numeric id
        // passes and an array passes even when it is empty, because "[]" is not empty.
        if(TextUtils.isEmpty(req.args.optString(cidName))){
            ImLogger2.log("JsApi", null, "checkRequestParam cid is empty");
            return false;
        }
        return true;
    }

    /**
     * 构造卡片获取的对象
     */
    private CardRequestObject createRequestObject(@NonNull ActionRequest request) {
        // Returns null when args is null; every caller has already passed checkRequestParam, which
        // rules that case out.
        if(request.args == null) return null;
        // optLong yields 0 when the key is missing or not a number.
        long cardInstanceId = request.args.optLong(REQUEST_PARAM_KEY_CARD_ID);
        boolean refreshDynamicData = request.args.optBoolean(REQUEST_PARAM_KEY_REFRESH_DYNAMIC_DATA);
        // The context object from the page, converted to a string map, is used as given when it
        // has at least one entry.
        Map<String, String> contextMap = jsonObjectToMap(request.args.optJSONObject(REQUEST_PARAM_KEY_CONTEXT));

        ImLogger2.log("JsApi", null, "card context:" + contextMap);

        // With no usable context, a map is built from flat fields; for args
        // {"cardInstanceId":123,"cid":"c1","platform":"p"} it becomes {distributePlatform:"p",
        // platformBizId:"", cid:"c1"}, since missing keys read as "".
        if (contextMap == null || contextMap.isEmpty()) {
            String distributePlatform = request.args.optString("distributePlatform");
            // distributePlatform takes priority, and platform is read only when it is missing or
            // empty.
            if (TextUtils.isEmpty(distributePlatform)) {
                distributePlatform = request.args.optString("platform");
            }

            String bizId = request.args.optString("platformBizId");
            String cid = request.args.optString(REQUEST_PARAM_KEY_CONVERSATION_ID);

            contextMap = new HashMap<>();
            contextMap.put("distributePlatform", distributePlatform);
            contextMap.put("platformBizId", bizId);
            contextMap.put("cid", cid);
        }

        CardRequestObject cardRequestObject = CardRequestObject.createObject(cardInstanceId, contextMap);
        cardRequestObject.refreshDynamicData = refreshDynamicData;

        // Space fields are added only behind this flag, so without it the request object carries
        // just the id, context and refresh flag.
        if (CardFeatureFlags.isSpaceParamsEnabled()) {
            modifyCardRequestObject(cardRequestObject, request);
        }

        return cardRequestObject;
    }

    /**
     * New-path dispose: drops the listed cards from WaveCardDataCenter, then removes this plugin's
     * wave listener so that no further change events are published until getCardInfo registers
     * again.
     */
    private ActionResponse innerNewBatchDisposeCard(ActionRequest req) {
        try {
            if(!checkRequestParam(req, REQUEST_PARAM_KEY_CARD_IDS)) {
                return new ActionResponse(ActionResponse.Status.ERROR,
                        Plugin.buildErrorResult(2, " args is null"));
            }
            // The id array is converted by ColorUtils2.parseLongList; anything it throws is caught
            // below and returned as a code 2 error with the exception message.
            List<Long> ids = arrayToLongList(req.args.optJSONArray(REQUEST_PARAM_KEY_CARD_IDS));
            WaveCardDataCenter.getInstance().disposeCardsById(ids);
            if (mWaveCardChangeListener != null) {
                WaveCardDataCenter.getInstance().unregisterListener(mWaveCardChangeListener);
                mWaveCardChangeListener = null;
            }
            return new ActionResponse(ActionResponse.Status.OK);
        }catch (Exception e){
            return new ActionResponse(ActionResponse.Status.ERROR,
                    Plugin.buildErrorResult(2, e.getMessage()));
        }
    }

    /**
     * Old-path dispose, mirroring innerNewBatchDisposeCard against InteractiveCardDataCenter and
     * mCardChangeListener.
     */
    private ActionResponse innerOldBatchDisposeCard(ActionRequest req) {
        try {
            if(!checkRequestParam(req, REQUEST_PARAM_KEY_CARD_IDS)) {
                return new ActionResponse(ActionResponse.Status.ERROR,
                        Plugin.buildErrorResult(2, " args is null"));
            }
            List<Long> ids = arrayToLongList(req.args.optJSONArray(REQUEST_PARAM_KEY_CARD_IDS));
            InteractiveCardDataCenter.getInstance().disposeCardById(ids);
            if (mCardChangeListener != null) {
                InteractiveCardDataCenter.getInstance().unregisterListener(mCardChangeListener);
                mCardChangeListener = null;
            }
            return new ActionResponse(ActionResponse.Status.OK);
        }catch (Exception e){
            return new ActionResponse(ActionResponse.Status.ERROR,
                    Plugin.buildErrorResult(2, e.getMessage()));
        }
    }

    /**
     * Old-path lookup: returns {"cardInfo": {...}} when the center has the card, or an empty
     * object with status OK when it does not.
     */
    private ActionResponse innerOldGetCardInfo(ActionRequest req) {
        try {
            if (!checkRequestParam(req, REQUEST_PARAM_KEY_CARD_ID)) {
                return new ActionResponse(ActionResponse.Status.ERROR,
                        Plugin.buildErrorResult(2, " args is null"));
            }
            final long cardInstanceId = req.args.optLong(REQUEST_PARAM_KEY_CARD_ID);

            // The listener and channel are set up by a getCardInfo call that finds no listener
            // (the first, or the first after a batch dispose), and are shared by every card this
            // plugin later queries.
            if (mCardChangeListener == null) {
                // Static and dynamic changes go through the same handler and are published as a
                // single-card list; a null card publishes an empty list.
                mCardChangeListener = new CardDynamicChangeListener() {
                    @Override
                    public void onCardChanged(CardInfo cardInfo) {
                        com.alibaba.fastjson.JSONObject ret = new com.alibaba.fastjson.JSONObject();

                        ImLogger2.log("JsApi", null, "card change:" + cardInfo);

                        List<CardInfo> cardInfos = new ArrayList<>();
                        if(cardInfo != null){
                            cardInfos.add(cardInfo);
                        }
                        ret.put("cardInfos", JsonParser.toJson(cardInfos));
                        if(mInteractiveCardChannel != null){
                            mInteractiveCardChannel.publish(EVENT_NAME_INTERACTIVE_CARD_CHANGE, false, ret);
                        }

                    }

                    @Override
                    public void onCardDynamicChanged(CardInfo cardInfo) {
                        onCardChanged(cardInfo);
                    }
                };
                // The channel is fetched before registration so that a change reported during
                // registerListener already finds it set.
                mInteractiveCardChannel = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel(CHANNEL_NAME_INTERACTIVE_CARD);
                InteractiveCardDataCenter.getInstance().registerListener(mCardChangeListener);
            }

            CardInfo cardInfo = null;
            // With the request-object flag, the lookup uses the full request (context, refresh
            // flag, space fields); otherwise only the numeric id is used.
            if(CardFeatureFlags.isRequestObjectEnabled()) {
                cardInfo = InteractiveCardDataCenter.getInstance().getCardInfo(createRequestObject(req));
            }else {
                cardInfo = InteractiveCardDataCenter.getInstance().getCardInfo(cardInstanceId);
            }

            JSONObject ret = new JSONObject();
            // The card is converted, serialized and re-parsed into an org.json object so that the
            // response carries nested JSON rather than a Java object.
            if(cardInfo != null) {
                // 转换为json格式再返回
                ret.put("cardInfo",  new JSONObject(JsonParser.toJson(CardInfoConverter.convert(cardInfo)).toString()));
            }
            return new ActionResponse(ActionResponse.Status.OK, ret);
        }catch (Exception e){
            return new ActionResponse(ActionResponse.Status.ERROR,
                    Plugin.buildErrorResult(2, e.getMessage()));
        }
    }

    /**
     * Old-path action: forwards the cardAction object to InteractiveCardDataCenter, with missing
     * or unparseable actions returned as code 2 errors.
     */
    private ActionResponse innerOldSendAction(ActionRequest req) {
        try {
            if (!checkRequestParam(req, REQUEST_PARAM_KEY_CARD_ID)) {
                return new ActionResponse(ActionResponse.Status.ERROR,
                        Plugin.buildErrorResult(2, " args is null"));
            }
            final long cardInstanceId = req.args.optLong(REQUEST_PARAM_KEY_CARD_ID);
            JSONObject jsonObject = req.args.optJSONObject(REQUEST_PARAM_KEY_CARD_ACTION);
            if(jsonObject != null) {
                // The org.json object is re-parsed through its string form into the type that the
                // data center's update methods take.
                com.alibaba.fastjson.JSONObject fastJsonObject = JsonParser.parseFastJsonObject(jsonObject.toString());
                if(fastJsonObject != null) {
                    // Under the request-object flag, the result arrives through the callback, so
                    // the method returns furtherResponse and the page is answered later by success
                    // or fail using req.callbackId.
                    if(CardFeatureFlags.isRequestObjectEnabled()) {
                        InteractiveCardDataCenter.getInstance().updateCardDataWithCallback(createRequestObject(req), fastJsonObject, new Callback<CardInfo>() {
                            @Override
                            public void onSuccess(CardInfo cardInfo) {
                                ImLogger2.log("JsApi", null, "update card success:" + cardInfo);
                                JSONObject ret = new JSONObject();
                                try {
                                    ret.put("cardInfo", cardInfo);
                                }catch (Exception e){
                                    ImLogger2.log("JsApi", null, "json error:" + e.getMessage());
                                }
                                success(ret, req.callbackId);
                            }

                            @Override
                            public void onFail(String code, String message) {
                                ImLogger2.log("JsApi", null, "fail, code" + code + ", reason:" + message);
                                // The center's own code and message are passed through unchanged,
                                // unlike the fixed code 2 used for local errors.
                                fail(Plugin.buildErrorResult(code, message), req.callbackId);
                            }
                        });
                        return ActionResponse.furtherResponse();
                    }else{
                        // Without the flag, the update is fire-and-forget and OK is returned
                        // whatever the update does afterwards.
                        InteractiveCardDataCenter.getInstance().updateCardData(cardInstanceId, fastJsonObject);
                        return new ActionResponse(ActionResponse.Status.OK);
                    }
                }else{
                    return new ActionResponse(ActionResponse.Status.ERROR,
                            Plugin.buildErrorResult(2, " jsonObject is null"));
                }
            }else{
                return new ActionResponse(ActionResponse.Status.ERROR,
                        Plugin.buildErrorResult(2, " cardAction is null"));
            }
        }catch (Exception e){
            return new ActionResponse(ActionResponse.Status.ERROR,
                    Plugin.buildErrorResult(2, e.getMessage()));
        }
    }

    /**
     * New-path action: always answers through the callback, and the card returned on success is
     * converted by CardInfoConverter before being sent back.
     */
    private ActionResponse innerWareSendAction(ActionRequest req) {
        try {
            if (!checkRequestParam(req, REQUEST_PARAM_KEY_CARD_ID)) {
                return new ActionResponse(ActionResponse.Status.ERROR,
                        Plugin.buildErrorResult(2, " args is null"));
            }
            JSONObject jsonObject = req.args.optJSONObject(REQUEST_PARAM_KEY_CARD_ACTION);
            if(jsonObject != null) {
                com.alibaba.fastjson.JSONObject fastJsonObject = JsonParser.parseFastJsonObject(jsonObject.toString());
                if(fastJsonObject != null) {
                    WaveCardDataCenter.getInstance().updateCardWithCallback(createRequestObject(req), fastJsonObject, new Callback<CardInfo>() {
                        @Override
                        public void onSuccess(CardInfo cardInfo) {
                            ImLogger2.log("JsApi", null, "update card success:" + cardInfo);
                            JSONObject ret = new JSONObject();
                            try {
                                // A failure to put the converted card is only logged, so success
                                // is still reported, possibly with an empty object.
                                ret.put("cardInfo", CardInfoConverter.convert(cardInfo));
                            }catch (Exception e){
                                ImLogger2.log("JsApi", null, "json error:" + e.getMessage());
                            }
                            success(ret, req.callbackId);
                        }

                        @Override
                        public void onFail(String code, String message) {
                            ImLogger2.log("JsApi", null, "fail, code" + code + ", reason:" + message);
                            fail(Plugin.buildErrorResult(code, message), req.callbackId);
                        }
                    });
                    // Tells the runtime that the real answer comes later through success or fail.
                    return ActionResponse.furtherResponse();
                }else{
                    return new ActionResponse(ActionResponse.Status.ERROR,
                            Plugin.buildErrorResult(2, " jsonObject is null"));
                }
            }else{
                return new ActionResponse(ActionResponse.Status.ERROR,
                        Plugin.buildErrorResult(2, " cardAction is null"));
            }
        }catch (Exception e){
            return new ActionResponse(ActionResponse.Status.ERROR,
                    Plugin.buildErrorResult(2, e.getMessage()));
        }
    }

    /**
     * New-path lookup, which always builds a CardRequestObject instead of choosing by flag as the
     * old path does.
     */
    private ActionResponse innerWaveGetCardInfo(ActionRequest req) {
        try {
            if (!checkRequestParam(req, REQUEST_PARAM_KEY_CARD_ID)) {
                return new ActionResponse(ActionResponse.Status.ERROR,
                        Plugin.buildErrorResult(2, " args is null"));
            }

            // Registered once per listener lifetime; later calls reuse it until batchDisposeCard
            // or onDestroy clears it.
            if (mWaveCardChangeListener == null) {
                mWaveCardChangeListener = new CardChangeListener() {
                    @Override
                    public void onCardChanged(CardInfo cardInfo) {
                        // Any exception while converting or publishing is caught here, so a bad
                        // card does not propagate into WaveCardDataCenter's notification call.
                        try{
                            com.alibaba.fastjson.JSONObject ret = new com.alibaba.fastjson.JSONObject();

                            ImLogger2.log("JsApi", null, "card change:" + cardInfo);

                            List<Object> cardInfos = new ArrayList<>();
                            if(cardInfo != null){
                                // Unlike the old listener, each card is converted before
                                // serialization, so both getCardInfo and change events on this
                                // path carry the converted form.
                                cardInfos.add(CardInfoConverter.convert(cardInfo));
                            }
                            ret.put("cardInfos", JsonParser.toJson(cardInfos));
                            if(mInteractiveCardChannel != null){
                                mInteractiveCardChannel.publish(EVENT_NAME_INTERACTIVE_CARD_CHANGE, false, ret);
                            }
                        }catch (Exception e){

                        }
                    }
                };
                // Overwrites the same channel field the old path uses, with the same channel name.
                mInteractiveCardChannel = LightAppRuntimeReverseInterface.getInterfaceImpl().getUniqueChannel(CHANNEL_NAME_INTERACTIVE_CARD);
                WaveCardDataCenter.getInstance().registerListener(mWaveCardChangeListener);
            }

            CardInfo cardInfo = null;
            CardRequestObject cardRequestObject = createRequestObject(req);
            cardInfo = WaveCardDataCenter.getInstance().getCardInfo(cardRequestObject);

            JSONObject ret = new JSONObject();
            if(cardInfo != null) {
                // 转换为json格式再返回
                ret.put("cardInfo",  new JSONObject(JsonParser.toJson(CardInfoConverter.convert(cardInfo)).toString()));
            }
            return new ActionResponse(ActionResponse.Status.OK, ret);
        }catch (Exception e){
            return new ActionResponse(ActionResponse.Status.ERROR,
                    Plugin.buildErrorResult(2, e.getMessage()));
        }
    }


    /**
     * Requires non-null req.args, because args is dereferenced directly; missing keys leave "" for
     * the strings and 0 for orgId.
     */
    public static void modifyCardRequestObject(CardRequestObject cardRequestObject, ActionRequest req) {
        cardRequestObject.spaceId = req.args.optString(REQUEST_PARAM_KEY_SPACEID);
        cardRequestObject.spaceTypeCode = req.args.optString(REQUEST_PARAM_KEY_SPACETYPECODE);
        cardRequestObject.orgId = req.args.optLong(REQUEST_PARAM_KEY_ORGID);

        // A missing spaceContext object gives optJSONObject null, which is passed on to
        // SpaceContextParser.parse.
        cardRequestObject.spaceContext = SpaceContextParser.parse(req.args.optJSONObject("spaceContext"));

    }

    /**
     * The flag is read on every call, so switching it between calls sends dispose to the other
     * center than the one an earlier getCardInfo used.
     */
    @PluginAction(async = true)
    public ActionResponse batchDisposeCard(ActionRequest req) {
        if(enableWardSdk()) {
            return innerNewBatchDisposeCard(req);
        }else{
            return innerOldBatchDisposeCard(req);
        }
    }

    /**
     * Chooses between the two lookup paths; each path registers its own listener with its own
     * center.
     */
    @PluginAction(async = true)
    public ActionResponse getCardInfo(ActionRequest req) {
        if(enableWardSdk()) {
            return innerWaveGetCardInfo(req);
        }else{
            return innerOldGetCardInfo(req);
        }
    }

    @Override
    public void onDestroy() {
        // The listener of each center is unregistered and set to null, whichever center the flag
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
     * Chooses the action path; only the wave path and the flagged old path reply asynchronously.
     */
    @PluginAction(async = true)
    public ActionResponse sendAction(ActionRequest req) {
        if(enableWardSdk()) {
            return innerWareSendAction(req);
        }else{
            return innerOldSendAction(req);
        }
    }


    /**
     * Returns whatever ColorUtils2.parseLongList yields for the id array, which the data centers
     * then receive directly.
     */
    private List<Long> arrayToLongList(JSONArray jsonArray){
        return ColorUtils2.parseLongList(jsonArray);
    }

    /**
     * Read on each dispatch rather than cached, so all three actions follow the current value of
     * CardFeatureFlags.isPlatformEnabled().
     */
    public static boolean enableWardSdk() {
        return CardFeatureFlags.isPlatformEnabled();
    }
}
