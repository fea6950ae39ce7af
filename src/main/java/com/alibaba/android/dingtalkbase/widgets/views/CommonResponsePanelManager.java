package com.alibaba.android.dingtalkbase.widgets.views;

import android.app.Activity;

/** The panel of quick responses to a message, over the chat's input panel. */
public class CommonResponsePanelManager {
    /** Hears the response that the user picked. */
    public interface ResponseCallback {
        void onResponse(String response);
    }

    private final InputPanelView inputPanelView;
    private ResponseCallback callback;
    private boolean showing;

    public CommonResponsePanelManager(Activity activity, InputPanelView inputPanelView) {
        this.inputPanelView = inputPanelView;
    }

    /** Opens the panel; the flags say which of its parts show (emotion, keyboard, pictures, voice). */
    public void init(boolean emotion, boolean keyboard, boolean picture, boolean voice) {
        showing = true;
    }

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    public void setHint(String hint) {
        if (inputPanelView != null) {
            inputPanelView.getSendMessageEditText().setHint(hint);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void hide() {
        showing = false;
    }
}
