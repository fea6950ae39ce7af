/*
 * Tracks one stream within a batch publish: a request id, the stream and its options, a
 * replaceable callback, and two flags, ready and acked. Both flags start false and change only
 * through their setters. Callers set ready once the stream is prepared and acked once the server
 * has answered.
 */
package unnamed;

import owt.base.ActionCallback;
import owt.base.LocalStream;

/** A publish sent in one batch-publish: ready once its stream is prepared, acked once the server answered it. */
public class PublishRequest {
    private final long requestId;
    private final LocalStream localStream;
    private final PublishOptions options;
    private ActionCallback callback;
    private boolean ready;
    private boolean acked;

    public PublishRequest(long requestId, LocalStream localStream, PublishOptions options, ActionCallback callback) {
        this.requestId = requestId;
        this.localStream = localStream;
        this.options = options;
        this.callback = callback;
    }

    public long getRequestId() {
        return requestId;
    }

    public LocalStream getLocalStream() {
        return localStream;
    }

    /**
     * Gives null when no stream is held, else the stream's id.
     */
    public String getStreamId() {
        return localStream == null ? null : localStream.id();
    }

    public PublishOptions getOptions() {
        return options;
    }

    public ActionCallback getCallback() {
        return callback;
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }
}
