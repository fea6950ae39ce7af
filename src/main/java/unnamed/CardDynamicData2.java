/*
 * Holds one card's dynamic data entry: fromModels builds entries from the server's models and
 * merge folds a newer copy into the held one. Several getters return the same field under
 * different names (getKey and getUniqueKey, getValue, getData and getDynamicData, the three config
 * getters, getCardId and getCardInstanceId), and both setReqTime and setRequestTime write reqTime,
 * so either name reads or writes the same state. fromModels leaves cardVersion and reqTime at 0,
 * which merge's max steps then leave to the held values.
 */
package unnamed;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.DynamicDataPullConfigObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardDynamicDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A card's dynamic data (counters, statuses) under its key: the data, its version, the card and
 * card version it belongs to, how it is refreshed, and when it was asked for and last changed.
 */
public class CardDynamicData2 {
    private String uniqueKey;
    private long cardId;
    private long cardVersion;
    private String value;
    private long version;
    private DynamicDataPullConfigObject config;
    private long reqTime;
    private long updateTime;

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String key) {
        uniqueKey = key;
    }

    public String getKey() {
        return uniqueKey;
    }

    public long getCardId() {
        return cardId;
    }

    public long getCardInstanceId() {
        return cardId;
    }

    public void setCardId(long id) {
        cardId = id;
    }

    public long getCardVersion() {
        return cardVersion;
    }

    public void setCardVersion(long cardVersion) {
        this.cardVersion = cardVersion;
    }

    public String getValue() {
        return value;
    }

    public String getData() {
        return value;
    }

    public String getDynamicData() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getVersion() {
        return version;
    }

    public long getDynamicVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public DynamicDataPullConfigObject getConfig() {
        return config;
    }

    public DynamicDataPullConfigObject getPullConfig() {
        return config;
    }

    public DynamicDataPullConfigObject getDynamicDataConfig() {
        return config;
    }

    public void setConfig(DynamicDataPullConfigObject config) {
        this.config = config;
    }

    public long getReqTime() {
        return reqTime;
    }

    public void setReqTime(long time) {
        reqTime = time;
    }

    public void setRequestTime(long time) {
        reqTime = time;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long time) {
        updateTime = time;
    }

    /** Takes the incoming data into the held object, unless the incoming version is older. */
    public static void merge(CardDynamicData2 held, CardDynamicData2 incoming) {
        // Equal versions still merge, so a same-version copy replaces the value; e.g. held version
        // 5 with incoming 4 changes nothing, while incoming 5 or 6 takes over the value and
        // version. A null on either side is a no-op.
        if (held == null || incoming == null || incoming.version < held.version) {
            return;
        }
        held.value = incoming.value;
        held.version = incoming.version;
        // A zero card id carries no id here, so the held one is kept.
        if (incoming.cardId != 0) {
            held.cardId = incoming.cardId;
        }
        // The card version and both times only grow: held reqTime 200 with incoming 100 stays 200.
        held.cardVersion = Math.max(held.cardVersion, incoming.cardVersion);
        // A null config keeps the held config rather than clearing it.
        if (incoming.config != null) {
            held.config = incoming.config;
        }
        held.reqTime = Math.max(held.reqTime, incoming.reqTime);
        held.updateTime = Math.max(held.updateTime, incoming.updateTime);
    }

    public static List<CardDynamicData2> fromModels(List<InteractiveCardDynamicDataModel> models) {
        List<CardDynamicData2> list = new ArrayList<>();
        // A null list gives an empty list, never null, and null models are skipped.
        if (models != null) {
            for (InteractiveCardDynamicDataModel model : models) {
                if (model == null) {
                    continue;
                }
                CardDynamicData2 data = new CardDynamicData2();
                data.uniqueKey = model.uniqId;
                // Missing boxed ids and versions become 0, so an entry without a version loses any
                // later merge against a held entry of version 1 or more.
                data.cardId = model.cardInstanceId == null ? 0 : model.cardInstanceId;
                data.value = model.data;
                data.version = model.version == null ? 0 : model.version;
                data.config = model.pullConfig;
                // The time of conversion is the entry's update time, not a time from the server.
                data.updateTime = System.currentTimeMillis();
                list.add(data);
            }
        }
        return list;
    }

    @Override
    public String toString() {
        return "CardDynamicData2{key=" + uniqueKey + ", cardId=" + cardId + ", version=" + version + "}";
    }
}
