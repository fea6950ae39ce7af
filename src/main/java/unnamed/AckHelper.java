/*
 * Reports a push as handled or failed. A null ack callback is ignored.
 */
package unnamed;

import com.selrovel.idl.client.push.ReceiverMessageHandler;

/** Acks a push; a null ack is skipped. */
public final class AckHelper {
    private AckHelper() {
    }

    /**
     * Same as ackSuccess.
     */
    public static void ack(ReceiverMessageHandler.AckCallback ack) {
        ackSuccess(ack);
    }

    public static void ackSuccess(ReceiverMessageHandler.AckCallback ack) {
        if (ack != null) {
            ack.success();
        }
    }

    public static void ackFailure(ReceiverMessageHandler.AckCallback ack, String reason) {
        if (ack != null) {
            ack.failed(reason);
        }
    }
}
