package com.alibaba.android.dingtalk.interactivecard;

/** Hears a card rebuilt with its changed dynamic data. */
public interface CardDynamicChangeListener extends CardChangeListener {
    void onCardDynamicChanged(CardInfo cardInfo);
}
