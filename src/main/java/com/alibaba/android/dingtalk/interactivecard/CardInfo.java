package com.alibaba.android.dingtalk.interactivecard;

/** A card as the modules see it. */
public interface CardInfo {
    long getCardInstanceId();
}
