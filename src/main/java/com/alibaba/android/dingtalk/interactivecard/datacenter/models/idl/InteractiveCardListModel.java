package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import java.util.List;

/** A page of the user's cards, as the server sends it. */
public class InteractiveCardListModel {
    public List<InteractiveCardModel> cardList;
    public Boolean hasMore;
    public Long nextCursor;
}
