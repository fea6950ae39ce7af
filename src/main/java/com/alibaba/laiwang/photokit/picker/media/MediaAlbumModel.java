/*
 * Loads and holds the picker's media: a folder list, per-folder item lists, a content-path index
 * of every item, and selection state. Loads run on pool threads started by loadFolders and
 * loadFolder, each wrapped in a CancellableTask recorded in tasks. Loaders cut query results into
 * batches and post them to handler, so appendImages and the other list changes run on that thread.
 * For the "ALL" folder with videos and the V2 loader, images and videos load in parallel into an
 * ImageBatchBuffer, which is merged and sorted by date once both sides finish. release() cancels
 * pending tasks and clears handler and loadCallback, so later batches are dropped.
 */
package com.alibaba.laiwang.photokit.picker.media;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.DoraemonSwitch;
import com.alibaba.doraemon.Priority;
import com.alibaba.doraemon.impl.request.ThumbUrlCache;
import com.alibaba.doraemon.statistics.Statistics;
import com.alibaba.laiwang.photokit.statistic.JitterStatisticsJudger;
import com.alibaba.laiwang.photokit.statistic.StatisticsTracker;
import com.alibaba.laiwang.photokit.utils.ImageUtils;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValue;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.alibaba.selrovel.photokit.picker.media.BaseAlbumModel;
import com.alibaba.selrovel.photokit.picker.media.ImageItem;
import com.alibaba.wireless.security.aopsdk.replace.android.content.ContentResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AlbumFolder;
import unnamed.FileUtils2;
import unnamed.ImageLoader;
import unnamed.Logger2;
import unnamed.PhotoKitConfig;
import unnamed.SeedSwitch;
import unnamed.StringUtils2;

public class MediaAlbumModel extends BaseAlbumModel {

    private static final String METRICS_MODULE = "photokit";
    private static final String METRICS_POINT = "pkLoadPv2";
    private static final String METRICS_DIMENSION_SPEED = "speedLevel";
    private static final String METRICS_DIMENSION_IMAGE_COUNT = "imgCountLevel";
    private static final String METRICS_DIMENSION_VIDEO_COUNT = "videoCountLevel";

    private static final String METRICS_MEASURE_TOTAL = "pvTotalTime";
    private static final String METRICS_MEASURE_FOLDER_IMAGE = "pvFolderImageTime";
    private static final String METRICS_MEASURE_IMAGE_THUMB = "pvImageThumbTime";
    private static final String METRICS_MEASURE_IMAGE_FIRST_SHOW = "pvImageFirstShowTime";
    private static final String METRICS_MEASURE_VIDEO_ALL = "pvVideoTime";
    private static final String METRICS_MEASURE_VIDEO_THUMB = "pvVideoThumbTime";
    private static final String METRICS_MEASURE_VIDEO_FIRST_SHOW = "pvVideoFirstShowTime";
    /**
     * Static, so the metric point is registered once per process, by the first model constructed.
     */
    public static boolean statsRegistered;
    public final String logTag = "AlbumModel";
    public final String logPrefix = "[AlbumModel]";
    /**
     * With V2, videos for "ALL" load in a parallel task and merge through pendingBuffer, and
     * appendImages also checks files in the background; with V1 they load after the images on the
     * same thread.
     */
    public final boolean useV2Loader;
    public Context context;
    public List<AlbumFolder> folders;
    /**
     * Lists per folder id. loadFolder puts a key before starting the load, so its presence also
     * marks a folder as already loaded or loading.
     */
    public Map<String, List<ImageItem>> folderImages;
    /**
     * Keyed by content path. appendImages reuses an item already indexed here, so an image shown
     * in several folders is a single object and shares its selection state.
     */
    public Map<String, ImageItem> allImages;
    /**
     * Every task started, kept so that release() can cancel them.
     */
    public List<CancellableTask> tasks;
    public Handler handler;
    public LoadAlbumCallback loadCallback;
    public Statistics statistics;
    public int loadType;
    /**
     * Read from config; when true, rows whose file is missing on disk are skipped during load.
     */
    public boolean skipMissingFiles;
    /**
     * When true, the flush threshold doubles after each flush; see computeBatchSize.
     */
    public boolean incrementalBatch;
    /**
     * When true, items get a lookup key instead of a thumbnail path resolved inside the query
     * loop.
     */
    public boolean useAsyncThumb;
    /**
     * Base flush threshold: 64, or Integer.MAX_VALUE when async thumbnails are on without
     * incremental batches, which makes each load post a single batch at the end.
     */
    public int batchSize;
    public long lastUpdateTime;
    public long loadStartTime;
    /**
     * Guards checkedDirs, which the pool threads started by removeMissingImages touch.
     */
    public final Object monitor = new Object();
    public HashSet<Object> checkedDirs;
    public ImageBatchBuffer pendingBuffer;
    /**
     * Cap on the items returned by getSelectedItems in non-tracking mode; zero or less means no
     * cap.
     */
    public int maxSelect = -1;
    /**
     * Number of flushes since the current folder load began; atomic because loaders on pool
     * threads increment it.
     */
    public AtomicInteger batchDoublings = new AtomicInteger(0);
    /**
     * Selected items by content path, kept up to date by onItemStateChanged only when config
     * enables selection tracking.
     */
    public Map<String, ImageItem> selectedImages;

    // Jitter statistics
    public String jitterStatisticId = StatisticsTracker.getInstance().genStatisticId("media_notify_jitter");
    /**
     * Counts "ALL" folder updates since the last loadFolder call; the jitter measure is taken on
     * the second update.
     */
    public int jitterCount = 0;
    /**
     * Ensures the notify-to-UI measure is committed only once per loadFolder call.
     */
    public boolean firstDataReported = false;
    public String uiStatisticId;
    public boolean jitterEnabled = SeedSwitch.isEnabled("enable_jitter_statistics_android");

    @Nullable
    public JitterStatisticsJudger.IGridViewHook gridViewHook;


    /**
     * Reads the loader switches from PhotoKitConfig once, so later config changes do not affect
     * this model. The Handler is created without a Looper argument, so the model must be built on
     * a thread that has one, and every posted batch runs on that thread.
     */
    public MediaAlbumModel(Context context, int loadType) {
        this.context = context;
        this.loadType = loadType;
        this.folderImages = new HashMap();
        this.allImages = new HashMap();
        this.selectedImages = new HashMap();
        this.tasks = new ArrayList();
        this.handler = new Handler();
        this.statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (!statsRegistered) {
            registerStatistics();
        }
        this.incrementalBatch = PhotoKitConfig.getInstance().getConfig().isIncrementalBatch();
        this.skipMissingFiles = PhotoKitConfig.getInstance().getConfig().isCheckFileExist();
        this.useV2Loader = PhotoKitConfig.getInstance().getConfig().isLoadVideoV2();
        this.useAsyncThumb = PhotoKitConfig.getInstance().getConfig().isAsyncLoadThumb();
        Logger2.logParts(this.logTag, StringUtils2.concat(this.logPrefix, "loadVideoUse:", this.useV2Loader ? "V2" : "V1"), " useAsyncLoadThumb:" + this.useAsyncThumb);
        this.pendingBuffer = new ImageBatchBuffer();
        this.batchSize = 64;
        if (this.useAsyncThumb && !this.incrementalBatch) {
            this.batchSize = Integer.MAX_VALUE;
        }

    }

