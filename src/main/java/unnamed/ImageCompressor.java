package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/** Writes a smaller copy of a background picture: sampled down to at most 1920 pixels a side. */
public final class ImageCompressor {
    private static final int MAX_SIDE = 1920;

    private ImageCompressor() {
    }

    /** The file's extension without the dot; empty when it has none. */
    public static String getExtName(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1);
    }

    /** Writes the sampled copy to the target; returns its path, or an empty string when the picture cannot be read or written. */
    public static String compress(String source, String target, Context context) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        if (bitmap == null) {
            return "";
        }
        boolean png = getExtName(source).toLowerCase(Locale.ROOT).equals("png");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            return target;
        } catch (IOException e) {
            return "";
        } finally {
            bitmap.recycle();
        }
    }
}
