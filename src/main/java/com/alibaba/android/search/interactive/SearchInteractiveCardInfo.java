/*
 * Holds the interactive card that one search result carries, as plain values from the constructor.
 * The mini app, widget, data, height and result id are fixed at construction; only the card id and
 * the local data change afterwards, through their setters.
 */
package com.alibaba.android.search.interactive;

import com.alibaba.android.search.model.BaseModel;

/** The card that a search result carries: its mini app and widget, its data and local data, its height in dp. */
public class SearchInteractiveCardInfo implements ISearchInteractiveCardInfo {
    /**
     * Stays 0 until setCardId gives the card an id.
     */
    private long cardId;
    private final String uniqueId;
    private final String appId;
    private final String widgetName;
    private final String data;
    /**
     * Null until setLocalData is called; the card may replace it later.
     */
    private String localData;
    private final float height;

    public SearchInteractiveCardInfo(String uniqueId, String appId, String widgetName, String data, float height) {
        this.uniqueId = uniqueId;
        this.appId = appId;
        this.widgetName = widgetName;
        this.data = data;
        this.height = height;
    }

    @Override
    public long getCardId() {
        return cardId;
    }

    @Override
    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    @Override
    public String getData() {
        return data;
    }

    /**
     * The platform argument is ignored, so every platform gets the same app id; getWidgetName does
     * the same.
     */
    @Override
    public String getAppId(String platform) {
        return appId;
    }

    @Override
    public String getWidgetName(String platform) {
        return widgetName;
    }

    @Override
    public String getLocalData() {
        return localData;
    }

    @Override
    public void setLocalData(String localData) {
        this.localData = localData;
    }

    @Override
    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * This class keeps no model, so the result is always null.
     */
    @Override
    public BaseModel getBaseModel() {
        return null;
    }

    @Override
    public float getHeight() {
        return height;
    }
}
