package unnamed;

import owt.base.ActionCallback;
import owt.base.LocalStream;

/** One item of a batch call of the one-connection client (the plain client takes no batches). */
public class UnpublishInput {
    private final LocalStream localStream;
    private final ActionCallback<Void> callback;

    public UnpublishInput(LocalStream localStream, ActionCallback<Void> callback) {
        this.localStream = localStream;
        this.callback = callback;
    }

    public LocalStream getLocalStream() {
        return localStream;
    }

    public ActionCallback<Void> getCallback() {
        return callback;
    }
}
