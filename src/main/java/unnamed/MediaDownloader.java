/*
 * Copies a group photo's cached image into the app's files on a background task, then posts the
 * copied path or a failure to the handler from MainHandler2. start reads the image loader's cache
 * path for the media id's HTTP link and hands it to copy. cancel only sets a flag that the posted
 * step checks, so the copy still runs to its end.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.teleconf.sdk.idl.MoziGroupPhotoInfoModel;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;
import com.selrovel.protocol.media.MediaIdEncodingException;
import com.selrovel.protocol.media.MediaIdManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads a group photo's media into the app's files (camera/, which the app's file provider
 * shares): the image loader's cached file of the media's link is copied there. A cancelled
 * download answers nothing.
 */
public final class MediaDownloader {
    private final MoziGroupPhotoInfoModel info;
    /**
     * Volatile because the posted step reads the flag on a thread that cancel may not run on.
     */
    private volatile boolean cancelled;

    public MediaDownloader(MoziGroupPhotoInfoModel info) {
        this.info = info;
    }

    public void start(DDCallback<String> callback) {
        Context context = AppContextHolder.getInstance().getContext();
        TaskScheduler.execute(() -> {
            String path = null;
            String error = null;
            try {
                // A bad media id throws MediaIdEncodingException, caught below. A null cache path
                // means the image was never cached, which fails the download.
                String cached = ((ImageMagician) Doraemon.getArtifact("IMAGE")).getCachePath(MediaIdManager.transferToHttpUrl(info.mediaId));
                if (cached == null) {
                    error = "media not found: " + info.mediaId;
                } else {
                    // The name comes from the group photo id, so a second download of the same
                    // photo overwrites the first copy.
                    File target = new File(new File(context.getFilesDir(), "camera"), "group_photo_" + info.groupPhotoId + ".png");
                    copy(new File(cached), target);
                    path = target.getPath();
                }
            } catch (MediaIdEncodingException | IOException e) {
                error = e.getMessage();
            }
            final String result = path;
            final String reason = error;
            // Any null path, whether from a missing cache entry or an IO error, is reported as a
            // "404" error carrying the reason.
            MainHandler2.getHandler().post(() -> {
                if (cancelled) {
                    return;
                }
                if (result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFail(new DDError("404", reason));
                }
            });
        });
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * If the folder cannot be made, opening the output throws IOException, and start reports it;
     * try-with-resources closes both streams even when a write fails.
     */
    private static void copy(File source, File target) throws IOException {
        target.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
