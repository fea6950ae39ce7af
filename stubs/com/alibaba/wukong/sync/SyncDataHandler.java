// Stand-in for the IM SDK's sync channel (outside code): a handler of the synced models of one
// topic and business type.
package com.alibaba.wukong.sync;

import java.util.List;

public abstract class SyncDataHandler<T> {
    private final SyncType syncType;
    private final String topic;
    private final int bizType;
    private final Class<T> type;

    protected SyncDataHandler(SyncType syncType, String topic, int bizType, Class<T> type) {
        this.syncType = syncType;
        this.topic = topic;
        this.bizType = bizType;
        this.type = type;
    }

    public String getTopic() {
        return topic;
    }

    public int getBizType() {
        return bizType;
    }

    public Class<T> getType() {
        return type;
    }

    public abstract void onReceived(List<T> models, SyncAck ack);
}
