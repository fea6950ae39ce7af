/*
 * Renders an interactive card inside a dynamic profile page. It uses one of two card back ends,
 * chosen once in onInit by a feature flag: a WaveCardController, or a CardController looked up by
 * a key built from the activity. String parameters arrive through parseParams and are exposed
 * through @Slot getters. buildRequestPair turns them, plus the entry data, into a request object
 * and render params. bindData creates a widget through whichever controller exists, updateData
 * refreshes that widget, and getView returns its view. The lifecycle callbacks forward to
 * whichever controller is non-null, so parseParams and onInit must run before bindData can build
 * anything.
 */
package com.alibaba.android.user.profile.dynamic.render.plugins;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.extension.action.MenuObject;
import com.alibaba.android.dingtalk.interactivecard.CardController;
import com.alibaba.android.dingtalk.interactivecard.CardWidget;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.wave.card.IWaveCardEventListener;
import com.alibaba.android.dingtalk.wave.card.IWaveCardWidget;
import com.alibaba.android.user.profile.dynamic.render.DynamicCmpEntryData;
import com.alibaba.android.user.profile.dynamic.render.DynamicContext;
import com.alibaba.android.user.profile.dynamic.repository.model.DynamicExtraData;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.dingtalk.dingtalkframework.api.slot.Slot;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityUtils;
import unnamed.CardFeatureFlags;
import unnamed.CardRenderParams;
import unnamed.DynamicDataKeys;
import unnamed.UserProfileContext;
import unnamed.WaveCardController;

@RegisterPlugin("DTCardItem_1.0")
public class DynamicCardPlugin extends DynamicPluginBase {
    /**
     * Set only on the platform path of onInit. On the other path, cardController is looked up
     * instead, and bindData uses this field to pick its branch.
     */
    public WaveCardController waveCardService;
    public CardController cardController;
    /**
     * Filled by bindData on the CardController path. getView checks it before waveCardWidget.
     */
    public CardWidget interactiveCard;
    public IWaveCardWidget waveCardWidget;

    /**
     * Raw strings copied by parseParams, null when the key is absent. cardInstanceId must parse as
     * a long and height as a float when buildRequestPair runs.
     */
    public String id;
    public String type;
    public String version;
    public String height;
    public String cardInstanceId;
    public String widgetName;
    public String miniAppId;
    public String platformBizId;
    public String trackingRule;

    /**
     * Used as the request org only when positive. Otherwise buildRequestPair falls back to the
     * orgId in the profile's extra JSON.
     */
    public long orgId;

    /**
     * 空间信息透传
     *
     * @param req            请求
     */
    public static void putSpaceInfo(@NonNull CardRequestObject req, String spaceTypeCode, String spaceId, long orgId) {
        // The three values go both onto the request fields and into spaceContext. An existing
        // spaceContext map is kept, and only these three keys are overwritten. orgId is stored
        // there as a decimal string, so 42 becomes "42".
        req.spaceTypeCode = spaceTypeCode;
        req.spaceId = spaceId;
        req.orgId = orgId;
        if (req.spaceContext == null) {
            req.spaceContext = new HashMap<String, String>();
        }
        req.spaceContext.put("spaceTypeCode", spaceTypeCode);
        req.spaceContext.put("orgId", Long.toString(orgId));
        req.spaceContext.put("spaceId", spaceId);
    }

    @Override
    public void onInit(DynamicContext dynamicContext) {
        super.onInit(dynamicContext);

        // With the flag on, a new WaveCardController is started and then resumed. Otherwise a
        // shared CardController is fetched by key and resumed only when the lookup returned one.
        if (CardFeatureFlags.isPlatformEnabled()) { //全平台
            waveCardService = new WaveCardController();
            waveCardService.start();
            waveCardService.resume();
        } else {
            // The key is "UserProfile" followed by the activity's hashCode, so plugins on the same
            // activity get the same key.
            cardController = CardController.getInstance(buildCardKey(this.dynamicContext.getActivity()));
            if (cardController != null) {
                cardController.resume();
            }
        }
    }

