package com.alibaba.lightapp.runtime.miniapp;

import android.view.View;

/** A mini-app widget that renders a card: a view, filled from the card's mini app, widget and data. */
public interface IMiniWidget {
    View getView();

    void render(String miniAppId, String widgetName, String data);

    void destroy();

    /** What the widget tells its host: data that the card sends, failures, its end of rendering and its size. */
    interface ICallback {
        void onCallbackData(String uniqueId, com.alibaba.fastjson.JSONObject data);

        void onException(String uniqueId, int code, String msg, boolean canRetry);

        void onFinish();

        void onProcess(int process);

        void onSizeChange(String uniqueId, float width, float height);
    }

    /** The widget's state: rendering normally, or fallen back to the plain view. */
    enum STATE {
        NORMAL,
        FALLBACK
    }

    void setCallback(ICallback callback);

    STATE getState();

    /** Renders a card from its widget param and the SDK's params (its unique id, mini app, widget and data). */
    void init(unnamed.WidgetParam widgetParam, com.alibaba.fastjson.JSONObject sdkParams);

    /** Renders the card again with new params. */
    void update(unnamed.WidgetParam widgetParam, com.alibaba.fastjson.JSONObject sdkParams);

    /** Shows an error in place of the card; with a retry listener, a tap on it retries. */
    void showErrorView(String message, boolean canRetry, android.view.View.OnClickListener retryListener);

    /** Extra params from the host (e.g. that the widget renders ahead of its card, or is to be destroyed after). */
    void setExtra(java.util.Map<String, String> extra);
}
