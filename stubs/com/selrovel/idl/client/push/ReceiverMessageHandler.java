// Stand-in for the RPC runtime's push channel (outside code): a handler of the pushes of one
// topic; PushClient hands it each pushed model with an ack.
package com.selrovel.idl.client.push;

public abstract class ReceiverMessageHandler<T> {
    /** Tells the server whether the push was handled. */
    public interface AckCallback {
        void success();

        void failed(String reason);
    }

    private final String topic;
    private final Class<T> type;

    protected ReceiverMessageHandler(String topic, Class<T> type) {
        this.topic = topic;
        this.type = type;
    }

    public String getTopic() {
        return topic;
    }

    public Class<T> getType() {
        return type;
    }

    public abstract void onReceived(T model, AckCallback ack);
}