    /**
     * Looks up by content path; empty or null input returns null without touching the map.
     */
    public ImageItem getImageItem(String contentPath) {
        if (TextUtils.isEmpty(contentPath)) {
            return null;
        }
        return (ImageItem) this.allImages.get(contentPath);
    }

    /**
     * Example with incrementalBatch and a base of 64: 0 doublings gives 64, 1 gives 128, 2 gives
     * 256. Without incremental batching, or with the MAX_VALUE base, which would overflow if
     * shifted, the base is returned unchanged.
     */
    public final int computeBatchSize() {
        if (!this.incrementalBatch || this.batchSize == Integer.MAX_VALUE) {
            return this.batchSize;
        }
        return this.batchSize << this.batchDoublings.get();
    }

    /**
     * Runs on the handler after either load side signals it has finished. Only once both the image
     * side and the video side are ready does it merge the buffers and append them to ALL with
     * sorting on, so the mixed list ends up newest first. In V1 it does nothing.
     */
    public final void flushPendingImages() {
        if (this.useV2Loader && this.pendingBuffer.isReady()) {
            this.pendingBuffer.setPendingFlush(true);
            appendImages(this.pendingBuffer.mergeBatches(), "ALL", true);
        }
    }

    /**
     * Takes effect only on the first call. folders is set to an empty list at once, which guards
     * later calls and is the list FoldersReadyTask later fills on the handler thread.
     */
    public void loadFolders() {
        if (this.folders == null) {
            this.folders = new ArrayList();
            CancellableTask cancellableTask = new CancellableTask(new FolderLoader(this));
            this.tasks.add(cancellableTask);
            com.alibaba.doraemon.threadpool.Thread thread = (com.alibaba.doraemon.threadpool.Thread) Doraemon.getArtifact("THREAD");
            thread.setPriority(Priority.IMMEDIATE);
            thread.start(cancellableTask);
        }
    }

    /**
     * Starts loading a folder unless a list for it already exists, although the statistics timers
     * restart on every call. "ALL", "ALL_VIDEO" and bucket ids each go to their own loader.
     */
    public void loadFolder(final String folderId) {
        this.loadStartTime = SystemClock.elapsedRealtime();
        List<ImageItem> list = this.folderImages.get(folderId);
        // Reset jitter tracking for new folder load
        this.firstDataReported = false;
        this.jitterCount = 0;
        this.uiStatisticId = StatisticsTracker.getInstance().genStatisticId("media_notify_to_ui");
        StatisticsTracker.getInstance().begin(this.uiStatisticId);
        StatisticsTracker.getInstance().begin(this.jitterStatisticId);
        if (list == null) {
            // The empty list must exist before any batch arrives, because appendImages adds to it;
            // its presence also stops duplicate loads.
            this.folderImages.put(folderId, new ArrayList());
            if (this.incrementalBatch) {
                // Restarts the growing flush threshold at the base size for this load.
                this.batchDoublings.set(0);
            }
            CancellableTask cancellableTask = new CancellableTask(new Runnable() {
                @Override
                public void run() {
                    if ("ALL".equals(folderId)) {
                        MediaAlbumModel.this.loadAllImages();
                    } else if ("ALL_VIDEO".equals(folderId)) {
                        MediaAlbumModel.this.loadAllVideos(false, null);
                    } else {
                        MediaAlbumModel.this.loadFolderImages(folderId);
                    }
                }
            });
            this.tasks.add(cancellableTask);
            com.alibaba.doraemon.threadpool.Thread thread = (com.alibaba.doraemon.threadpool.Thread) Doraemon.getArtifact("THREAD");
            thread.setPriority(Priority.IMMEDIATE);
            thread.start(cancellableTask);
            // With V2 and videos enabled, videos for ALL load in a second, parallel task; their
            // batches go to the buffer's video side through loadAllVideos(true, null).
            if ("ALL".equals(folderId) && isMediaEnabled() && this.useV2Loader) {
                CancellableTask videoTask = new CancellableTask(new Runnable() {
                    @Override
                    public void run() {
                        MediaAlbumModel.this.loadAllVideos(true, null);
                    }
                });
                this.tasks.add(videoTask);
                com.alibaba.doraemon.threadpool.Thread videoThread = (com.alibaba.doraemon.threadpool.Thread) Doraemon.getArtifact("THREAD");
                videoThread.setPriority(Priority.IMMEDIATE);
                videoThread.start(videoTask);
            }
        }
    }

    /**
     * Registers the metric point with three level dimensions and seven timing measures;
     * reportLoadMetrics commits values under the same names.
     */
    public final void registerStatistics() {
        statsRegistered = true;
        Statistics statisticsArtifact = (Statistics) Doraemon.getArtifact("STATISTICS");
        DimensionSet dimensions = DimensionSet.create();
        dimensions.addDimension(METRICS_DIMENSION_SPEED);
        dimensions.addDimension(METRICS_DIMENSION_IMAGE_COUNT);
        dimensions.addDimension(METRICS_DIMENSION_VIDEO_COUNT);
        MeasureSet measures = MeasureSet.create();
        measures.addMeasure(METRICS_MEASURE_TOTAL);
        measures.addMeasure(METRICS_MEASURE_FOLDER_IMAGE);
        measures.addMeasure(METRICS_MEASURE_IMAGE_THUMB);
        measures.addMeasure(METRICS_MEASURE_IMAGE_FIRST_SHOW);
        measures.addMeasure(METRICS_MEASURE_VIDEO_ALL);
        measures.addMeasure(METRICS_MEASURE_VIDEO_THUMB);
        measures.addMeasure(METRICS_MEASURE_VIDEO_FIRST_SHOW);
        statisticsArtifact.register(METRICS_MODULE, METRICS_POINT, dimensions, measures);
    }

    /**
     * Called by the loaders with the current batch size; when it returns true, the caller posts
     * the batch and starts a new one. Example with incremental batching: the first flush comes at
     * 64 items, the next after a further 128, then after 256.
     */
    public final boolean shouldFlushBatch(int size) {
        boolean flush = size >= computeBatchSize();
        // When a batch is flushed, increase threshold exponentially to reduce update frequency
        if (this.incrementalBatch && flush) {
            this.batchDoublings.incrementAndGet();
        }
        return flush;
    }

