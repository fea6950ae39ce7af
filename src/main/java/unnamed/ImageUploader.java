/*
 * Reads the picture's bytes in full, uploads them through the media service, and turns the
 * returned media id into an http link for the callback; read, upload and link failures go to
 * onException instead.
 */
package unnamed;

import android.net.Uri;

import com.alibaba.wukong.Callback;
import com.selrovel.idl.client.RequestHandler;
import com.selrovel.protocol.media.MediaIdManager;
import com.selrovel.protocol.media.MediaIdEncodingException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Uploads a picture of the device (a path or a file: link) to the media store and answers its link. */
public final class ImageUploader {
    /** Read from Kotlin as {@code ImageUploader.instance}. */
    public static final ImageUploader instance = new ImageUploader();

    private ImageUploader() {
    }

    public void upload(String url, int mediaType, boolean original, final Callback<String> callback) {
        String path = url != null && url.startsWith("file:") ? Uri.parse(url).getPath() : url;
        byte[] data;
        // A null url makes new File throw a NullPointerException, which is caught here along with
        // read errors and reported as 404.
        try {
            data = Files.readAllBytes(new File(path).toPath());
        } catch (IOException | RuntimeException e) {
            callback.onException("404", "no such file: " + url);
            return;
        }
        ServiceLocator.get(MediaIService.class).uploadMedia(data, mediaType, original, new RequestHandler<String>() {
            @Override
            public void onSuccess(String mediaId) {
                // A media id that cannot be turned into a link is reported as 500.
                try {
                    callback.onSuccess(MediaIdManager.transferToHttpUrl(mediaId));
                } catch (MediaIdEncodingException e) {
                    callback.onException("500", e.getMessage());
                }
            }

            @Override
            public void onException(String code, String reason) {
                callback.onException(code, reason);
            }
        });
    }
}
