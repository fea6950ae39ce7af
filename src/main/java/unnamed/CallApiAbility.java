/*
 * Forwards a card event to the wave card service and hands the reply back through the ability
 * callback. execute checks, in this order, the feature flag, the params, the dataKey and a
 * WaveCardParam reached through the view's widget-info tag, and returns a finished result with no
 * callback if any check fails. It then builds an "execEvent" command with the event and card
 * identity fields and sends it. The reply arrives later: on success the parsed content is
 * delivered under dataKey with "success", otherwise "fail" is sent. The builder creates a new
 * ability for each build.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.dingtalk.wave.WaveCardSDKManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.lightapp.runtime.miniapp.DXSendOutDataAbilityCallback;
import com.dingtalk.nest.core.NestError;
import com.dingtalk.nest.wave_card.WaveCardCommandCallBack;
import com.dingtalk.nest.wave_card.WaveCardCommandParam;
import com.dingtalk.nest.wave_card.WaveCardParam;
import com.taobao.android.abilitykit.AKIAbilityCallback;
import com.taobao.android.abilitykit.AKIBuilderAbility;

public class CallApiAbility extends BaseAbility {

    private static final String TAG = "DtCallAPIAbility";

    @Override
    public AbilityResult execute(AbilityParams rawParams, AbilityContext context, final AKIAbilityCallback callback) {
        // When the flag is off the ability ends at once and the callback is never called.
        if (!CardFeatureFlags.isCardJsApiEnabled()) {
            Logger.d(TAG, "toggle is close");
            return new FinishedResult();
        }
        final JSONObject params = rawParams.getParams();
        if (null == params) {
            Logger.d(TAG, "params is null");
            return new FinishedResult();
        }
        // dataKey names the field under which the returned content is placed in the success
        // result.
        final String dataKey = rawParams.getString("dataKey");
        if (TextUtils.isEmpty(dataKey)) {
            Logger.d(TAG, "dataKey is null");
            return new FinishedResult();
        }
        // Assumes the context is a ViewAbilityContext; the root view carries the widget info that
        // links to the card's request parameters.
        View liveRootView = ((ViewAbilityContext) context).getView();
        Object sendOutDataRequestParam = null;
        if (liveRootView != null) {
            Object data = liveRootView.getTag(ViewTagIds.dd_dx_view_widget_info);
            if (data instanceof WidgetParam) {
                WidgetParam widgetParam = (WidgetParam) data;
                DXSendOutDataAbilityCallback sendOutDataCallback = widgetParam.sendOutDataCallback;
                if (sendOutDataCallback != null) {
                    sendOutDataRequestParam = sendOutDataCallback.getSendOutDataRequestParam();
                }
            }
        }
        // The instanceof test also fails for null, covering every case where no request parameter
        // was found.
        if (!(sendOutDataRequestParam instanceof WaveCardParam)) {
            Logger.d(TAG, "requestParam error");
            return new FinishedResult();
        }

        WaveCardCommandParam param = new WaveCardCommandParam();
        param.command = "execEvent";
        JSONObject wavePluginProps = new JSONObject();
        // The command arguments take the shape {"event": params, "cardParam": {...}}.
        wavePluginProps.put("event", params);
        JSONObject cardParam = new JSONObject();
        WaveCardParam requestParam = (WaveCardParam) sendOutDataRequestParam;
        cardParam.put("cardInstanceId", requestParam.cardInstanceId);
        cardParam.put("orgId", requestParam.orgId);
        cardParam.put("spaceId", requestParam.spaceId);
        cardParam.put("spaceTypeCode", requestParam.spaceTypeCode);
        cardParam.put("platformBizId", requestParam.platformBizId);
        cardParam.put("distributePlatform", requestParam.distributePlatform);
        // Each context object is stored as a JSON string and left out when it converts to null.
        JSON authContext = AppConfig.toJson(requestParam.authenticationContext);
        if (authContext != null) {
            cardParam.put("context", authContext.toJSONString());
        }
        JSON renderContext = AppConfig.toJson(requestParam.renderContext);
        if (renderContext != null) {
            cardParam.put("renderContext", renderContext.toJSONString());
        }
        JSON spaceContext = AppConfig.toJson(requestParam.spaceContext);
        if (spaceContext != null) {
            cardParam.put("spaceContext", spaceContext.toJSONString());
        }
        wavePluginProps.put("cardParam", cardParam);
        param.arguments = wavePluginProps.toJSONString();
        WaveCardSDKManager.getInstance().getService().sendCommand(param, new WaveCardCommandCallBack() {
            @Override
            public void onSucceed(String cardReturnData) {
                Logger.d(TAG, "onSucceed");
                JSONObject result = new JSONObject();

                String cardData = null;
                JSONObject jsonObject = JsonParser.parseObject(cardReturnData);
                if (jsonObject != null) {
                    // The reply's "content" field is itself a JSON string and is parsed a second
                    // time; for example, a reply {"content":"{\"a\":1}"} with dataKey "r" yields
                    // {"r":{"a":1}}.
                    cardData = JsonMapConverter.getString(jsonObject, "content", null);
                }
                JSONObject content = JsonParser.parseObject(cardData);
                result.put(dataKey, content);
                callback.callback("success", new FinishedResult(result));
            }

            @Override
            public void onFailure(NestError nestError) {
                Logger.d(TAG, "onFailure nestError = " + nestError);
                callback.callback("fail", new FinishedResult());
            }
        });
        // Returned at once, before the command completes; the real outcome comes only through the
        // callback.
        return new FinishedResult();
    }

    public static class CallApiAbilityBuilder implements AKIBuilderAbility {
        @Override
        public CallApiAbility build(Object context) {
            return new CallApiAbility();
        }
    }
}
