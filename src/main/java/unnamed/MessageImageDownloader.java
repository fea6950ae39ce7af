/*
 * Downloads the images of a list of IM messages, saves each to a local file and reports through
 * one callback. execute sets a countdown to the number of messages. Each item ends in
 * onItemFinished or failItem, which decrement it. Success with all collected results is reported
 * when onItemFinished takes the count to zero, an exception is reported for each failure, and the
 * call reaching zero unregisters the shared image listener. Plain images use the image loader's
 * cache or a pre-download observed by one listener matched by URL. Space images are copied from
 * cache on a worker thread or fetched through the space download service.
 */
package unnamed;

import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkbase.models.dos.space.SpaceDo;
import com.alibaba.android.dingtalkim.base.model.FileType;
import com.alibaba.android.dingtalkim.base.model.MediaDownloadParam;
import com.alibaba.android.dingtalkim.base.model.MediaDownloadResult;
import com.alibaba.android.dingtalkim.imtools.media.IDownloader;
import com.alibaba.dingtalk.cspacebase.SpaceDownloadListener;
import com.alibaba.dingtalk.cspacebase.space.SpaceInterface;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageEventListener;
import com.alibaba.doraemon.image.ImageMagician;
import com.alibaba.doraemon.utils.StorageUtils;
import com.alibaba.laiwang.photokit.browser.PhotoObject;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.alibaba.wukong.im.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class MessageImageDownloader implements IDownloader<List<MediaDownloadResult>> {

    /**
     * Set by execute. It receives an exception for each failed item and success only when the
     * final decrement comes from a finished item.
     */
    public Callback<List<MediaDownloadResult>> callback;
    public List<Message> messages;
    public Map<Long, MediaDownloadParam> downloadParams;
    public final ImageMagician imageMagician = (ImageMagician) Doraemon.getArtifact("IMAGE");
    /**
     * Only events for URLs in this list are handled, because the registered listener receives
     * events for any URL the loader processes.
     */
    public final List<String> pendingUrls = new ArrayList<>();
    // 每个待下载地址对应的消息和文件名
    private final Map<String, Message> pendingMessages = new HashMap<>();
    private final Map<String, String> pendingFileNames = new HashMap<>();
    /**
     * Starts at messages.size(), null entries included; each null entry counts down at once in
     * execute.
     */
    public final AtomicInteger pendingCount = new AtomicInteger();
    public ImageEventListener imageEventListener;
    /**
     * Filled in completion order, not message order.
     */
    public List<MediaDownloadResult> results = new ArrayList<>();

    public MessageImageDownloader(List<Message> messages, Map<Long, MediaDownloadParam> downloadParams) {
        this.messages = messages;
        this.downloadParams = downloadParams;
    }

    @Override
    public void execute(Callback<List<MediaDownloadResult>> callback) {
        this.callback = callback;

        // A null or empty list reports an exception with an empty code; nothing is counted or
        // registered.
        if (CollectionUtils4.isEmpty(messages)) {
            ImLogger.warn("ImageDownloadTask", "image messages is null");
            CallbackUtils.onException(callback, "", "image messages is null");
            return;
        }

        // The count is set before any item starts, so an item that finishes synchronously, such as
        // a cache hit or a null message, cannot reach zero early or go negative.
        pendingCount.set(messages.size());
        for (Message message : messages) {
            if (message == null) {
                onItemFinished();
            } else if (MessageTypes.isSpaceImage(message) || MessageTypes.isSpaceMedia(message)) {
                downloadSpaceImage(message);
            } else {
                downloadImage(message);
            }
        }
    }

    /**
     * Stores localPath in url and remotePath in filePath as given. fileType is set only for image
     * messages and keeps its default otherwise.
     */
    public final void addResult(@NonNull Message message, String localPath, String remotePath) {
        MediaDownloadResult result = new MediaDownloadResult();
        result.url = localPath;
        result.filePath = remotePath;
        result.mid = message.messageId();
        if (MessageTypes.isImage(message)) {
            result.fileType = FileType.IMAGE;
        }
        results.add(result);
    }

    public final void failItem(String code, String reason) {
        // Decrementing first decides whether this is the last item before the callback runs. If
        // the last item fails, no success is reported even when earlier items succeeded.
        boolean last = pendingCount.decrementAndGet() == 0;
        CallbackUtils.onException(callback, code, reason);
        if (last) {
            this.restoreListener();
        }
    }

    public final void onItemFinished() {
        // The success list includes only items that finished, so earlier failures are simply
        // absent from it.
        if (pendingCount.decrementAndGet() == 0) {
            CallbackUtils.onSuccess(callback, results);
            this.restoreListener();
        }
    }

    public final void downloadImage(@NonNull final Message message) {
        final PhotoObject photo = MessagePhotoUtils.getPhotoObject(message);
        // The compressed URL is used when this message's param asks for compression, otherwise the
        // original. A cache hit saves directly; a miss registers the URL and pre-downloads.
        boolean needCompress = needsCompression(message, downloadParams);
        String url = needCompress ? PhotoUrlUtils.getCompressedUrl(photo) : PhotoUrlUtils.getOriginalUrl(photo);
        if (!imageMagician.hasImageCache(url)) {
            // Created once and shared by all pending URLs; restoreListener clears it so that a
            // later execute registers a new one.
            if (imageEventListener == null) {
                imageEventListener = new ImageEventListener() {
                    @Override
                    public void onImageProcessListener(int event, View view, String url, long time) {
                        if (url == null || !pendingUrls.contains(url)) {
                            return;
                        }
                        // Events 3, 8 and 6 lead to saving the image; any other event fails the
                        // item. Either way the URL is removed afterwards, so its later events are
                        // ignored.
                        if (event == 3 || event == 8 || event == 6) {
                            saveOriginImage(pendingMessages.get(url), url, pendingFileNames.get(url));
                        } else {
                            ImLogger.error("ImageDownloadTask", "download image error, event:", String.valueOf(event), ", url:", url);
                            failItem("", "download image error:" + event);
                        }
                        pendingUrls.remove(url);
                    }

                    @Override
                    public void onError(int code, String reason, String url, View view) {
                        if (url == null || !pendingUrls.contains(url)) {
                            return;
                        }

                        ImLogger.error("ImageDownloadTask", "download image error, code:", String.valueOf(code), ", reason:", reason);
                        failItem(String.valueOf(code), reason);
                        pendingUrls.remove(url);
                    }

                    @Override
                    public void onDownloadProgressListener(View view, int progress, String url) {
                    }

                    @Override
                    public void onMemoryOverflow(long used, long max, String[] urls) {
                    }
                };
                imageMagician.registerEventListener(imageEventListener);
            }

            // The bookkeeping is stored before preDownloadImage, so an event that arrives right
            // away finds its message and file name.
            pendingUrls.add(url);
            pendingMessages.put(url, message);
            pendingFileNames.put(url, photo.filename);
            imageMagician.preDownloadImage(url, "ImageDownloadTask", true, PhotoUrlUtils.getWidth(photo), PhotoUrlUtils.getHeight(photo));
        } else {
            saveOriginImage(message, url, photo.filename);
        }
    }

    public final void downloadSpaceImage(@NonNull final Message message) {
        SpaceDo spaceDo = MessageTypes.getSpaceDo(message);
        // No space data means the item fails at once, with no download or copy.
        if (spaceDo == null) {
            ImLogger.warn("ImageDownloadTask", "spaceDo is null");
            failItem("", "spaceDo is null");
            return;
        }

        // The built URL is both the cache key and the argument handed to the copy task.
        final String url = MessagePhotoUtils.buildSpaceImageUrl(spaceDo.spaceId, spaceDo.fileId, spaceDo.fileType);
        if (imageMagician.hasImageCache(url)) {
            ImLogger.info("ImageDownloadTask", "has image cache, mid:", message.messageId());
            SpaceImageSaveTask task = new SpaceImageSaveTask(this, spaceDo, url, message);
            // A cache hit is copied off the calling thread; the task reports back through
            // addResult or failItem.
            ActivityUtils.newThread("ImageDownloadTask").start(task);
            return;
        }

        SpaceInterface.getInstance().downloadFile(SpaceSourceHelper.buildDownloadParam(spaceDo, message), new SpaceDownloadListener() {
            @Override
            public void onSuccess(String path) {
                // The downloaded path is saved under the space file's own name.
                saveOriginImage(message, path, spaceDo.fileName);
            }

            @Override
            public void onError(String code, String reason) {
                ImLogger.error("ImageDownloadTask", "download space image error, code:", code, ", reason:", reason);
                failItem(code, reason);
            }

            @Override
            public void onProgress(int cloudType, long totalSize, long loadSize) {
            }
        });
    }

    /**
     * True only when the map has an entry for this message id with needCompress set; a null map or
     * a missing entry gives false.
     */
    public final boolean needsCompression(@NonNull Message message, Map<Long, MediaDownloadParam> params) {
        if (params != null) {
            MediaDownloadParam param = params.get(message.messageId());
            return param != null && param.needCompress;
        }
        return false;
    }

    public final void saveOriginImage(@NonNull final Message message, @NonNull final String localPath,
            @NonNull final String baseFileName) {
        String cacheDir = StorageUtils.getExternalCacheDir(ResourceUtils.getAppContext(),
                "im", "ImageMsgDownloader", StorageUtils.FileType.IMAGES) + File.separator;
        File saveDirFile = new File(cacheDir);
        // If the directory is missing and cannot be created, null is passed as the save directory.
        String saveDir = !saveDirFile.exists() && !saveDirFile.mkdirs() ? null : cacheDir;

        ImageSaveProvider.getInstance().saveOriginImage2File(localPath, saveDir, baseFileName, new ConversationCallback<String>() {
            @MainThread
            @Override
            public void onSuccess(String path) {
                // The original localPath and the saved path are recorded together, then the item
                // is counted down.
                addResult(message, localPath, path);
                onItemFinished();
            }

            @MainThread
            @Override
            public void onException(String code, String reason) {
                ImLogger.error("ImageDownloadTask", "save origin url error, code:", code, ", reason:", reason);
                failItem(code, reason);
            }
        });
    }

    /**
     * Does nothing when no listener was created, for example when every image was a cache hit or a
     * space image.
     */
    public final void restoreListener() {
        if (imageEventListener != null) {
            imageMagician.unregisterEventListener(imageEventListener);
            imageEventListener = null;
        }
    }
}
