package com.alibaba.android.dingtalk.interactivecard.datacenter.models;

import com.alibaba.android.dingtalk.interactivecard.CardInfo;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.Matchable;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An interactive card as the data center holds it: its data (public and private to the user), its
 * version on the server and the version held locally, where it is shown and how it is refreshed.
 */
public class InteractiveCardObject implements CardInfo, Matchable, Serializable {
    private static final long serialVersionUID = 1L;

    public long cardInstanceId;
    public String miniAppId;
    public String cardData;
    public String privateCardData;
    public long version;
    public long localVersion;
    public String distPlatform;
    public String platformBizId;
    public String widgetName;
    /** 1: the card is fetched from the server when it is asked for. */
    public int updateStrategy;
    public List<RenderTemplateObject> distPlatformWidgetInfo;
    public String bizServer;
    public long createTime;
    /** The card data as the card's mini app formatted it, and that format's status. */
    public String formatData;
    public int formatStatus;
    /** The keys of the card's dynamic data. */
    public List<String> uniqueKeyList;
    public DynamicDataPullConfigObject dynamicDataPullConfigObject;
    public Map<String, String> extension;
    public Map<String, String> atIdMapping;
    /** The space that shows this copy of the card (set on copies handed out, not stored). */
    public Map<String, String> context;
    public DynamicDataPullConfigObject pullConfigModel;
    public List<String> uniqKeyMetaList;

    @Override
    public long getCardInstanceId() {
        return cardInstanceId;
    }

    @Override
    public long getCardId() {
        return cardInstanceId;
    }

    @Override
    public String getData() {
        return cardData;
    }

    /** The mini app that renders the card on the platform: the platform's own, else the card's. */
    @Override
    public String getAppId(String platform) {
        return miniAppId;
    }

    /** The widget that renders the card on the platform: the platform's own, else the card's. */
    @Override
    public String getWidgetName(String platform) {
        if (distPlatformWidgetInfo != null && platform != null) {
            for (RenderTemplateObject template : distPlatformWidgetInfo) {
                if (template != null && platform.equals(template.platform) && template.widgetName != null) {
                    return template.widgetName;
                }
            }
        }
        return widgetName;
    }

    public String getPrivateData() {
        return privateCardData;
    }

    /** The card's local (client-side) data: the extension's "localData". */
    public String getLocalData() {
        return extension == null ? null : extension.get("localData");
    }

    public String getFormatData() {
        return formatData;
    }

    public int getFormatStatus() {
        return formatStatus;
    }

    @Override
    public long getId() {
        return cardInstanceId;
    }

    @Override
    public long getVersion() {
        return version;
    }

    /** Whether each of the fields named ("cardInstanceId", "miniAppId", "platform", "version") has the value given. */
    @Override
    public boolean match(Map<String, String> fields) {
        if (fields == null) {
            return false;
        }
        for (Map.Entry<String, String> field : fields.entrySet()) {
            String value;
            switch (field.getKey()) {
                case "cardInstanceId":
                case "instance_id":
                    value = String.valueOf(cardInstanceId);
                    break;
                case "miniAppId":
                case "mini_app_id":
                    value = miniAppId;
                    break;
                case "platform":
                    value = distPlatform;
                    break;
                case "version":
                    value = String.valueOf(version);
                    break;
                default:
                    return false;
            }
            if (value == null ? field.getValue() != null : !value.equals(field.getValue())) {
                return false;
            }
        }
        return true;
    }

    /** Takes the newer card's fields into the held one; false when the newer one is older. */
    public static boolean update(InteractiveCardObject oldData, InteractiveCardObject newData) {
        if (oldData == null || newData == null || newData.version < oldData.version) {
            return false;
        }
        oldData.miniAppId = newData.miniAppId;
        oldData.cardData = newData.cardData;
        oldData.privateCardData = newData.privateCardData;
        oldData.version = newData.version;
        oldData.localVersion = Math.max(oldData.localVersion, newData.localVersion);
        oldData.distPlatform = newData.distPlatform;
        oldData.platformBizId = newData.platformBizId;
        oldData.widgetName = newData.widgetName;
        oldData.updateStrategy = newData.updateStrategy;
        oldData.distPlatformWidgetInfo = newData.distPlatformWidgetInfo;
        oldData.bizServer = newData.bizServer;
        oldData.createTime = newData.createTime;
        oldData.formatData = newData.formatData;
        oldData.formatStatus = newData.formatStatus;
        oldData.uniqueKeyList = newData.uniqueKeyList;
        oldData.dynamicDataPullConfigObject = newData.dynamicDataPullConfigObject;
        oldData.extension = newData.extension;
        oldData.atIdMapping = newData.atIdMapping;
        return true;
    }

    public static InteractiveCardObject cloneInteractiveCardObject(InteractiveCardObject source) {
        if (source == null) {
            return null;
        }
        InteractiveCardObject copy = new InteractiveCardObject();
        copy.cardInstanceId = source.cardInstanceId;
        update(copy, source);
        copy.localVersion = source.localVersion;
        copy.extension = source.extension == null ? null : new HashMap<>(source.extension);
        copy.context = source.context;
        copy.pullConfigModel = source.pullConfigModel;
        copy.uniqKeyMetaList = source.uniqKeyMetaList;
        return copy;
    }

    public static InteractiveCardObject fromIdl(InteractiveCardModel model) {
        if (model == null) {
            return null;
        }
        InteractiveCardObject object = new InteractiveCardObject();
        object.cardInstanceId = model.cardInstanceId == null ? 0 : model.cardInstanceId;
        object.miniAppId = model.miniAppId;
        object.cardData = model.cardData;
        object.privateCardData = model.privateCardData;
        object.version = model.version == null ? 0 : model.version;
        object.localVersion = object.version;
        object.distPlatform = model.distPlatform;
        object.platformBizId = model.platformBizId;
        object.widgetName = model.widgetName;
        object.updateStrategy = model.updateStrategy == null ? 0 : model.updateStrategy;
        object.bizServer = model.bizServer;
        object.createTime = model.createTime == null ? 0 : model.createTime;
        object.uniqueKeyList = model.uniqueKeyList;
        object.dynamicDataPullConfigObject = model.dynamicDataConfig;
        object.extension = model.extension;
        object.atIdMapping = model.atIdMapping;
        return object;
    }

    public static List<InteractiveCardObject> fromIdl(List<InteractiveCardModel> models) {
        List<InteractiveCardObject> objects = new ArrayList<>();
        if (models != null) {
            for (InteractiveCardModel model : models) {
                InteractiveCardObject object = fromIdl(model);
                if (object != null) {
                    objects.add(object);
                }
            }
        }
        return objects;
    }

    @Override
    public String toString() {
        return "InteractiveCardObject{cardInstanceId=" + cardInstanceId + ", version=" + version
                + ", localVersion=" + localVersion + ", miniAppId=" + miniAppId + "}";
    }
}
