package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import java.util.Map;

/** A user's action on a card, as the server takes it. */
public class UserInteractionModel {
    public Long cardInstanceId;
    public Long actionType;
    public String actionId;
    public String actionData;
    public Map<String, String> context;
}
