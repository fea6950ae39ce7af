package com.alibaba.android.dingtalk.interactivecard;

import java.util.Map;

import unnamed.CardInfoDefaults;

/** A card as the modules see it: its id, its data, and the mini app and widget that render it on a platform. */
public interface CardInfo {
    /** The card's instance id; a card that names only its id is that card. */
    default long getCardInstanceId() {
        return getCardId();
    }

    long getCardId();

    String getData();

    String getAppId(String platform);

    String getWidgetName(String platform);

    /** The mini app on the default platform. */
    default String getAppId() {
        return getAppId(null);
    }

    /** The widget on the default platform. */
    default String getWidgetName() {
        return getWidgetName(null);
    }

    default long getCardVersion() {
        return 0L;
    }

    default String getFormatData() {
        return null;
    }

    default int getFormatStatus() {
        return 0;
    }

    default String getLocalData() {
        return null;
    }

    default String getPrivateData() {
        return null;
    }

    default Object getPullConfigModel() {
        return null;
    }

    default Object getUniqueKeyMetaList() {
        return null;
    }

    /** The space (conversation, doc, ...) that the card is shown in. */
    default Object getContext() {
        return null;
    }

    default Map getAtIdMapping() {
        return CardInfoDefaults.atIdMappingOf(this);
    }

    default Map getExtension() {
        return CardInfoDefaults.extensionOf(this);
    }

    default long getCreateTime() {
        return 0L;
    }
}
