package com.alibaba.android.search.interactive;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;

/** A card that a search result carries with it: a card info whose local data the card can change. */
public interface ISearchInteractiveCardInfo extends CardInfo {
    void setLocalData(String localData);

    /** A card that comes without an id is given one (CardIdGenerator). */
    void setCardId(long cardId);

    /** The id of the search result that carries the card. */
    String getUniqueId();

    /** The search result's model, or null. */
    com.alibaba.android.search.model.BaseModel getBaseModel();

    /** The card's height in dp. */
    float getHeight();
}
