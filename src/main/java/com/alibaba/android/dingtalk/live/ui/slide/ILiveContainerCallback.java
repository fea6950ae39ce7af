package com.alibaba.android.dingtalk.live.ui.slide;

/** What a page of the slide feed asks of the screen that holds it. */
public interface ILiveContainerCallback {
    void showLoading();

    void dismissLoading();

    void showError(String errorCode, String errorMsg);

    boolean isActive();

    /** Whether the live opens straight in full screen. */
    boolean toFullDirectly();
}
