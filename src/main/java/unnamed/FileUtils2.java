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

    /** The app's own folder on external storage, or its internal files folder where there is none. */
    public static File getAppDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Where the camera's photos are written. */
    public static File getCameraDir(Context context) {
        return new File(getAppDir(context), "camera");
    }

    /** The authority of the app's file provider (the manifest's provider). */
    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    /** A size for people: 512 gives "512B", 2048 gives "2.0K", 3145728 gives "3.0M". */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.1fK", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(java.util.Locale.US, "%.1fM", size / (1024f * 1024));
        }
        return String.format(java.util.Locale.US, "%.1fG", size / (1024f * 1024 * 1024));
    }

    /** Whether the path names a file of this device (a path or a file: URI) rather than a link. */
    public static boolean isLocalFile(String path) {
        return path != null && (path.startsWith("/") || path.startsWith("file:"));
    }

    /** The folder that saved pictures and files go to: the public Downloads, or the app's own where it has none. */
    public static java.io.File getDownloadDir(android.content.Context context) {
        java.io.File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new java.io.File(context.getFilesDir(), android.os.Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return dir;
    }
    /** Whether the path is a link to a server (http or https) rather than a file here. */
    public static boolean isRemoteUrl(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /** The app's folder on external storage, or null where there is none. */
    public static File externalDir(Context context) {
        return context.getExternalFilesDir(null);
    }

    /** The app's internal files folder. */
    public static File internalDir(Context context) {
        return context.getFilesDir();
    }
}
