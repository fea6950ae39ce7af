package unnamed;

import owt.base.ActionCallback;
import owt.conference.RemoteStreamInfo;

/** One item of a batch call of the one-connection client (the plain client takes no batches). */
public class UnsubscribeInput {
    private final RemoteStreamInfo stream;
    private final ActionCallback<Void> callback;

    public UnsubscribeInput(RemoteStreamInfo stream, ActionCallback<Void> callback) {
        this.stream = stream;
        this.callback = callback;
    }

    public RemoteStreamInfo getStream() {
        return stream;
    }

    public ActionCallback<Void> getCallback() {
        return callback;
    }
}
