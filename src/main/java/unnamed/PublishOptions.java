package unnamed;

/** How a stream is published: with its video muted from the start. */
public class PublishOptions {
    public boolean muteVideo;

    /** How long a publish may wait for the server's answer (ms). */
    public long publishTimeout = 30000L;

    public long getPublishTimeout() {
        return publishTimeout;
    }
}
