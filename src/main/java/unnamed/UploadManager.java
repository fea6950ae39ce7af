/*
 * Reads the whole file into memory, then hands its bytes, a name, the params' business type and
 * persistence flag to the located UploadIService, turning that service's callback into the
 * listener's progress, success and error calls.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.wukong.upload.UploadListener;
import com.alibaba.wukong.upload.UploadParams;
import com.selrovel.idl.client.RequestHandler;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Uploads a local file to the server ("UploadIService.uploadFile"); the listener hears the answer
 * on the main looper.
 */
public class UploadManager {
    private static final UploadManager INSTANCE = new UploadManager();

    public static UploadManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void doUploadFile(UploadParams params, UploadListener listener) {
        // Only the read failure is posted through this handler; the service's answers reach the
        // listener on the thread the RequestHandler is called on.
        Handler main = new Handler(Looper.getMainLooper());
        File file = new File(params.filePath);
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException | RuntimeException e) {
            main.post(() -> {
                if (listener != null) {
                    // A file that cannot be read is reported as code 404 with the path in the
                    // message, and nothing is sent.
                    listener.onException(404, "file not readable: " + params.filePath);
                }
            });
            return;
        }
        // Without a given name the file's own is used: filePath "/sdcard/a/b.png" uploads as
        // "b.png".
        String name = params.fileName != null ? params.fileName : file.getName();
        ServiceLocator.get(UploadIService.class).uploadFile(params.bizType, name, bytes, params.persistent,
                new RequestHandler<UploadResponse>() {
                    @Override
                    public void onSuccess(UploadResponse answer) {
                        if (listener != null) {
                            // Progress is reported once, as complete, just before success: for
                            // 2048 bytes, (2048, 2048, 100).
                            listener.onProgress(bytes.length, bytes.length, 100);
                            listener.onSuccess(answer);
                        }
                    }

                    @Override
                    public void onException(String code, String reason) {
                        if (listener != null) {
                            int number;
                            try {
                                // Service codes arrive as text; "500" becomes 500, and a
                                // non-numeric code such as "TIMEOUT" becomes -1.
                                number = Integer.parseInt(code);
                            } catch (NumberFormatException notNumber) {
                                number = -1;
                            }
                            listener.onException(number, reason);
                        }
                    }
                });
    }
}