    @Override
    public void bindData(DynamicCmpEntryData cmpEntryData) {
        // Runs the base binding first, even when cmpEntryData is null.
        super.bindData(cmpEntryData);

        if (cmpEntryData == null) {
            return;
        }

        try {
            // A null pair means a required parameter was empty, and then no widget is created. A
            // number that fails to parse throws into the catch below, which also leaves the view
            // null.
            Pair<CardRequestObject, CardRenderParams> requestPair = buildRequestPair(cmpEntryData);
            if (requestPair != null) {
                CardRequestObject requestObject = requestPair.first;
                CardRenderParams renderParams = requestPair.second;
                // The wave path is taken whenever onInit created a WaveCardController; otherwise
                // the CardController path is taken.
                if (waveCardService != null) {
                    waveCardWidget = waveCardService.createWaveCardWidget(dynamicContext.getActivity(), requestObject, renderParams,
                        new IWaveCardEventListener() {
                            @Override
                            public void onSizeChanged(String name, float width, float height) {
                                // ignore
                            }

                            @Override
                            public void onErrorViewClicked() {
                                // ignore
                            }

                            @Override
                            public void onException(String function, int code, String msg, boolean isInternal) {
                                // ignore
                            }
                        });
                } else {
                    interactiveCard = cardController.createCard(dynamicContext.getActivity(),
                        requestObject,
                        renderParams,
                        new CardController.CardEventListener() {
                            @Override
                            public void onErrorViewClicked() {
                                // ignore
                            }

                            @Override
                            public void onException(String function, int code, String msg, boolean isInternal) {
                                // ignore
                            }

                            @Override
                            public void onSizeChanged(float width, float height) {
                                // ignore
                            }
                        });
                }
            }
        } catch (Exception e) {
        	// Any failure during creation is only printed, so bindData never throws and getView
        	// returns null.
        	e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        if (cardController != null) {
            cardController.resume();
        }
        if (waveCardService != null) {
            waveCardService.resume();
        }
    }

    @Override
    public void onPause() {
        if (cardController != null) {
            cardController.pause();
        }
        if (waveCardService != null) {
            waveCardService.pause();
        }
    }

    /**
     * Only the wave controller has start and stop hooks. The CardController path reacts only to
     * resume and pause.
     */
    @Override
    public void onStart() {
        if (waveCardService != null) {
            waveCardService.start();
        }
    }

    @Override
    public void onStop() {
        if (waveCardService != null) {
            waveCardService.stop();
        }
    }

    /**
     * Builds a new snapshot of the current parameter strings on every call. Later parseParams
     * calls do not change an object already returned.
     */
    @Override
    public MenuObject getMenuObject() {
        DynamicCardMenuObject menuObject = new DynamicCardMenuObject();
        menuObject.id = getId();
        menuObject.type = getType();
        menuObject.version = getVersion();
        menuObject.height = getHeight();
        menuObject.cardInstanceId = getCardInstanceId();
        menuObject.widgetName = getWidgetName();
        menuObject.miniAppId = getMiniAppId();
        menuObject.platformBizId = getPlatformBizId();
        menuObject.trackingRule = getTrackingRule();
        return menuObject;
    }

    /**
     * Returns null before bindData has created a widget, or when creation failed.
     */
    @Override
    public View getView() {
        if (interactiveCard != null) {
            return interactiveCard.getView();
        }
        if (waveCardWidget != null) {
            return waveCardWidget.getWaveCardView();
        }
        return null;
    }

    @Override
    public void onRelease() {
        if (cardController != null) {
            // disposeAllCard acts on the controller shared under this activity's key, not only on
            // this plugin's card.
            cardController.disposeAllCard();
        }
        if (waveCardService != null) {
            waveCardService.release();
        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void onMenuClick(View view, MenuObject menuObject) {
    }


    @Override
    public void parseParams(Map<String, String> params) {
        this.id = params.get("id");
        this.type = params.get("type");
        this.version = params.get("version");
        this.height = params.get("height");
        this.cardInstanceId = params.get("cardInstanceId");
        this.widgetName = params.get("widgetName");
        this.miniAppId = params.get("miniAppId");
        this.platformBizId = params.get("platformBizId");
        this.trackingRule = params.get("trackingRule");

    }

    @Override
    public void updateData(DynamicCmpEntryData param) {
        if (param == null) {
            return;
        }
        // Nothing is created here. Until bindData has produced a widget, updates are dropped.
        if (interactiveCard == null && waveCardWidget == null) {
            return;
        }
        // Unlike bindData, this call is not wrapped in a try, so a NumberFormatException from
        // buildRequestPair reaches the caller.
        Pair<CardRequestObject, CardRenderParams> requestPair = buildRequestPair(param);
        if (requestPair != null) {
            CardRequestObject requestObject = requestPair.first;
            CardRenderParams renderParams = requestPair.second;
            if (requestObject != null && renderParams != null) {
                // A non-null waveCardWidget was created by waveCardService, so that controller is
                // set here.
                if (waveCardWidget != null) {
                    waveCardService.updateWaveCardWidget(waveCardWidget, requestObject, renderParams);
                } else {
                    interactiveCard.updateCard(requestObject, renderParams);
                }
            }
        }
    }

    /**
     * Requires non-empty cardInstanceId, miniAppId, widgetName, height and platformBizId, and
     * returns null at the first one that is missing. trackingRule may be empty or null.
     */
    public final Pair<CardRequestObject, CardRenderParams> buildRequestPair(DynamicCmpEntryData param) {
        String cardInstanceIdStr = getCardInstanceId();
        if (param == null || TextUtils.isEmpty(cardInstanceIdStr)) {
            return null;
        }
        String miniAppId = getMiniAppId();
        if (TextUtils.isEmpty(miniAppId)) {
            return null;
        }
        String widgetName = getWidgetName();
        if (TextUtils.isEmpty(widgetName)) {
            return null;
        }
        String height = getHeight();
        if (TextUtils.isEmpty(height)) {
            return null;
        }
        String platformBizId = getPlatformBizId();
        if (TextUtils.isEmpty(platformBizId)) {
            return null;
        }
        String trackingRule = getTrackingRule();
        // The same "UserProfile" value becomes the card's distPlatform, the request platform, the
        // render platform and, when space info is added, the space type code.
        String pf = "UserProfile";
        InteractiveCardObject cardInfo = new InteractiveCardObject();
        cardInfo.cardInstanceId = Long.parseLong(cardInstanceIdStr);
        cardInfo.platformBizId = platformBizId;
        cardInfo.distPlatform = pf;
        cardInfo.widgetName = widgetName;
        // For example, an orgId of 0 with extra JSON {"orgId": 123} sends 123, while an orgId of 5
        // sends 5 without reading the JSON.
        CardRequestObject req = createRequestObject(Long.parseLong(cardInstanceIdStr), platformBizId, pf, cardInfo,
            getOrgId() > 0 ? getOrgId() : getOrgIdFromExtra(param));
        // height is parsed again from the getter. A value of "120" yields 120f and is passed on
        // unconverted, while layoutWidth goes through dp2px inside createRenderParams.
        CardRenderParams renderParams = createRenderParams(miniAppId, platformBizId, widgetName, pf, param.layoutWidth,
            Float.parseFloat(getHeight()), trackingRule);
        return new Pair<>(req, renderParams);
    }


    public final CardRequestObject createRequestObject(long cardInstanceId, String platformBizId, String pf,
        InteractiveCardObject cardObject, long orgId) {
        CardRequestObject req = CardRequestObject.createObject(cardInstanceId, platformBizId, pf);

        // The context map always carries platform and platformBizId. Space info is added only when
        // the wave service flag is on, using platformBizId as the space id.
        Map<String, String> feature = new HashMap<>();
        feature.put("platform", pf);
        feature.put("platformBizId", platformBizId);
        req.context = feature;
        req.mCardInfo = cardObject;
        if (CardFeatureFlags.isWaveServiceEnabled()) {
            putSpaceInfo(req, pf, platformBizId, orgId);
        }
        return req;
    }

    /**
     * Needs dynamicContext's activity for the dp2px conversion of the width. sourceType is fixed
     * at 2 for every card.
     */
    public final CardRenderParams createRenderParams(String miniAppId, String platformBizId, String widgetName, String pf,
        float dataLayoutWidth, float dataLayoutHeight, String trackingRule) {
        CardRenderParams renderParams = new CardRenderParams();
        renderParams.widgetName = widgetName;
        renderParams.height = dataLayoutHeight;
        renderParams.miniAppId = miniAppId;
        renderParams.sourceType = 2;
        renderParams.platform = pf;
        renderParams.width = ActivityUtils.dp2px(dynamicContext.getActivity(), dataLayoutWidth);
        renderParams.platformBizId = platformBizId;
        renderParams.trackingRule = trackingRule;
        return renderParams;
    }

    public final String buildCardKey(Context context) {
        // For example, a context whose hashCode is 12345 gives "UserProfile12345". A null context
        // gives the empty string.
        if (context != null) {
            String code = String.valueOf(context.hashCode());
            return DDStringBuilderProxy.getDDStringBuilder().append("UserProfile").append(code).toString();
        }
        return "";
    }

    public final JSONObject getExtraJSON(DynamicCmpEntryData cmpEntryData) {
        // Follows userProfileContext, then extraDataMap, then the entry under
        // DynamicDataKeys.getExtraDataKey(), then its JSON object. It returns null as soon as any
        // step is missing or the map is empty.
        if (cmpEntryData != null) {
            UserProfileContext context = cmpEntryData.userProfileContext;
            if (context != null) {
                Map<String, DynamicExtraData> map = context.extraDataMap;
                if (map != null && !map.isEmpty()) {
                    DynamicExtraData extraData = map.get(DynamicDataKeys.getExtraDataKey());
                    if (extraData == null) {
                        return null;
                    }
                    return extraData.extraDataJSONObject;
                }
            }
        }
        return null;
    }

    public final long getOrgIdFromExtra(DynamicCmpEntryData cmpEntryData) {
        JSONObject jsonObject = getExtraJSON(cmpEntryData);
        if (jsonObject == null) {
            return 0L;
        }
        // optLong yields 0 when the key is absent or its value cannot be read as a number. A
        // result of 0 reaches the request unchanged.
        return jsonObject.optLong("orgId", 0);
    }

    /**
     * Mirrors the plugin's string parameters so that menu handling can read them without the
     * plugin.
     */
    public static class DynamicCardMenuObject extends MenuObject {
        public String id;
        public String type;
        public String version;
        public String height;
        public String cardInstanceId;
        public String widgetName;
        public String miniAppId;
        public String platformBizId;
        public String trackingRule;
    }

    /**
     * Each slot name matches the key parseParams reads, so slot values come straight from the
     * params map. getOrgId has no slot.
     */
    @Slot("id")
    public String getId() {
        return id;
    }

    @Slot("type")
    public String getType() {
        return type;
    }

    @Slot("version")
    public String getVersion() {
        return version;
    }

    @Slot("height")
    public String getHeight() {
        return height;
    }

    @Slot("cardInstanceId")
    public String getCardInstanceId() {
        return cardInstanceId;
    }

    @Slot("widgetName")
    public String getWidgetName() {
        return widgetName;
    }

    @Slot("miniAppId")
    public String getMiniAppId() {
        return miniAppId;
    }

    public long getOrgId() {
        return orgId;
    }

    @Slot("platformBizId")
    public String getPlatformBizId() {
        return platformBizId;
    }

    @Slot("trackingRule")
    public String getTrackingRule() {
        return trackingRule;
    }
}
