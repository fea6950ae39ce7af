/*
 * Copies a cached space image into the app's download directory under the space file's name, then
 * posts a SavedImageNotifier to the UI thread. Any IOException fails the downloader item instead.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.Message;

import java.io.File;
import java.io.IOException;

public class SpaceImageSaveTask implements Runnable {

    public final MessageImageDownloader downloader;
    public final SpaceDo spaceDo;
    public final String imageKey;
    public final Message message;

    public SpaceImageSaveTask(MessageImageDownloader downloader, SpaceDo spaceDo, String imageKey, Message message) {
        this.downloader = downloader;
        this.spaceDo = spaceDo;
        this.imageKey = imageKey;
        this.message = message;
    }

    @Override
    public void run() {
        File saveFile = new File(FileUtils2.getDownloadDir(AppContextHolder.getInstance().getContext()), spaceDo.fileName);

        try {
            // The directory is resolved canonically, and the target's canonical path must lie
            // inside it. For example, a name like "../x.png" resolves outside it and is rejected
            // with an IOException.
            String basePath = new File(FileUtils2.getDownloadDir(AppContextHolder.getInstance().getContext()), ".").getCanonicalPath();
            if (!saveFile.getCanonicalPath().startsWith(basePath + File.separator)) {
                throw new IOException("invalid file name: " + spaceDo.fileName);
            }
            FileCopyUtils.copy(downloader.imageMagician.getImageCache(imageKey), saveFile);
            CallbackUtils.runOnUiThread(new SavedImageNotifier(this, saveFile));
        } catch (IOException e) {
            ImLogger.error("ImageDownloadTask", "save space image cache exception:", e.getMessage());
            downloader.failItem("", "save exception:" + e.getMessage());
        }
    }
}
