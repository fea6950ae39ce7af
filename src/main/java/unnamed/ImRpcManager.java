/*
 * Hands out one shared MessageRpc through the singleton; sendMessageBySms looks up the message
 * service on each call and passes it the listener, wrapped in an ApiConvertCallback.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

/** The IM module's remote calls, by area. */
public final class ImRpcManager {
    private static final ImRpcManager INSTANCE = new ImRpcManager();
    private final MessageRpc messageRpc = new MessageRpc();

    private ImRpcManager() {
    }

    public static ImRpcManager getInstance() {
        return INSTANCE;
    }

    public MessageRpc getMessageRpc() {
        return messageRpc;
    }

    /** The remote calls about messages. */
    public static class MessageRpc {
        public void sendMessageBySms(long uid, long messageId, ApiEventListener<Void> listener) {
            ServiceLocator.get(MessageIService.class).sendMessageBySms(uid, messageId,
                    new ApiConvertCallback<Void, Void>(listener) {
                        // Both sides are Void, so there is no result to convert and null is passed
                        // on.
                        @Override
                        public Void convertDo(Void result) {
                            return null;
                        }
                    });
        }
    }
}
