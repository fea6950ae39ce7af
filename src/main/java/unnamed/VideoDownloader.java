/*
 * Copies a video file already on the device into the app's movies folder, preferring external app
 * storage and falling back to internal storage. The listener receives the copy's absolute path, or
 * code 404 when the source isn't a file, or 500 with the I/O message when the copy fails. All of
 * this runs on the calling thread.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Saves a local video into the app's movies folder; the listener hears the saved path. */
public final class VideoDownloader {
    private VideoDownloader() {
    }

    public static void download(Context context, String localFilePath, ApiEventListener<String> listener) {
        File source = new File(localFilePath);
        if (!source.isFile()) {
            listener.onException("404", "no local video: " + localFilePath);
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // getExternalFilesDir returns null when shared storage is unavailable, and then the
        // internal files folder is used.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        // The copy keeps the source's file name, so an existing file of that name in the folder is
        // overwritten.
        File target = new File(dir, source.getName());
        try {
            // A folder that cannot be made surfaces as an IOException when the output file opens.
            dir.mkdirs();
            // A source already sitting in the target folder would be opened for writing on top of
            // itself and emptied, so its path is reported without copying.
            if (target.getCanonicalFile().equals(source.getCanonicalFile())) {
                listener.onDataReceived(target.getAbsolutePath());
                return;
            }
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                // Moves bytes in 8 KB chunks until read returns -1 at the end of the file.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            listener.onException("500", e.getMessage());
            return;
        }
        // Success is reported only after both streams have closed, so the file is complete when
        // the path arrives.
        listener.onDataReceived(target.getAbsolutePath());
    }
}
