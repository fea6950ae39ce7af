package unnamed;

import android.text.TextUtils;

import java.io.File;

/** File checks of the cloud space. */
public final class FileTypeUtils {
    private FileTypeUtils() {
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
