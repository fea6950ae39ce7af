package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import com.alibaba.laiwang.photokit.utils.ImageUtils;

import java.io.File;

/** Draws a laid-out view into a bitmap and saves it as a photo file. */
public final class ViewCaptureUtils {
    private ViewCaptureUtils() {
    }

    /** The view as drawn at its size; a view not laid out yet is drawn at 1x1. */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap in the camera folder; null where storage cannot take it. */
    public static Uri saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(FileUtils2.getCameraDir(context), System.currentTimeMillis() + ".jpg");
        return ImageUtils.saveBitmap(file.getAbsolutePath(), bitmap) ? Uri.fromFile(file) : null;
    }
}
