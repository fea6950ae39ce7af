package unnamed;

/** One published source of a client ("camera", "screen-cast") and what it sends. */
public class PublishChannel {
    public final String key;
    public final boolean audio;
    public final boolean video;

    public PublishChannel(String key, boolean audio, boolean video) {
        this.key = key;
        this.audio = audio;
        this.video = video;
    }
}
