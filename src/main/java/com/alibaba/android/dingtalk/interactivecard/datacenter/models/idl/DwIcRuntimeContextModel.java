package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import java.util.Map;

/** Where a card is shown: the card, its space and org. */
public class DwIcRuntimeContextModel {
    public Long cardInstanceId;
    public String spaceTypeCode;
    public String spaceId;
    public Long orgId;
    public Map<String, String> spaceContext;
}
