package com.alibaba.android.dingtalk.wave.card;

/**
 * Callbacks from a wave card to its host: error-view clicks, exceptions and rendered size changes.
 */
public interface IWaveCardEventListener {
    /**
     * 卡片错误点击事件回调
     */
    void onErrorViewClicked();

    /**
     * 对外暴露的卡片异常回调接口
     *
     * @param errorCode 异常错误码
     * @param message   异常消息
     */
    void onException(String outTrackId, int errorCode, String message, boolean isRefresh);

    /**
     * 卡片布局尺寸回调
     *
     * @param width  卡片宽
     * @param height 卡片高
     */
    void onSizeChanged(String cardTemplateId, float width, float height);
}
