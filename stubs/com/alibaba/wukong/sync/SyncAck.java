// Stand-in for the IM SDK's sync channel (outside code): the ack of one synced batch.
package com.alibaba.wukong.sync;

public class SyncAck {
    private volatile Boolean success;

    public void success() {
        success = Boolean.TRUE;
    }

    public void failed() {
        success = Boolean.FALSE;
    }

    /** True once acked as handled, false once acked as failed, null before. */
    public Boolean result() {
        return success;
    }

    /** Acks the batch as failed, with the reason. */
    public void failed(String reason) {
        failed();
    }
}
