package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

/** A card's new version, as the server syncs it down. */
public class InteractiveCardUpdateModel {
    public Long cardInstanceId;
    public Long version;
}
