package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.wukong.upload.UploadListener;
import com.alibaba.wukong.upload.UploadParams;
import com.selrovel.idl.server.LocalServer;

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
        Handler main = new Handler(Looper.getMainLooper());
        File file = new File(params.filePath);
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException | RuntimeException e) {
            main.post(() -> {
                if (listener != null) {
                    listener.onException(404, "file not readable: " + params.filePath);
                }
            });
            return;
        }
        String name = params.fileName != null ? params.fileName : file.getName();
        main.post(() -> {
            Object answer;
            try {
                answer = LocalServer.getInstance().call("UploadIService", "uploadFile",
                        new Object[]{params.bizType, name, bytes, params.persistent});
            } catch (LocalServer.ServerError e) {
                if (listener != null) {
                    int code;
                    try {
                        code = Integer.parseInt(e.code);
                    } catch (NumberFormatException notNumber) {
                        code = -1;
                    }
                    listener.onException(code, e.getMessage());
                }
                return;
            }
            if (listener != null) {
                listener.onProgress(bytes.length, bytes.length, 100);
                listener.onSuccess(answer);
            }
        });
    }
}
