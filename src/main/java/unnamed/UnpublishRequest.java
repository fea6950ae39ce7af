/*
 * Records one stream's unpublish within a batch: the request id it went out under, the local
 * stream and the caller's callback, none of which change after construction.
 */
package unnamed;

import owt.base.ActionCallback;
import owt.base.LocalStream;

/** An unpublish sent in one batch-unpublish; pending until the server answered it. */
public class UnpublishRequest {
    private final long requestId;
    private final LocalStream localStream;
    private final ActionCallback callback;
    private final boolean pending;

    public UnpublishRequest(long requestId, LocalStream localStream, ActionCallback callback) {
        this.requestId = requestId;
        this.localStream = localStream;
        this.callback = callback;
        this.pending = true;
    }

    /**
     * Copies the id, stream and callback; the copy starts pending like any newly built request.
     */
    public UnpublishRequest(UnpublishRequest request) {
        this(request.requestId, request.localStream, request.callback);
    }

    public long getRequestId() {
        return requestId;
    }

    public LocalStream getLocalStream() {
        return localStream;
    }

    /**
     * The local stream's id, or null when the request holds no stream.
     */
    public String getStreamId() {
        return localStream == null ? null : localStream.id();
    }

    public ActionCallback getCallback() {
        return callback;
    }

    public boolean isPending() {
        return pending;
    }
}
