package com.alibaba.android.search.interactive;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;

/** A card that a search result carries with it: a card info whose local data the card can change. */
public interface ISearchInteractiveCardInfo extends CardInfo {
    void setLocalData(String localData);
}
