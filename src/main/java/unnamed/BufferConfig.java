package unnamed;

/** The player's start buffers, "video,audio" in milliseconds, from the live switches. */
public final class BufferConfig {
    private BufferConfig() {
    }

    public static String getBufferConfig() {
        return KeyValueStore.getString("live_player_start_buffer");
    }
    /** The player's buffer settings from the remote configuration; null for the player's own. */
    public static String getPlaybackBufferConfig() {
        return com.alibaba.android.dingtalk.config.base.GaeaConfigInterface.getInstance().getString("live", "playback_buffer_config", null);
    }
}
