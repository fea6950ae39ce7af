/*
 * Carries one local stream and its publish options through a queue, with optional callbacks for
 * the publish and the unpublish step. The two-argument constructor leaves both callbacks null.
 * Only the publish callback can be replaced later; the unpublish one is fixed at construction.
 */
package unnamed;

import owt.base.ActionCallback;
import owt.base.LocalStream;

/** A queued publish (with a publish callback) or unpublish (with an unpublish callback) of a local stream. */
public class PublishOperation {
    private final LocalStream localStream;
    private final PublishOptions options;
    private ActionCallback publishCallback;
    private final ActionCallback unpublishCallback;

    public PublishOperation(LocalStream localStream, PublishOptions options) {
        this(localStream, options, null, null);
    }

    public PublishOperation(LocalStream localStream, PublishOptions options, ActionCallback publishCallback,
                            ActionCallback unpublishCallback) {
        this.localStream = localStream;
        this.options = options;
        this.publishCallback = publishCallback;
        this.unpublishCallback = unpublishCallback;
    }

    public LocalStream getLocalStream() {
        return localStream;
    }

    public String getStreamId() {
        // Returns null when the operation holds no stream, rather than failing; otherwise it
        // returns the stream's own id.
        return localStream == null ? null : localStream.id();
    }

    public PublishOptions getOptions() {
        return options;
    }

    public ActionCallback getPublishCallback() {
        return publishCallback;
    }

    public void setPublishCallback(ActionCallback publishCallback) {
        this.publishCallback = publishCallback;
    }

    public ActionCallback getUnpublishCallback() {
        return unpublishCallback;
    }
}
