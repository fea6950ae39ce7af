// Stand-in for the Nest wave card module's (outside code) card: the card, the mini app and widget
// that render it, and its view data by name ("cardData", "cardPrivateData", "formatData",
// "formatStatus", "localData").
package com.dingtalk.nest.wave_card;

import java.util.HashMap;

public class WaveCardModel {
    public long cardInstanceId;
    public String miniAppId;
    public String widgetName;
    public long version;
    public long createTime;
    public HashMap<String, String> cardViewData = new HashMap<>();

    public long getCardInstanceId() {
        return cardInstanceId;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public long getVersion() {
        return version;
    }

    public long getCreateTime() {
        return createTime;
    }

    public HashMap<String, String> getCardViewData() {
        return cardViewData;
    }

    /** The card in its space: the key that a shown card's visibility is asked by. */
    public String cardUniqueKey;
    /** A server-sent layout schema (Durbo) of the card and its version, where the card has one. */
    public String schemaData;
    public long schemaDataVersion;

    public String getCardUniqueKey() {
        return cardUniqueKey;
    }

    public String getSchemaData() {
        return schemaData;
    }

    public long getSchemaDataVersion() {
        return schemaDataVersion;
    }
}
