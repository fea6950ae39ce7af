package com.alibaba.android.dingtalk.wave.card;

import android.view.View;

import com.alibaba.lightapp.runtime.miniapp.IMiniWidget;

/** A wave card as its host sees it: its view, the card and mini app it shows, and its callback. */
public interface IWaveCardWidget {
    boolean isFallback();

    String getAppId();

    long getCardId();

    IMiniWidget getMiniWidget();

    View getWaveCardView();

    void setIWaveCardWidgetCallback(IWaveCardWidgetCallback callback);
}
