package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** File helpers of the photo kit. */
public final class FileUtils2 {
    private FileUtils2() {
    }

    /** The last segment of a path or URI. */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** Asks the media scanner to scan the folder and the files in it, so the media store drops what is gone. */
    public static void scanDirectory(Context context, File directory) {
        List<String> paths = new ArrayList<>();
        paths.add(directory.getAbsolutePath());
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }
        MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
    }
}
