// Stand-in for the IM SDK's sync channel (outside code): hears a stream's events.
package com.alibaba.wukong.sync;

public interface SyncEventListener {
    /** The stream fell too far behind: what was missed must be pulled, then the ack given. */
    void onTooLong2(SyncAck ack);
}
