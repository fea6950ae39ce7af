package unnamed;

import owt.base.ActionCallback;
import owt.conference.RemoteStreamInfo;
import owt.conference.SubscribeOptions;

/** A queued subscribe (with a subscribe callback) or unsubscribe (with an unsubscribe callback) of a remote stream. */
public class SubscribeOperation {
    private final RemoteStreamInfo stream;
    private final SubscribeOptions options;
    private final ActionCallback<ConferenceSubscription> subscribeCallback;
    private final ActionCallback<Void> unsubscribeCallback;

    public SubscribeOperation(RemoteStreamInfo stream, SubscribeOptions options,
                              ActionCallback<ConferenceSubscription> subscribeCallback, ActionCallback<Void> unsubscribeCallback) {
        this.stream = stream;
        this.options = options;
        this.subscribeCallback = subscribeCallback;
        this.unsubscribeCallback = unsubscribeCallback;
    }

    public RemoteStreamInfo getStream() {
        return stream;
    }

    public String getStreamId() {
        return stream == null ? null : stream.id();
    }

    public SubscribeOptions getOptions() {
        return options;
    }

    public ActionCallback<ConferenceSubscription> getSubscribeCallback() {
        return subscribeCallback;
    }

    public ActionCallback<Void> getUnsubscribeCallback() {
        return unsubscribeCallback;
    }
}
