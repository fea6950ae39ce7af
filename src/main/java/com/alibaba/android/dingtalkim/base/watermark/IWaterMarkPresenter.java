package com.alibaba.android.dingtalkim.base.watermark;

public class IWaterMarkPresenter {

    /**
     * Draws the conversation's watermark behind its view, in the stamp and text colours, when it
     * has one. No conversation in this build carries one (IMInterface hands out no presenter).
     */
    public void showWaterMarkIfHas(int stampColor, int textColor) {
    }
}
