package unnamed;

/** Limits of GIFs that play in the chat: larger ones show a still picture with a GIF mark. */
public final class GifConfig {
    private GifConfig() {
    }

    /** In bytes. */
    public static long getMaxGifSize() {
        return 5L * 1024 * 1024;
    }

    public static int getMaxWidth() {
        return 1024;
    }

    public static int getMaxHeight() {
        return 1024;
    }
}
