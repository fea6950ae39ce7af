// Stand-in for the IM SDK's sync channel (outside code): the sync streams.
package com.alibaba.wukong.sync;

public enum SyncType {
    SYNC_A, SYNC_B
}
