// Stand-in for the IM SDK's sync channel (outside code): a handler of a topic that syncs in
// parallel with the main stream.
package com.alibaba.wukong.sync;

public abstract class SyncParaDataHandler<T> extends SyncDataHandler<T> {
    protected SyncParaDataHandler(String topic, int bizType, Class<T> type) {
        super(SyncType.SYNC_B, topic, bizType, type);
    }
}
