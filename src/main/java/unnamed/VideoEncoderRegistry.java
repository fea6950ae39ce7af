package unnamed;

/** Whether video messages keep their cache entry (the gaea key "video_cache_registry_android"). */
public final class VideoEncoderRegistry {
    private VideoEncoderRegistry() {
    }

    public static boolean isEnabled() {
        return ImGrayUtil.getGaeaBoolean("video_cache_registry_android", false, true);
    }
}
