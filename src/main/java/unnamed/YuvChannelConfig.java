package unnamed;

/** A channel that publishes raw frames that the app hands in, under its key. */
public class YuvChannelConfig {
    public String key;
}
