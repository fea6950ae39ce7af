package unnamed;

import owt.base.ActionCallback;
import owt.conference.RemoteStreamInfo;
import owt.conference.SubscribeOptions;

/** One item of a batch call of the one-connection client (the plain client takes no batches). */
public class SubscribeInput {
    private final RemoteStreamInfo stream;
    private final SubscribeOptions options;
    private final ActionCallback<ConferenceSubscription> callback;

    public SubscribeInput(RemoteStreamInfo stream, SubscribeOptions options, ActionCallback<ConferenceSubscription> callback) {
        this.stream = stream;
        this.options = options;
        this.callback = callback;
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
}
