package com.alibaba.android.dingtalk.circle.profession.interactive;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;

/**
 * A card in a circle post: its id (negative for a card made on the device, which gets a local id
 * when it is shown), the post's unique id, its mini app, widget and widget type, its height in dp
 * and its data, with the local data that the card's actions keep.
 */
public class PCCardInfo implements CardInfo {
    public long cardId = -1;
    public String uniqueId;
    public String appId;
    public String widgetName;
    public int widgetType;
    public float height;
    public long version;
    public String data;
    public String localData;

    @Override
    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public int getWidgetType() {
        return widgetType;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public String getAppId(String platform) {
        return appId;
    }

    @Override
    public String getWidgetName(String platform) {
        return widgetName;
    }

    @Override
    public long getCardVersion() {
        return version;
    }

    @Override
    public String getLocalData() {
        return localData;
    }

    public void setLocalData(String localData) {
        this.localData = localData;
    }
}
