package com.alibaba.android.dingtalk.interactivecard;

import java.util.List;

/** Hears the changed cards as one list. */
public interface CardChangeListenerV2 extends CardChangeListener {
    void onCardListChanged(List<CardInfo> cardInfoList);
}
