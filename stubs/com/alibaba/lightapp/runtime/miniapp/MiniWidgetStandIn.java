// Stand-in for the mini-app widget engine (a renderer, not rebuilt): a widget is a text view that
// shows the card's widget name and data. A card whose data holds "onTap" (a JSON object) sends that
// object to its host when its view is tapped, as a rendered card's button would; a card whose data
// holds "onEvent" (its "eventType" and "arguments") raises that event through the wave card core
// instead, in the context of the card's widget and its controller, as a rendered card's event would;
// a card whose data holds "callApi" (the ability's params) runs the card ability "callApi" that the
// app holds (AkiBuilderAbilityHolder) on its view, tagged with the card's widget param, and shows the
// ability's answer in the card's data, as a DinamicX view's event would. After each render it
// reports to its callback, on the main looper, the size (dp) of what it drew at the card's width,
// or an exception where the card's data is no JSON object that it can draw.
package com.alibaba.lightapp.runtime.miniapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

public class MiniWidgetStandIn implements IMiniWidget {
    /** The code of the exception it reports for a card whose data it can't draw. */
    public static final int CODE_NO_CARD_DATA = 400;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private TextView view;
    private final View.OnClickListener tap;
    /** The card's width in dp, as the SDK's params give it (0: the width of its parent, or the screen's). */
    private float widthDp;
    /** How many renders it has made: a report stands only for the last one. */
    private int renders;
    private ICallback callback;
    private String uniqueId;
    private JSONObject onTap;
    private JSONObject onEvent;
    private JSONObject callApi;
    private String miniAppId;
    private String widgetName;
    private String data;
    private unnamed.WidgetParam widgetParam;
    private long cardInstanceId;

    public MiniWidgetStandIn(Context context) {
        view = new TextView(context);
        tap = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && onTap != null) {
                    callback.onCallbackData(uniqueId, (JSONObject) onTap.clone());
                } else if (onEvent != null && widgetParam != null
                        && widgetParam.sendOutDataCallback instanceof com.alibaba.android.dingtalk.wave.card.WaveCardWidget) {
                    raiseEvent((com.alibaba.android.dingtalk.wave.card.WaveCardWidget) widgetParam.sendOutDataCallback);
                } else if (callApi != null) {
                    callApi();
                }
            }
        };
        view.setOnClickListener(tap);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void render(String miniAppId, String widgetName, String data) {
        this.miniAppId = miniAppId;
        this.widgetName = widgetName;
        this.data = data;
        if (view != null) {
            view.setText(widgetName == null ? String.valueOf(data) : widgetName + "\n" + data);
            view.setOnClickListener(tap);
            report(++renders, data);
        }
    }

    /** Tells the callback, after this render, the size of what it drew, or that it could draw nothing. */
    private void report(final int render, final String data) {
        final ICallback to = callback;
        if (to == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (view == null || render != renders) {
                    return;
                }
                if (unnamed.JsonParser.parseObject(data) == null) {
                    to.onException(uniqueId, CODE_NO_CARD_DATA, "the card has no data to render", true);
                    return;
                }
                android.util.DisplayMetrics metrics = view.getResources().getDisplayMetrics();
                View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
                int width = widthDp > 0 ? Math.round(widthDp * metrics.density)
                        : parent != null && parent.getWidth() > 0 ? parent.getWidth() : metrics.widthPixels;
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                to.onSizeChange(uniqueId, view.getMeasuredWidth() / metrics.density,
                        view.getMeasuredHeight() / metrics.density);
            }
        });
    }

    @Override
    public void destroy() {
        view = null;
    }

    @Override
    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    @Override
    public STATE getState() {
        return STATE.NORMAL;
    }

    @Override
    public void init(unnamed.WidgetParam widgetParam, JSONObject sdkParams) {
        update(widgetParam, sdkParams);
    }

    @Override
    public void update(unnamed.WidgetParam widgetParam, JSONObject sdkParams) {
        if (sdkParams == null) {
            return;
        }
        this.widgetParam = widgetParam;
        view.setTag(unnamed.ViewTagIds.dd_dx_view_widget_info, widgetParam);
        uniqueId = sdkParams.getString("uniqueId");
        Object width = sdkParams.get("width");
        widthDp = width instanceof Number ? ((Number) width).floatValue() : 0f;
        cardInstanceId = sdkParams.getLongValue("cardInstanceId");
        String data = sdkParams.getString("cardData");
        JSONObject cardData = unnamed.JsonParser.parseObject(data);
        onTap = cardData == null ? null : cardData.getJSONObject("onTap");
        onEvent = cardData == null ? null : cardData.getJSONObject("onEvent");
        callApi = cardData == null ? null : cardData.getJSONObject("callApi");
        render(sdkParams.getString("miniAppId"), sdkParams.getString("widgetName"), data);
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public void showErrorView(String message, boolean canRetry, View.OnClickListener retryListener) {
        if (view != null) {
            view.setText(message == null ? "!" : message);
            if (retryListener != null) {
                view.setOnClickListener(retryListener);
            }
        }
    }

    /** The host's extra params, as last set. */
    public java.util.Map<String, String> extra;

    @Override
    public void setExtra(java.util.Map<String, String> extra) {
        this.extra = extra;
    }

    private void raiseEvent(com.alibaba.android.dingtalk.wave.card.WaveCardWidget widget) {
        String context = com.alibaba.android.dingtalk.wave.WaveDurboCardEventContextTag.toContextJsonStr(
                new com.alibaba.android.dingtalk.wave.WaveDurboCardEventContextTag(
                        widget.getCardEventHandler().getWaveDurboCardEventHandlerKey(), uniqueId));
        com.dingtalk.nest.wave_card.WaveCardEventInfo info = new com.dingtalk.nest.wave_card.WaveCardEventInfo(
                onEvent.getString("eventType"), context, onEvent.getString("arguments"));
        info.cardInstanceId = cardInstanceId;
        com.dingtalk.nest.wave_card.ModuleWaveCard.triggerCardEvent(info, new com.dingtalk.nest.wave_card.WaveCardEventCallBack() {
            @Override
            public void onSucceed(String result) {
                // the card's event ran
            }

            @Override
            public void onFailure(String result, com.dingtalk.nest.core.NestError error) {
                // the card shows what it showed
            }
        });
    }

    private void callApi() {
        com.taobao.android.abilitykit.AKIBuilderAbility<Object> builder = unnamed.AkiBuilderAbilityHolder.INSTANCE.getBuilder();
        Object ability = builder == null ? null : builder.build(null);
        if (!(ability instanceof unnamed.BaseAbility)) {
            return;
        }
        ((unnamed.BaseAbility) ability).execute(new unnamed.AbilityParams((JSONObject) callApi.clone()),
                new unnamed.ViewAbilityContext(view), new com.taobao.android.abilitykit.AKIAbilityCallback() {
            @Override
            public void callback(String kind, Object result) {
                JSONObject answer = result instanceof unnamed.FinishedResult ? ((unnamed.FinishedResult) result).data : null;
                JSONObject shown = unnamed.JsonParser.parseObject(data);
                if ("success".equals(kind) && answer != null && shown != null && view != null) {
                    shown.putAll(answer);
                    render(miniAppId, widgetName, shown.toJSONString());
                }
            }
        });
    }
}
