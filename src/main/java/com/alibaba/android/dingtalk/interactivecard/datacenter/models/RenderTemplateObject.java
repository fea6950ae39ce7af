package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import java.io.Serializable;

/** A widget that renders a card on one platform. */
public class RenderTemplateObject implements Serializable {
    private static final long serialVersionUID = 1L;

    public String platform;
    public String widgetName;
}
