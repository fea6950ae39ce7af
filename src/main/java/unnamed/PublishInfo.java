package unnamed;

import owt.base.ActionCallback;
import owt.base.LocalStream;
import owt.conference.api.IPublication;

/** One item of a batch call of the one-connection client (the plain client takes no batches). */
public class PublishInfo {
    private final LocalStream localStream;
    private final PublishOptions options;
    private final ActionCallback<IPublication> callback;

    public PublishInfo(LocalStream localStream, PublishOptions options, ActionCallback<IPublication> callback) {
        this.localStream = localStream;
        this.options = options;
        this.callback = callback;
    }

    public LocalStream getLocalStream() {
        return localStream;
    }

    public PublishOptions getOptions() {
        return options;
    }

    public ActionCallback<IPublication> getCallback() {
        return callback;
    }
}
