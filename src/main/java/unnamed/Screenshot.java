package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** A picture of the chat (with its background), with the parts laid on it, and the data stored with it. */
public class Screenshot {
    /** A part of the picture, made from another view. */
    public static class Part {
        public final Bitmap bitmap;
        public final int type;
        public final ScreenshotComposer.Options options;

        Part(Bitmap bitmap, int type, ScreenshotComposer.Options options) {
            this.bitmap = bitmap;
            this.type = type;
            this.options = options;
        }
    }

    public final Bitmap bitmap;
    public final Drawable background;
    public final List<Part> parts = new ArrayList<>();
    public Object storedData;

    public Screenshot(Bitmap bitmap, Drawable background) {
        this.bitmap = bitmap;
        this.background = background;
    }

    public void addPart(Bitmap bitmap, int type, ScreenshotComposer.Options options) {
        parts.add(new Part(bitmap, type, options));
    }

    public void setStoredData(Object storedData) {
        this.storedData = storedData;
    }
}
