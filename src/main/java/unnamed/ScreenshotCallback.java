package unnamed;

/** Hears each screenshot that is made. */
public interface ScreenshotCallback {
    void onResult(Screenshot screenshot);
}
