package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

/** A request of a card's dynamic data by its key, in the space that shows it. */
public class InteractiveDynamicDataReqModel {
    public String uniqId;
    public DwIcRuntimeContextModel dwRuntimeContext;
    public Boolean firstTime;
}
