// Stand-in for the mini-app widget engine (a renderer, not rebuilt): a widget is a text view that
// shows the card's widget name and data. A card whose data holds "onTap" (a JSON object) sends that
// object to its host when its view is tapped, as a rendered card's button would.
package com.alibaba.lightapp.runtime.miniapp;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

public class MiniWidgetStandIn implements IMiniWidget {
    private TextView view;
    private ICallback callback;
    private String uniqueId;
    private JSONObject onTap;

    public MiniWidgetStandIn(Context context) {
        view = new TextView(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null && onTap != null) {
                    callback.onCallbackData(uniqueId, (JSONObject) onTap.clone());
                }
            }
        });
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void render(String miniAppId, String widgetName, String data) {
        if (view != null) {
            view.setText(widgetName == null ? String.valueOf(data) : widgetName + "\n" + data);
        }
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
        uniqueId = sdkParams.getString("uniqueId");
        String data = sdkParams.getString("cardData");
        JSONObject cardData = unnamed.JsonParser.parseObject(data);
        onTap = cardData == null ? null : cardData.getJSONObject("onTap");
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
}
