package com.alibaba.android.dingtalk.live.barrage.input;

/** Hears the comment input panel of a live: where it lifts the list to, when it shows or hides, what is sent. */
public interface BarrageInputListener {
    /** The panel (with the keyboard) now takes height px at the bottom. */
    void onInputMoveUp(int height);

    void onInputPanelVisibilityChanged(int visibility);

    void onSendAction(String text);
}
