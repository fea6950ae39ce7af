package com.alibaba.android.dingtalk.interactivecard;

/** A card as the modules see it: its id, its data, and the mini app and widget that render it on a platform. */
public interface CardInfo {
    long getCardInstanceId();

    long getCardId();

    String getData();

    String getAppId(String platform);

    String getWidgetName(String platform);
}
