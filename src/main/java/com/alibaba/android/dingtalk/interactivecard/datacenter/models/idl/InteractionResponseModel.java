package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

/** The server's answer to a user's action on a card: the card after it, and whether it is synced down later. */
public class InteractionResponseModel {
    public InteractiveCardModel card;
    public Boolean isSyncUpdateData;
}
