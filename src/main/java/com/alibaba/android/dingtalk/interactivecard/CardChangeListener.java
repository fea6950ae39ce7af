package com.alibaba.android.dingtalk.interactivecard;

/** Hears that a card that the holder asked for changed. */
public interface CardChangeListener {
    void onCardChanged(CardInfo cardInfo);
}
