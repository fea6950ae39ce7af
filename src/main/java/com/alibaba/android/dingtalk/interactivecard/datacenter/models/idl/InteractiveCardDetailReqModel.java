package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import java.util.Map;

/** A request of one card, with the platform that shows it. */
public class InteractiveCardDetailReqModel {
    public Long cardInstanceId;
    public String platformBizId;
    public String distributePlatform;
    public Map<String, String> context;
}
