package unnamed;

/** The player's start buffers, "video,audio" in milliseconds, from the live switches. */
public final class BufferConfig {
    private BufferConfig() {
    }

    public static String getBufferConfig() {
        return KeyValueStore.getString("live_player_start_buffer");
    }
    public static String getPlaybackBufferConfig() { return null; }
}
