package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.DynamicDataPullConfigObject;

/** A card's dynamic data, as the server sends it. */
public class InteractiveCardDynamicDataModel {
    public String uniqId;
    public Long cardInstanceId;
    public String data;
    public Long version;
    public DynamicDataPullConfigObject pullConfig;
}
