package unnamed;

/** The image loader's options; the default ones load the picture as it is. */
public final class ImageLoadOptions {
    private static final ImageLoadOptions DEFAULT = new ImageLoadOptions();

    private ImageLoadOptions() {
    }

    public static ImageLoadOptions defaultOptions() {
        return DEFAULT;
    }
}
