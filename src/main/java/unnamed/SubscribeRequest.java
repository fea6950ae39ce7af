/*
 * Holds one subscribe request's id, remote stream and options, which never change after
 * construction, together with a callback that setCallback can replace. The getters hand back the
 * stored references as they are.
 */
package unnamed;

import owt.base.ActionCallback;
import owt.conference.RemoteStreamInfo;
import owt.conference.SubscribeOptions;

/** A subscribe sent in one batch-subscribe; its callback is cleared once the server answered it. */
public class SubscribeRequest {
    private final long requestId;
    private final RemoteStreamInfo stream;
    private final SubscribeOptions options;
    /**
     * This is the only field that is not final, so setCallback can swap it after construction, for
     * example to null.
     */
    private ActionCallback<ConferenceSubscription> callback;

    public SubscribeRequest(long requestId, RemoteStreamInfo stream, SubscribeOptions options,
                            ActionCallback<ConferenceSubscription> callback) {
        this.requestId = requestId;
        this.stream = stream;
        this.options = options;
        this.callback = callback;
    }

    public long getRequestId() {
        return requestId;
    }

    public RemoteStreamInfo getStream() {
        return stream;
    }

    public SubscribeOptions getOptions() {
        return options;
    }

    public ActionCallback<ConferenceSubscription> getCallback() {
        return callback;
    }

    public void setCallback(ActionCallback<ConferenceSubscription> callback) {
        this.callback = callback;
    }
}
