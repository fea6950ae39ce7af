/*
 * Holds a long screenshot's size and its two backgrounds, and, as the screenshot callback,
 * collects each screenshot in arrival order.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** A long screenshot to make: its size and backgrounds, and the screenshots made for it. */
public class ScreenshotConfig implements ScreenshotCallback {
    public final int width;
    public final int height;
    public final Drawable imageBackground;
    public final Drawable chatBackground;
    public final List<Screenshot> screenshots = new ArrayList<>();

    public ScreenshotConfig(int width, int height, Drawable imageBackground, Drawable chatBackground) {
        this.width = width;
        this.height = height;
        this.imageBackground = imageBackground;
        this.chatBackground = chatBackground;
    }

    @Override
    public void onResult(Screenshot screenshot) {
        // Every result is kept, duplicates included. Nothing in this class clears or bounds the
        // list.
        screenshots.add(screenshot);
    }
}
