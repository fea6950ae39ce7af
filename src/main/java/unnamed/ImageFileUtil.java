package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

/** The virtual background's picture files: which formats it takes, where they are kept, and their names. */
public final class ImageFileUtil {
    private ImageFileUtil() {
    }

    /** A JPEG or PNG picture (by its file's extension). */
    public static boolean isSupportedFormat(String path) {
        String ext = ImageCompressor.getExtName(path).toLowerCase(Locale.ROOT);
        return ext.equals("jpg") || ext.equals("jpeg") || ext.equals("png");
    }

    /** The folder of the user's background pictures, ending with a separator. */
    public static String getBackgroundDir(Context context) {
        File dir = new File(context.getFilesDir(), "virtual_background");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** A new file name with the extension. */
    public static String buildFileName(String extName) {
        return "vb_" + UUID.randomUUID().toString().replace("-", "") + "." + extName;
    }
}
