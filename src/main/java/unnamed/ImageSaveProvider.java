package unnamed;

import android.text.TextUtils;

import com.alibaba.wukong.CallbackUtils;

import java.io.File;
import java.io.IOException;

/** Saves pictures into a folder under a name, off the main thread; the callback hears the saved file. */
public final class ImageSaveProvider {
    private static final ImageSaveProvider INSTANCE = new ImageSaveProvider();

    private ImageSaveProvider() {
    }

    public static ImageSaveProvider getInstance() {
        return INSTANCE;
    }

    /** Copies the picture (a local path) into the folder as the name (or the picture's own name). */
    public void saveOriginImage2File(final String localPath, final String dir, final String name,
                                     final ConversationCallback<String> callback) {
        if (dir == null) {
            CallbackUtils.onException(callback, "-1", "no folder to save to");
            return;
        }
        ActivityUtils.newThread("ImageSaveProvider").start(() -> {
            File source = new File(localPath);
            File target = new File(dir, TextUtils.isEmpty(name) ? source.getName() : name);
            try {
                FileCopyUtils.copy(source, target);
                CallbackUtils.onSuccess(callback, target.getPath());
            } catch (IOException e) {
                CallbackUtils.onException(callback, "-1", e.getMessage());
            }
        });
    }
}