    /**
     * Loads every external image, newest first, on a pool thread. Each row with a non-empty path,
     * and an existing file when skipMissingFiles is set, becomes a type-0 item whose thumbnail key
     * is "thumb:<path>:<id>". Batches go to the handler: through appendLoaded when videos are
     * enabled, which buffers them in V2, and otherwise straight into ALL unsorted. LoadMetrics
     * exist only when videos are enabled and are reported only on the V1 path, after the videos
     * have also loaded here.
     */
    public final void loadAllImages() {
        LoadMetrics loadMetrics;
        Cursor cursor;
        Cursor thumbnailCursor;
        // Metrics are kept only when videos are included; queryStartTime is set to the same value
        // as startTime.
        if (isMediaEnabled()) {
            long currentTimeMillis = System.currentTimeMillis();
            loadMetrics = new LoadMetrics();
            loadMetrics.setStartTime(currentTimeMillis);
            loadMetrics.setQueryStartTime(currentTimeMillis);
            Logger2.log(this.logTag, StringUtils2.concat(this.logPrefix, "startLoadAllImages"));
        } else {
            loadMetrics = null;
        }
        String[] projection = {"_data", "_id", "date_modified"};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String genStatisticId = StatisticsTracker.getInstance().genStatisticId("load_image");
        StatisticsTracker.getInstance().begin(genStatisticId);
        try {
            cursor = ContentResolver.query(this.context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified DESC");
        } catch (Exception e) {
            e.printStackTrace();
            cursor = null;
        } finally {
            Logger2.log(this.logTag, StringUtils2.concat("Query all images cost: ", String.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime)));
        }
        // folderStartTime is set just after folderEndTime, so the image thumbnail measure covers
        // the row loop that follows.
        if (loadMetrics != null) {
            loadMetrics.setFolderEndTime(System.currentTimeMillis());
            loadMetrics.setFolderStartTime(System.currentTimeMillis());
        }
        String[] thumbProjection = {"_data"};
        List<ImageItem> batch = new ArrayList<>();
        if (cursor != null) {
            try {
                int count = cursor.getCount();
                if (loadMetrics != null) {
                    loadMetrics.setImageCount(count);
                }
                StatisticsTracker.getInstance().setMeasure(genStatisticId, 1, count);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    long id = cursor.getLong(1);
                    if (!TextUtils.isEmpty(path)) {
                        if (!this.skipMissingFiles || new File(path).exists()) {
                            // This branch does not test the batch for flushing, so all of its
                            // items are posted together after the loop.
                            if (this.useAsyncThumb) {
                                String thumbKey = StringUtils2.concat("thumb:", path, ":" + id);
                                long date = cursor.getLong(2);
                                ImageItem imageItem = new ImageItem(0, path, thumbKey, 0, date);
                                imageItem.setOnItemStateChangedListener(this);
                                batch.add(imageItem);
                            } else {
                                File file = new File(path);
                                // Checked even when skipMissingFiles is off, so a row whose file
                                // is missing is dropped here without a log line.
                                if (file.exists()) {
                                    try {
                                        thumbnailCursor = ContentResolver.query(this.context.getContentResolver(), MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbProjection, "image_id=?", new String[]{String.valueOf(id)}, null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Logger2.log(this.logTag, StringUtils2.concat(this.logPrefix, "loadAllImages thumbnailCursor error:", Log.getStackTraceString(e)));
                                        thumbnailCursor = null;
                                    }
                                    String thumbnailPath;
                                    if (thumbnailCursor != null) {
                                        try {
                                            // Falls back to the full image path when there is no
                                            // thumbnail row, the stored path is empty, or its file
                                            // is gone; a failed query also falls back below.
                                            if (!thumbnailCursor.moveToFirst()
                                                    || TextUtils.isEmpty(thumbnailPath = thumbnailCursor.getString(0))
                                                    || !new File(thumbnailPath).exists()) {
                                                thumbnailPath = path;
                                            }
                                        } finally {
                                            thumbnailCursor.close();
                                        }
                                    } else {
                                        thumbnailPath = path;
                                    }
                                    String thumbKey = StringUtils2.concat("thumb:", path, ":" + id);
                                    ThumbUrlCache instance = ThumbUrlCache.getInstance();
                                    if (TextUtils.isEmpty(thumbnailPath)) {
                                        thumbnailPath = "";
                                    }
                                    // The cache maps the media id to the resolved thumbnail file,
                                    // while the item carries only the thumb key; an empty string
                                    // is stored when no path is known.
                                    instance.put(id, thumbnailPath);
                                    long date = cursor.getLong(2);
                                    ImageItem imageItem = new ImageItem(0, path, thumbKey, file.length(), date);
                                    imageItem.setOnItemStateChangedListener(this);
                                    batch.add(imageItem);
                                    if (shouldFlushBatch(batch.size())) {
                                        if (loadMetrics != null && loadMetrics.getFirstShowTime() == 0) {
                                            loadMetrics.setFirstShowTime(System.currentTimeMillis());
                                            Logger2.log(this.logTag, StringUtils2.concat(this.logPrefix, "endFirstLoadAllImages"));
                                        }
                                        Handler currentHandler = this.handler;
                                        if (currentHandler != null) {
                                            // The full batch is captured for the posted task and a
                                            // fresh list is started below, so the handler never
                                            // sees a list the loader is still filling.
                                            final List<ImageItem> items = batch;
                                            currentHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (isMediaEnabled()) {
                                                        appendLoaded(items);
                                                    } else {
                                                        appendImages(items, "ALL", false);
                                                    }
                                                }
                                            });
                                        }
                                        batch = new ArrayList<>();
                                    }
                                }
                            }
                        } else {
                            Logger2.log(this.logTag, StringUtils2.concat("File not exist ", path));
                        }
                    }
                }
                // Posts the remainder that stayed below the threshold.
                if (!batch.isEmpty()) {
                    if (loadMetrics != null && loadMetrics.getFirstShowTime() == 0) {
                        loadMetrics.setFirstShowTime(System.currentTimeMillis());
                        Logger2.log(this.logTag, StringUtils2.concat(this.logPrefix, "endFirstLoadAllImages"));
                    }
                    Handler currentHandler = this.handler;
                    if (currentHandler != null) {
                        final List<ImageItem> items = batch;
                        currentHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isMediaEnabled()) {
                                    appendLoaded(items);
                                } else {
                                    appendImages(items, "ALL", false);
                                }
                            }
                        });
                    }
                }
            } finally {
                cursor.close();
            }
        }
        if (loadMetrics != null) {
            loadMetrics.setThumbEndTime(System.currentTimeMillis());
        }
        // Posted after every batch of this load, so on the handler it runs once those batches are
        // buffered; it marks the image side done, and in V2 the video side's signal completes the
        // merge.
        if (this.handler != null && isMediaEnabled()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    pendingBuffer.setFirstReady(true);
                    flushPendingImages();
                }
            });
        }
        if (isMediaEnabled()) {
            Logger2.log(this.logTag, StringUtils2.concat(this.logPrefix, "endLoadAllImages"));
        }
        // In V1, videos load right after the images on this same thread and merge into ALL with
        // sorting; the reported total time therefore covers both.
        if (isMediaEnabled() && !this.useV2Loader) {
            Logger2.log(this.logTag, StringUtils2.concat(this.logPrefix, "startLoadVideoUseV1"));
            loadAllVideos(true, loadMetrics);
            if (loadMetrics != null) {
                loadMetrics.setTotalEnd(System.currentTimeMillis());
                reportLoadMetrics(loadMetrics);
            }
        }
        StatisticsTracker.getInstance().commitSuccess(genStatisticId);
    }

    /**
     * Loads every external video, newest first. With mergeIntoAll, batches merge into ALL
     * (buffered in V2, appended sorted in V1) and the buffer's video side is marked done at the
     * end; otherwise they fill the ALL_VIDEO folder unsorted. Without async thumbnails, each
     * existing file gets a thumbnail path resolved or generated here. With async thumbnails, items
     * get a "video:<path>:<id>" key that getSelectedItems later resolves through ImageLoader.
     */
    public final void loadAllVideos(boolean mergeIntoAll, LoadMetrics loadMetrics) {
        Cursor cursor;
        if (loadMetrics != null) {
            loadMetrics.setVideoStartTime(System.currentTimeMillis());
        }
        if (mergeIntoAll) {
            Logger2.log(this.logTag, StringUtils2.concat(this.logPrefix, "startLoadAllVideo"));
        }
        String[] projection = {"_data", "_id", "date_modified", "duration"};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String genStatisticId = StatisticsTracker.getInstance().genStatisticId("load_video");
        StatisticsTracker.getInstance().begin(genStatisticId);
        try {
            cursor = ContentResolver.query(this.context.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified DESC");
        } catch (Exception e) {
            e.printStackTrace();
            cursor = null;
        } finally {
            Logger2.log(this.logTag, StringUtils2.concat("Query all video cost : ", String.valueOf(SystemClock.elapsedRealtime() - elapsedRealtime)));
        }
        if (loadMetrics != null) {
            loadMetrics.setVideoEndTime(System.currentTimeMillis());
        }
        String[] thumbProjection = {"_data"};
        List<ImageItem> batch = new ArrayList<>();
        if (loadMetrics != null) {
            loadMetrics.setVideoQueryStartTime(System.currentTimeMillis());
        }
        // firstBatch keeps the endFirstLoadVideo log to one line per load, and generatedThumbCount
        // counts thumbnail generations up to that point.
        boolean firstBatch = true;
        int generatedThumbCount = 0;
        if (cursor != null) {
            try {
                int count = cursor.getCount();
                if (loadMetrics != null) {
                    loadMetrics.setVideoCount(count);
                }
                StatisticsTracker.getInstance().setMeasure(genStatisticId, 1, count);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    long id = cursor.getLong(1);
                    if (!TextUtils.isEmpty(path) && !this.useAsyncThumb) {
                        File file = new File(path);
                        if (file.exists()) {
                            String thumbnailPath = null;
                            // Up to two passes. If the table has no row, pass one generates a
                            // thumbnail into a new, uniquely named file in the app dir and uses
                            // it, so pass two breaks right after its query. If the row exists but
                            // its file is gone, pass one writes the image to that stored path and
                            // pass two re-reads the row and finds the file.
                            for (int attempt = 0; attempt < 2; attempt++) {
                                Cursor thumbnailCursor;
                                try {
                                    thumbnailCursor = ContentResolver.query(this.context.getContentResolver(), MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbProjection, "video_id=?", new String[]{String.valueOf(id)}, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Logger2.log(this.logTag, StringUtils2.concat(this.logPrefix, "loadAllVideos thumbnailCursor error:", Log.getStackTraceString(e)));
                                    thumbnailCursor = null;
                                }
                                String storedPath;
                                if (thumbnailCursor != null) {
                                    try {
                                        if (thumbnailCursor.moveToFirst()) {
                                            storedPath = thumbnailCursor.getString(0);
                                            if (!TextUtils.isEmpty(storedPath) && new File(storedPath).exists()) {
                                                thumbnailPath = storedPath;
                                            }
                                        } else {
                                            storedPath = null;
                                        }
                                    } finally {
                                        thumbnailCursor.close();
                                    }
                                } else {
                                    storedPath = null;
                                }
                                if (!TextUtils.isEmpty(thumbnailPath)) {
                                    break;
                                }
                                generatedThumbCount++;
                                Bitmap thumbnail = com.alibaba.wireless.security.aopsdk.replace.android.provider.MediaStore.Video.Thumbnails.getThumbnail(this.context.getContentResolver(), id, 1, null);
                                // A new name (video file name, a random UUID, .jpg) is built only
                                // when the table gave no path. Without an app context nothing is
                                // saved, and thumbnailPath stays empty for this pass.
                                if (Doraemon.getContext() != null && TextUtils.isEmpty(storedPath)) {
                                    String fileName = StringUtils2.concat(FileUtils2.getFileName(path), "_", UUID.randomUUID().toString(), ".jpg");
                                    storedPath = StringUtils2.concat(FileUtils2.getAppDir(Doraemon.getContext()).getAbsolutePath(), "/", fileName);
                                    thumbnailPath = storedPath;
                                }
                                if (!TextUtils.isEmpty(storedPath)) {
                                    ImageUtils.saveBitmap(storedPath, thumbnail);
                                }
                                if (thumbnail != null && !DoraemonSwitch.isBitmapRecycleForbidden()) {
                                    thumbnail.recycle();
                                }
                            }
                            long date = cursor.getLong(2);
                            long duration = cursor.getLong(3);
                            // thumbnailPath is still null here if both passes failed to produce a
                            // path.
                            ImageItem imageItem = new ImageItem(1, path, thumbnailPath, file.length(), date, duration);
                            imageItem.setOnItemStateChangedListener(this);
                            batch.add(imageItem);
                            if (shouldFlushBatch(batch.size())) {
                                if (loadMetrics != null && loadMetrics.getFirstVideoShowTime() == 0) {
                                    loadMetrics.setFirstVideoShowTime(System.currentTimeMillis());
                                }
                                if (firstBatch) {
                                    Logger2.log(this.logTag, StringUtils2.concat(this.logPrefix, "endFirstLoadVideo,avatarGeneratorTimes:", String.valueOf(generatedThumbCount)));
                                    firstBatch = false;
                                }
                                Handler currentHandler = this.handler;
                                if (currentHandler != null) {
                                    final List<ImageItem> items = batch;
                                    if (mergeIntoAll) {
                                        currentHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                appendLoadedSorted(items);
                                            }
                                        });
                                    } else {
                                        currentHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                appendImages(items, "ALL_VIDEO", false);
                                            }
                                        });
                                    }
                                }
                                batch = new ArrayList<>();
                            }
                        }
                    } else if (this.skipMissingFiles && (path == null || !new File(path).exists())) {
                        Logger2.log(this.logTag, StringUtils2.concat("File not exist ", path));
                    } else {
                        // These items are added without a flush test, so they go out in the final
                        // batch after the loop.
                        String asyncPath = StringUtils2.concat("video:", path, ":" + id);
                        long date = cursor.getLong(2);
                        long duration = cursor.getLong(3);
                        ImageItem imageItem = new ImageItem(1, path, (String) null, 0, date, duration);
                        imageItem.setAsyncThumbnailPath(asyncPath);
                        imageItem.setOnItemStateChangedListener(this);
                        batch.add(imageItem);
                    }
                }
                if (!batch.isEmpty()) {
                    if (loadMetrics != null && loadMetrics.getFirstVideoShowTime() == 0) {
                        loadMetrics.setFirstVideoShowTime(System.currentTimeMillis());
                    }
                    if (firstBatch) {
                        Logger2.log(this.logTag, StringUtils2.concat(this.logPrefix, "endFirstLoadVideo,avatarGeneratorTimes:", String.valueOf(generatedThumbCount)));
                        firstBatch = false;
                    }
                    Handler currentHandler = this.handler;
                    if (currentHandler != null) {
                        final List<ImageItem> items = batch;
                        if (mergeIntoAll) {
                            currentHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    appendLoadedSorted(items);
                                }
                            });
                        } else {
                            currentHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    appendImages(items, "ALL_VIDEO", false);
                                }
                            });
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
        // Posted after all batches, so the video side is flagged ready only once its items are in
        // the buffer; the log line covers loads that never flushed a batch.
        if (mergeIntoAll) {
            if (firstBatch) {
                Logger2.log(this.logTag, StringUtils2.concat(this.logPrefix, "endFirstLoadVideo,avatarGeneratorTimes:", String.valueOf(generatedThumbCount)));
            }
            Handler currentHandler = this.handler;
            if (currentHandler != null) {
                currentHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        pendingBuffer.setSecondReady(true);
                        flushPendingImages();
                    }
                });
            }
        }
        if (loadMetrics != null) {
            loadMetrics.setVideoThumbEndTime(System.currentTimeMillis());
        }
        if (mergeIntoAll) {
            Logger2.log(this.logTag, StringUtils2.concat(this.logPrefix, "endLoadAllVideo"));
        }
        StatisticsTracker.getInstance().commitSuccess(genStatisticId);
    }

    /**
     * Loads one bucket's images (bucket_id equal to folderId), newest first, and posts unsorted
     * batches into that folder's list. validCount counts the rows that pass the path and existence
     * filter; when config asks for it, this count corrects the folder count set by
     * loadBucketFolders.
     */
    public final void loadFolderImages(String folderId) {
        Cursor cursor;
        Cursor thumbnailCursor;
        String[] projection = {"_data", "_id", "date_modified"};
        String genStatisticId = StatisticsTracker.getInstance().genStatisticId("load_folder_image");
        StatisticsTracker.getInstance().begin(genStatisticId);
        try {
            cursor = ContentResolver.query(this.context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "bucket_id=?", new String[]{folderId}, "date_modified DESC");
        } catch (Exception e) {
            e.printStackTrace();
            cursor = null;
        }
        String[] thumbProjection = {"_data"};
        List<ImageItem> batch = new ArrayList<>();
        if (cursor != null) {
            try {
                int count = cursor.getCount();
                int validCount = 0;
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    long id = cursor.getLong(1);
                    if (!TextUtils.isEmpty(path)) {
                        if (!this.skipMissingFiles || new File(path).exists()) {
                            validCount++;
                            // Unlike loadAllImages, the async branch here also flushes by
                            // threshold.
                            if (this.useAsyncThumb) {
                                String thumbKey = StringUtils2.concat("thumb:", path, ":" + id);
                                long date = cursor.getLong(2);
                                ImageItem imageItem = new ImageItem(0, path, thumbKey, 0, date);
                                imageItem.setOnItemStateChangedListener(this);
                                batch.add(imageItem);
                                if (shouldFlushBatch(batch.size())) {
                                    Handler currentHandler = this.handler;
                                    if (currentHandler != null) {
                                        final List<ImageItem> items = batch;
                                        final String targetFolder = folderId;
                                        currentHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                appendImages(items, targetFolder, false);
                                            }
                                        });
                                    }
                                    batch = new ArrayList<>();
                                }
                            } else {
                                File file = new File(path);
                                if (file.exists()) {
                                    try {
                                        thumbnailCursor = ContentResolver.query(this.context.getContentResolver(), MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbProjection, "image_id=?", new String[]{String.valueOf(id)}, null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Logger2.log(this.logTag, StringUtils2.concat(this.logPrefix, "loadFolderImages thumbnailCursor error:", Log.getStackTraceString(e)));
                                        thumbnailCursor = null;
                                    }
                                    String thumbnailPath;
                                    if (thumbnailCursor != null) {
                                        try {
                                            if (!thumbnailCursor.moveToFirst()
                                                    || TextUtils.isEmpty(thumbnailPath = thumbnailCursor.getString(0))
                                                    || !new File(thumbnailPath).exists()) {
                                                thumbnailPath = path;
                                            }
                                        } finally {
                                            thumbnailCursor.close();
                                        }
                                    } else {
                                        thumbnailPath = path;
                                    }
                                    String thumbKey = StringUtils2.concat("thumb:", path, ":" + id);
                                    ThumbUrlCache instance = ThumbUrlCache.getInstance();
                                    if (TextUtils.isEmpty(thumbnailPath)) {
                                        thumbnailPath = "";
                                    }
                                    instance.put(id, thumbnailPath);
                                    long date = cursor.getLong(2);
                                    ImageItem imageItem = new ImageItem(0, path, thumbKey, file.length(), date);
                                    imageItem.setOnItemStateChangedListener(this);
                                    batch.add(imageItem);
                                    if (shouldFlushBatch(batch.size())) {
                                        Handler currentHandler = this.handler;
                                        if (currentHandler != null) {
                                            final List<ImageItem> items = batch;
                                            final String targetFolder = folderId;
                                            currentHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    appendImages(items, targetFolder, false);
                                                }
                                            });
                                        }
                                        batch = new ArrayList<>();
                                    }
                                }
                            }
                        } else {
                            Logger2.log(this.logTag, StringUtils2.concat("File not exist ", path));
                        }
                    }
                }
                if (!batch.isEmpty()) {
                    Handler currentHandler = this.handler;
                    if (currentHandler != null) {
                        final List<ImageItem> items = batch;
                        final String targetFolder = folderId;
                        currentHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                appendImages(items, targetFolder, false);
                            }
                        });
                    }
                }
                // The counts differ when rows were skipped for an empty path or a missing file.
                if (count != validCount) {
                    Logger2.log(this.logTag, StringUtils2.concat("Current folder ", String.valueOf(folderId), ", count ", String.valueOf(validCount)));
                }
                // Example: a bucket listed with 40 images where only 37 rows pass the filter gets
                // its AlbumFolder count set to 37.
                if (PhotoKitConfig.getInstance().getConfig().isCheckFolderCount()) {
                    AlbumFolder folder = findFolder(folderId);
                    if (folder != null && folder.getCount() != validCount) {
                        Logger2.log(this.logTag, StringUtils2.concat("Current folder has invalid image count"));
                        folder.setCount(validCount);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        StatisticsTracker.getInstance().commitSuccess(genStatisticId);
    }

    /**
     * Asks the platform to rescan the directory of a missing file so the media database can drop
     * its stale rows. Each directory is scanned at most once per model; without an app context the
     * directory is not recorded, so a later call tries again.
     */
    public final void scanMediaFolder(File file) {
        if (file != null) {
            File parentFile = file.getParentFile();
            if (parentFile == null) {
                return;
            }
            synchronized (this.monitor) {
                if (this.checkedDirs == null) {
                    this.checkedDirs = new HashSet<>();
                }
                if (!this.checkedDirs.contains(parentFile)) {
                    Context appContext = Doraemon.getContext();
                    if (appContext != null) {
                        FileUtils2.scanDirectory(appContext, parentFile);
                        this.checkedDirs.add(parentFile);
                    }
                }
            }
        }
    }

    /**
     * Returns the selected items, oldest selection first. Without tracking, it scans allImages for
     * selected items and stops at maxSelect when that is positive; with tracking, it takes
     * selectedImages as they are. In both modes, a type-1 (video) item that has no thumbnail path
     * is given ImageLoader's cached file for its async key, if there is one.
     */
    @Override
    public List<ImageItem> getSelectedItems() {
        ArrayList arrayList = new ArrayList();
        if (!PhotoKitConfig.getInstance().getConfig().isTrackSelectedItems()) {
            for (ImageItem imageItem : this.allImages.values()) {
                if (imageItem.isSelected()) {
                    if (imageItem.getType() == 1 && TextUtils.isEmpty(imageItem.getThumbnailPath())) {
                        String cachedPath = ImageLoader.getInstance().getCachedPath(imageItem.getAsyncThumbnailPath());
                        if (!TextUtils.isEmpty(cachedPath)) {
                            imageItem.setThumbnailPath(cachedPath);
                        }
                    }
                    if (!arrayList.contains(imageItem)) {
                        arrayList.add(imageItem);
                    }
                    if (this.maxSelect > 0 && arrayList.size() >= this.maxSelect) {
                        break;
                    }
                }
            }
        } else {
            for (ImageItem imageItem2 : this.selectedImages.values()) {
                if (imageItem2 != null) {
                    if (imageItem2.getType() == 1 && TextUtils.isEmpty(imageItem2.getThumbnailPath())) {
                        String cachedPath = ImageLoader.getInstance().getCachedPath(imageItem2.getAsyncThumbnailPath());
                        if (!TextUtils.isEmpty(cachedPath)) {
                            imageItem2.setThumbnailPath(cachedPath);
                        }
                    }
                    arrayList.add(imageItem2);
                }
            }
        }
        Collections.sort(arrayList, new Comparator<ImageItem>() {
            @Override
            public int compare(ImageItem imageItem, ImageItem imageItem2) {
                // Returns the sign instead of casting the long difference to int, which could
                // overflow. Example: selection times 5 and 3 give a difference of 2 and a result
                // of 1, so the item selected at 3 comes first.
                long selectedTime = imageItem.getSelectedTime() - imageItem2.getSelectedTime();
                if (selectedTime >= 0) {
                    return selectedTime == 0 ? 0 : 1;
                }
                return -1;
            }
        });
        return arrayList;
    }

    @Override
    public void onChooseStatusChanged(ImageItem imageItem) {
        LoadAlbumCallback callback = this.loadCallback;
        if (callback != null) {
            callback.onChooseStatusChange(imageItem);
        }
    }

    @Override
    public void onItemStateChanged(ImageItem imageItem, boolean selected) {
        // In tracking mode only, this keeps selectedImages in step with each item's selection. An
        // item is added only when allImages knows its path and the map does not already hold it,
        // and it is removed on deselect.
        if (imageItem != null && !TextUtils.isEmpty(imageItem.getContentPath()) && PhotoKitConfig.getInstance().getConfig().isTrackSelectedItems()) {
            String contentPath = imageItem.getContentPath();
            if (selected) {
                if (this.allImages.containsKey(contentPath) && !this.selectedImages.containsKey(contentPath)) {
                    this.selectedImages.put(contentPath, imageItem);
                }
            } else if (this.selectedImages.containsKey(contentPath)) {
                this.selectedImages.remove(contentPath);
            }
        }
    }

    /**
     * Runs on the handler thread and needs loadFolder to have already put a list for folderId. It
     * adds the items to that list, swapping in any item already indexed by path so each file is
     * one object. It then re-sorts the whole list newest first if asked, and notifies the
     * callback. Null or empty input changes nothing and fires no callback.
     */
    public final void appendImages(List<ImageItem> list, String folderId, boolean sort) {
        List<ImageItem> previousItems;
        if (list != null && !list.isEmpty()) {
            // A copy of the list from before this update is kept only when jitter statistics
            // apply, so it can be compared with the list after the update.
            if (!this.jitterEnabled || !isMediaEnabled() || this.folderImages.get(folderId) == null) {
                previousItems = null;
            } else {
                previousItems = new ArrayList<>(this.folderImages.get(folderId));
            }
            List<ImageItem> folderItems = this.folderImages.get(folderId);
            for (ImageItem imageItem : list) {
                if (this.allImages.containsKey(imageItem.getContentPath())) {
                    folderItems.add(this.allImages.get(imageItem.getContentPath()));
                } else {
                    this.allImages.put(imageItem.getContentPath(), imageItem);
                    folderItems.add(imageItem);
                }
            }
            if (sort) {
                // Newest first: with dates 100 and 200, compare(100-item, 200-item) returns 1, so
                // the 200 item sorts ahead; the sign is returned to avoid long-to-int overflow.
                Collections.sort(folderItems, new Comparator<ImageItem>() {
                    @Override
                    public int compare(ImageItem imageItem, ImageItem imageItem2) {
                        long date = imageItem2.getDate() - imageItem.getDate();
                        if (date >= 0) {
                            return date == 0 ? 0 : 1;
                        }
                        return -1;
                    }
                });
            }
            // In V2, the whole list is also checked against disk in the background, and items
            // whose files are missing are removed later.
            if (this.useV2Loader) {
                removeMissingImages(folderItems, folderId);
            }
            this.lastUpdateTime = SystemClock.elapsedRealtime();
            // The test is "ALL".endsWith(folderId), which holds for folderId "ALL".
            if ("ALL".endsWith(folderId)) {
                Logger2.log(this.logTag, StringUtils2.concat(this.logPrefix, "load fold ", "ALL", " take :" + (this.lastUpdateTime - this.loadStartTime), "mAllImageItems size:" + (this.allImages != null ? this.allImages.size() : 0)));

                // Jitter statistics for the media grid, judged on the second update
                if (isMediaEnabled() && jitterEnabled) {
                    jitterCount++;
                    // Only the second update of a load is judged: previousItems then holds the
                    // list after the first batch, and folderItems the list after the second.
                    if (jitterCount == 2) {
                        boolean result = JitterStatisticsJudger.isJittered(previousItems, folderItems, gridViewHook);
                        StatisticsTracker.getInstance().setMeasure(this.jitterStatisticId, 1, result ? 1.0 : 0.0);
                        StatisticsTracker.getInstance().commitSuccess(this.jitterStatisticId);
                    }
                }
            }
            LoadAlbumCallback callback = this.loadCallback;
            if (callback != null) {
                callback.onDataUpdate(folderId);
            }
            // Report media_notify_to_ui metrics on first data load
            if (!firstDataReported) {
                // Commits the UI latency measure once per loadFolder call, using the size of the
                // list that first reached the UI.
                firstDataReported = true;
                StatisticsTracker.getInstance().setMeasure(uiStatisticId, 1, folderItems != null ? folderItems.size() : 0.0);
                StatisticsTracker.getInstance().commitSuccess(uiStatisticId);
            }
        }
    }

    /**
     * Image side of a merge into ALL: buffered in V2 until the videos are ready, and appended
     * unsorted at once in V1.
     */
    public final void appendLoaded(List<ImageItem> list) {
        if (this.useV2Loader) {
            this.pendingBuffer.addFirstBatch(list);
        } else {
            appendImages(list, "ALL", false);
        }
    }

    /**
     * Video side of the merge: buffered in V2, and in V1 appended with sorting so videos
     * interleave with images by date.
     */
    public final void appendLoadedSorted(List<ImageItem> list) {
        if (this.useV2Loader) {
            this.pendingBuffer.addSecondBatch(list);
        } else {
            appendImages(list, "ALL", true);
        }
    }

    /**
     * Checks the files of a snapshot of the list on a pool thread, because the live list may
     * change on the handler meanwhile. Missing items are collected and their directories
     * rescanned; the items are then removed from the live list on the handler, followed by a data
     * update. An error during the check is logged, and the items found before it are still
     * removed.
     */
    public final void removeMissingImages(final List<ImageItem> list, final String folderId) {
        if (list != null && !list.isEmpty()) {
            final List<ImageItem> snapshot = new ArrayList<>(list);
            com.alibaba.doraemon.threadpool.Thread thread = (com.alibaba.doraemon.threadpool.Thread) Doraemon.getArtifact("THREAD");
            thread.setPriority(Priority.IMMEDIATE);
            thread.start("checkImageFiles", new Runnable() {
                @Override
                public void run() {
                    Set<ImageItem> set = null;
                    try {
                        for (ImageItem imageItem : snapshot) {
                            File file = new File(imageItem.getContentPath());
                            if (!file.exists()) {
                                if (set == null) {
                                    set = new HashSet<>();
                                }
                                set.add(imageItem);
                                scanMediaFolder(file);
                            }
                        }
                    } catch (Throwable th) {
                        Logger2.log(logTag, StringUtils2.concat(logPrefix, " checkImageFilesExist error: ", Log.getStackTraceString(th)));
                    }
                    if (set != null && !set.isEmpty() && handler != null) {
                        final Set<ImageItem> missingItems = set;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Filters the live list, which may have gained items since the
                                // snapshot was taken.
                                Iterator iterator = list.iterator();
                                while (iterator.hasNext()) {
                                    if (missingItems.contains((ImageItem) iterator.next())) {
                                        iterator.remove();
                                    }
                                }
                                if (loadCallback != null) {
                                    loadCallback.onDataUpdate(folderId);
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * In tracking mode, only the items listed in selectedImages are unselected and the map is
     * emptied; otherwise every selected item in allImages is unselected.
     */
    public void clearSelection() {
        boolean clearAll;
        if (PhotoKitConfig.getInstance().getConfig().isTrackSelectedItems()) {
            if (this.selectedImages != null) {
                if (!this.selectedImages.isEmpty()) {
                    for (String contentPath : this.selectedImages.keySet()) {
                        if (!TextUtils.isEmpty(contentPath)) {
                            ImageItem imageItem = this.allImages.get(contentPath);
                            if (imageItem != null && imageItem.isSelected()) {
                                imageItem.setSelected(false, 0);
                            }
                        }
                    }
                    this.selectedImages.clear();
                }
            }
            clearAll = false;
        } else {
            clearAll = true;
        }
        if (clearAll) {
            for (ImageItem imageItem2 : this.allImages.values()) {
                if (imageItem2.isSelected()) {
                    imageItem2.setSelected(false, 0);
                }
            }
        }
    }

    /**
     * Maps the timings onto the dimensions and measures registered by registerStatistics; it is
     * called only after a V1 full load.
     */
    public final void reportLoadMetrics(LoadMetrics loadMetrics) {
        if (loadMetrics != null) {
            DimensionValueSet dimensionValues = DimensionValueSet.create();
            dimensionValues.setValue(METRICS_DIMENSION_SPEED, loadMetrics.getSpeedLevel());
            dimensionValues.setValue(METRICS_DIMENSION_IMAGE_COUNT, loadMetrics.getImageCountLevel());
            dimensionValues.setValue(METRICS_DIMENSION_VIDEO_COUNT, loadMetrics.getVideoCountLevel());
            MeasureValueSet measureValues = MeasureValueSet.create();
            measureValues.setValue(METRICS_MEASURE_TOTAL, MeasureValue.create(loadMetrics.getTotalMillis()));
            measureValues.setValue(METRICS_MEASURE_FOLDER_IMAGE, MeasureValue.create(loadMetrics.getFolderImageMillis()));
            measureValues.setValue(METRICS_MEASURE_IMAGE_THUMB, MeasureValue.create(loadMetrics.getImageThumbMillis()));
            measureValues.setValue(METRICS_MEASURE_IMAGE_FIRST_SHOW, MeasureValue.create(loadMetrics.getFirstImageShowMillis()));
            measureValues.setValue(METRICS_MEASURE_VIDEO_ALL, MeasureValue.create(loadMetrics.getVideoMillis()));
            measureValues.setValue(METRICS_MEASURE_VIDEO_THUMB, MeasureValue.create(loadMetrics.getVideoThumbMillis()));
            measureValues.setValue(METRICS_MEASURE_VIDEO_FIRST_SHOW, MeasureValue.create(loadMetrics.getVideoFirstShowMillis()));
            this.statistics.commit(METRICS_MODULE, METRICS_POINT, dimensionValues, measureValues);
        }
    }

    /**
     * Cancelling clears each task's runnable, so tasks that have not started do nothing. A task
     * already running still completes, but with handler null its batches are not posted, and
     * queued updates find no callback to fire.
     */
    public void release() {
        for (CancellableTask task : this.tasks) {
            task.cancel();
        }
        this.handler = null;
        this.loadCallback = null;
    }

    /**
     * Linear search by id; a null or empty id, or no folders yet, returns null.
     */
    public final AlbumFolder findFolder(String folderId) {
        if (TextUtils.isEmpty(folderId) || this.folders == null || this.folders.isEmpty()) {
            return null;
        }
        for (AlbumFolder next : this.folders) {
            if (!(next == null || TextUtils.isEmpty(next.getId()) || !next.getId().equals(folderId))) {
                return next;
            }
        }
        return null;
    }

    public List<AlbumFolder> getFolders() {
        return this.folders;
    }

    public List<ImageItem> getFolderImages(String folderId) {
        return (List) this.folderImages.get(folderId);
    }

    /**
     * loadType 2 shows videos only, while isMediaEnabled treats both 1 and 2 as including videos.
     */
    public final boolean isVideoOnly() {
        return this.loadType == 2;
    }

    public final boolean isMediaEnabled() {
        return this.loadType == 1 || this.loadType == 2;
    }

    /**
     * Sets a GridView hook for jitter statistics.
     *
     * @param hook The hook that provides GridView access.
     */
    public void setGridViewHook(@Nullable JitterStatisticsJudger.IGridViewHook hook) {
        this.gridViewHook = hook;
    }

    public void setLoadCallback(LoadAlbumCallback loadAlbumCallback) {
        this.loadCallback = loadAlbumCallback;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    /**
     * Returns a new list on each call, in the map's iteration order rather than by date.
     */
    public List<ImageItem> getAllImages() {
        return new ArrayList(this.allImages.values());
    }

    /**
     * Wraps a loader so that release() can disable it. run() reads task once, so a cancel that
     * arrives during a run does not stop it.
     */
    public static class CancellableTask implements Runnable {
        public Runnable task;

        public CancellableTask(Runnable runnable) {
            this.task = runnable;
        }

        @Override
        public void run() {
            Runnable current = this.task;
            if (current != null) {
                current.run();
            }
        }

        public void cancel() {
            this.task = null;
        }
    }

    /**
     * Holds the two halves of a V2 ALL load: firstBatch receives image batches through
     * appendLoaded, and secondBatch receives video batches through appendLoadedSorted. Each loader
     * sets its ready flag when done, and isReady needs both. mergeBatches returns images then
     * videos, which appendImages then sorts by date.
     */
    public class ImageBatchBuffer {
        public final int batchThreshold = 3;
        public List<ImageItem> firstBatch = new ArrayList();
        public boolean firstReady;
        public int firstBatchCount;
        public boolean hasFirstBatch;
        public boolean hasSecondBatch;
        public List<ImageItem> secondBatch = new ArrayList();
        public boolean secondReady;
        public int secondBatchCount;
        public boolean pendingFlush = false;

        public ImageBatchBuffer() {
        }

        public void addFirstBatch(List<ImageItem> list) {
            if (list != null && !list.isEmpty()) {
                this.firstBatch.addAll(list);
            }
            this.hasFirstBatch = true;
            this.firstBatchCount++;
            if (this.firstBatchCount >= 3 && !this.hasSecondBatch) {
                this.hasSecondBatch = true;
            }
        }

        public void addSecondBatch(List<ImageItem> list) {
            if (list != null && !list.isEmpty()) {
                this.secondBatch.addAll(list);
            }
            this.hasSecondBatch = true;
            this.secondBatchCount++;
            if (this.secondBatchCount >= 3 && !this.hasFirstBatch) {
                this.hasFirstBatch = true;
            }
        }

        /**
         * Builds a new list, so the buffer's own lists are not handed out.
         */
        public List<ImageItem> mergeBatches() {
            ArrayList arrayList = new ArrayList(this.firstBatch.size() + this.secondBatch.size());
            arrayList.addAll(this.firstBatch);
            arrayList.addAll(this.secondBatch);
            return arrayList;
        }

        public boolean isReady() {
            return this.firstReady && this.secondReady;
        }

        public void setPendingFlush(boolean pendingFlush) {
            this.pendingFlush = pendingFlush;
        }

        public void setFirstReady(boolean ready) {
            this.firstReady = ready;
        }

        public void setSecondReady(boolean ready) {
            this.secondReady = ready;
        }
    }

    /**
     * Holds System.currentTimeMillis timestamps taken during a full load; the get...Millis methods
     * return differences between pairs of them. A timestamp that is never set stays 0, so a
     * difference that uses it comes out wrong; for example, with no images firstShowTime stays 0.
     */
    public static class LoadMetrics {
        public long folderEndTime = 0;
        public long endTime;
        public long firstShowTime = 0;
        public long folderStartTime;
        public int imageCount = 0;
        public long queryStartTime = 0;
        public long startTime;
        public long thumbEndTime = 0;
        public int videoCount = 0;
        public long videoEndTime = 0;
        public long videoQueryStartTime = 0;
        public long videoStartTime = 0;
        public long videoThumbEndTime = 0;
        public long firstVideoShowTime = 0;

        private LoadMetrics() {
        }

        public void setImageCount(int count) {
            this.imageCount = count;
        }

        public void setFolderEndTime(long time) {
            this.folderEndTime = time;
        }

        public void setFirstShowTime(long time) {
            this.firstShowTime = time;
        }

        public void setTotalEnd(long time) {
            this.endTime = time;
        }

        public void setQueryStartTime(long time) {
            this.queryStartTime = time;
        }

        public void setThumbEndTime(long time) {
            this.thumbEndTime = time;
        }

        public void setFolderStartTime(long time) {
            this.folderStartTime = time;
        }

        public void setStartTime(long time) {
            this.startTime = time;
        }

        public void setVideoCount(int count) {
            this.videoCount = count;
        }

        public void setVideoEndTime(long time) {
            this.videoEndTime = time;
        }

        public void setFirstVideoShowTime(long time) {
            this.firstVideoShowTime = time;
        }

        public void setVideoStartTime(long time) {
            this.videoStartTime = time;
        }

        public void setVideoThumbEndTime(long time) {
            this.videoThumbEndTime = time;
        }

        public void setVideoQueryStartTime(long time) {
            this.videoQueryStartTime = time;
        }

        /**
         * Example: a start of 1000 and an end of 3500 give 2500 ms.
         */
        public long getTotalMillis() {
            return this.endTime - this.startTime;
        }

        /**
         * Covers only the image query, since folderEndTime is taken right after it.
         */
        public long getFolderImageMillis() {
            return this.folderEndTime - this.queryStartTime;
        }

        public long getImageThumbMillis() {
            return this.thumbEndTime - this.folderStartTime;
        }

        public long getFirstImageShowMillis() {
            return this.firstShowTime - this.queryStartTime;
        }

        /**
         * Covers only the video query, since videoEndTime is set right after it.
         */
        public long getVideoMillis() {
            return this.videoEndTime - this.videoStartTime;
        }

        public long getVideoThumbMillis() {
            return this.videoThumbEndTime - this.videoQueryStartTime;
        }

        /**
         * Measured from videoStartTime, so it includes the video query.
         */
        public long getVideoFirstShowMillis() {
            return this.firstVideoShowTime - this.videoStartTime;
        }

        public long getFirstShowTime() {
            return this.firstShowTime;
        }

        public long getFirstVideoShowTime() {
            return this.firstVideoShowTime;
        }

        /**
         * Groups the total time into levels; for example, 1500 ms gives "3", 0 or a negative value
         * gives "0", and more than 10000 ms gives "6".
         */
        public String getSpeedLevel() {
            long duration = this.endTime - this.startTime;
            if (duration <= 0) {
                return "0";
            }
            if (duration <= 500) {
                return "1";
            }
            if (duration <= 1000) {
                return "2";
            }
            if (duration <= 2000) {
                return "3";
            }
            if (duration <= 5000) {
                return "4";
            }
            if (duration <= 10000) {
                return "5";
            }
            return "6";
        }

        /**
         * Example: 250 images give "3", and more than 2000 give "7".
         */
        public String getImageCountLevel() {
            if (this.imageCount <= 0) {
                return "0";
            }
            if (this.imageCount <= 100) {
                return "1";
            }
            if (this.imageCount <= 200) {
                return "2";
            }
            if (this.imageCount <= 300) {
                return "3";
            }
            if (this.imageCount <= 500) {
                return "4";
            }
            if (this.imageCount <= 1000) {
                return "5";
            }
            if (this.imageCount <= 2000) {
                return "6";
            }
            return "7";
        }

        /**
         * Levels step by 20; for example, 45 videos give "3", and more than 100 give "6".
         */
        public String getVideoCountLevel() {
            if (this.videoCount <= 0) {
                return "0";
            }
            if (this.videoCount <= 20) {
                return "1";
            }
            if (this.videoCount <= 40) {
                return "2";
            }
            if (this.videoCount <= 60) {
                return "3";
            }
            if (this.videoCount <= 80) {
                return "4";
            }
            if (this.videoCount <= 100) {
                return "5";
            }
            return "6";
        }
    }
}
