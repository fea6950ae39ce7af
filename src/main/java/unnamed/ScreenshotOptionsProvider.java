package unnamed;

/** How the parts of a chat screenshot are laid: 16 pixels from the edges. */
public final class ScreenshotOptionsProvider {
    private ScreenshotOptionsProvider() {
    }

    public static ScreenshotComposer.Options getOptions() {
        ScreenshotComposer.Options options = new ScreenshotComposer.Options();
        options.margin = 16;
        return options;
    }
}
