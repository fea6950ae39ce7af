package com.alibaba.android.search.model;

import java.io.Serializable;

/** A widget of the main page: the mini app and page it shows, and the card's height in dp. */
public class MainPageWidgetDataModel implements Serializable {
    public String appId;
    public String appName;
    public String appIcon;
    public String appVersion;
    public String pageId;
    public String producer;
    public String producerUrl;
    public int containerHeight;
}
