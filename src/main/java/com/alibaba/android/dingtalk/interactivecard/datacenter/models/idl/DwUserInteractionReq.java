package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

/** A user's action on a card in a space, as the wave service takes it. */
public class DwUserInteractionReq {
    public Long actionType;
    public String actionId;
    public String actionData;
    public DwIcRuntimeContextModel runtimeContext;
}
