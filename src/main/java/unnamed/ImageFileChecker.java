/*
 * Checks on a background thread whether each ImageItem's local file still exists, then removes the
 * missing items from the caller's own list on the main thread and calls the callback's
 * onDataUpdate with the tag it was given. Each missing file's parent directory is passed to
 * FileUtils2.scanDirectory at most once per checker instance; checkedDirs records which
 * directories are done, and lock guards it because scanning runs on worker threads. When every
 * file exists, nothing is posted and the callback is not called.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.Priority;
import com.alibaba.selrovel.photokit.picker.media.BaseAlbumModel;
import com.alibaba.selrovel.photokit.picker.media.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/*
 * checks if local file of ImageItem is valid
 **/
public class ImageFileChecker {
    /**
     * Guards the lazy creation of checkedDirs and every read and write of it, so overlapping
     * checks from several worker threads do not scan one directory twice.
     */
    public final Object lock = new Object();
    public BaseAlbumModel.LoadAlbumCallback callback;

    public ImageFileChecker(BaseAlbumModel.LoadAlbumCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns at once for a null or empty list; otherwise the same list instance is changed later
     * on the main thread, so the caller sees the removals in place.
     */
    public void checkImageFiles(List<ImageItem> listData, String fragTag) {
        if (listData == null || listData.isEmpty()) {
            return;
        }
        final List<ImageItem> items = listData;
        final String tag = fragTag;
        com.alibaba.doraemon.threadpool.Thread checkFilesThread = (com.alibaba.doraemon.threadpool.Thread) Doraemon.getArtifact("THREAD");
        checkFilesThread.setPriority(Priority.IMMEDIATE);
        checkFilesThread.start("checkImageFiles", new Runnable() {
            @Override
            public void run() {
                // Stays null while all files exist, which the check after the loop uses to skip
                // the main-thread post.
                List<ImageItem> absentFiles = null;
                try {
                    for (ImageItem item : items) {
                        File file = new File(item.getLocalUrl());
                        if (!file.exists()) {
                            if (absentFiles == null) {
                                absentFiles = new ArrayList<>();
                            }
                            absentFiles.add(item);
                            scanParentDirectory(file);
                        }
                    }
                } catch (Throwable e) {
                    // Any throwable, such as the NullPointerException from new File on a null
                    // local URL, ends the loop; items found missing before it are still removed
                    // below.
                    Logger2.log("FileAvailableChecker", StringUtils2.concat(" checkImageFilesExist error: ", Log.getStackTraceString(e)));
                }
                if (absentFiles != null && !absentFiles.isEmpty()) {
                    final List<ImageItem> toRemove = absentFiles;
                    // drop the missing items on the main thread, then notify the callback
                    MainThreadHandler.get().post(new Runnable() {
                        @Override
                        public void run() {
                            // Removal goes through the iterator to avoid a
                            // ConcurrentModificationException, and contains matches by ImageItem
                            // equals.
                            Iterator<ImageItem> iter = items.iterator();
                            while (iter.hasNext()) {
                                if (toRemove.contains(iter.next())) {
                                    iter.remove();
                                }
                            }
                            // The callback field is read when the post runs, not when the check
                            // started, and may be null.
                            if (callback != null) {
                                callback.onDataUpdate(tag);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Created lazily under lock; entries are parent File objects, compared by their path.
     */
    public HashSet<Object> checkedDirs;

    public final void scanParentDirectory(File file) {
        if (file == null) {
            return;
        }
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            return;
        }
        synchronized (lock) {
            if (checkedDirs == null) {
                checkedDirs = new HashSet<>();
            }
            // each parent directory is handled only once
            if (!checkedDirs.contains(parentFile)) {
                Context context = Doraemon.getContext();
                if (context != null) {
                    FileUtils2.scanDirectory(context, parentFile);
                    // A directory is marked only after a scan with a non-null context, so a call
                    // made while the context is null is retried on the next missing file there.
                    checkedDirs.add(parentFile);
                }
            }
        }
    }
}
