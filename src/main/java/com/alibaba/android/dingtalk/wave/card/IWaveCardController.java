package com.alibaba.android.dingtalk.wave.card;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.CardRequestObject;

import unnamed.CardRenderParams;

/**
 * Creates and refreshes wave card widgets from request and render parameters.
 */
public interface IWaveCardController {

    /**
     * 创建 {@link IWaveCardWidget}
     *
     * @param context    上下文
     * @param cardParams 卡片参数
     * @param listener   卡片事件回调，可选
     * @return {@link IWaveCardWidget}
     */
    @NonNull
    IWaveCardWidget createWaveCardWidget(@NonNull Context context,
                                         @NonNull CardRequestObject cardParams,
                                         @NonNull CardRenderParams renderParams,
                                         IWaveCardEventListener listener);

    /**
     * 更新 {@link IWaveCardWidget}
     *
     * @param widget     {@link IWaveCardWidget} 对象
     * @param cardParams 卡片的请求参数
     */
    void updateWaveCardWidget(@NonNull IWaveCardWidget widget, @NonNull CardRequestObject cardParams, @NonNull CardRenderParams renderParams);

    /**
     * Lifecycle hooks. This interface sets no ordering rule between them; each implementation
     * decides the effect of each call.
     */
    void release();

    void resume();

    void pause();

    void start();

    void stop();
}
