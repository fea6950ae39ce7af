/*
 * Carries one interactive card as the server sends it: its card data and private data, version,
 * the platform and widget that render it, its update strategy and dynamic data settings. Every
 * field is boxed, so a field the server leaves out reads null.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.DynamicDataPullConfigObject;

import java.util.List;
import java.util.Map;

/** An interactive card as the server sends it. */
public class InteractiveCardModel {
    public Long cardInstanceId;
    public String miniAppId;
    public String cardData;
    public String privateCardData;
    public Long version;
    public String distPlatform;
    public String platformBizId;
    public String widgetName;
    public Integer updateStrategy;
    public String bizServer;
    public Long createTime;
    public List<String> uniqueKeyList;
    public DynamicDataPullConfigObject dynamicDataConfig;
    public Map<String, String> extension;
    public Map<String, String> atIdMapping;
}
