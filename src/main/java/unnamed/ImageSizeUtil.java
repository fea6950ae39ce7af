package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.Point;

/** A picture file's size in pixels, read from its header; 0x0 when it cannot be read. */
public final class ImageSizeUtil {
    private ImageSizeUtil() {
    }

    public static Point getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new Point(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }
}
