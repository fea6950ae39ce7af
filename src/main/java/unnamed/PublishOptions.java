package unnamed;

/** How a stream is published: with its video muted from the start. */
public class PublishOptions {
    public boolean muteVideo;
}
