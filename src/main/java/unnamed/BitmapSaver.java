package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes a picture into a folder under a new name. */
public final class BitmapSaver {
    private BitmapSaver() {
    }

    /** The path written; with addToAlbum the file is also put in the album. */
    public static String save(Bitmap bitmap, String dir, Bitmap.CompressFormat format, boolean addToAlbum) throws IOException {
        File file = new File(dir, System.currentTimeMillis() + (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg"));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        if (addToAlbum) {
            com.alibaba.laiwang.photokit.utils.ImageUtils.saveToAlbum(AppContextHolder.getInstance().getContext(), file.getPath());
        }
        return file.getPath();
    }
}
