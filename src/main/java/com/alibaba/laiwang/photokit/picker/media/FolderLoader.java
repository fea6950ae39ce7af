/*
 * Builds the picker's album folder list on a worker thread by querying MediaStore. run() first
 * resets the shared count and cover fields. It then fills them through loadImageFolder and, when
 * the owner includes videos, loadVideoFolder, and from those it adds the synthetic "ALL" and
 * "ALL_VIDEO" entries. It then appends one entry per image bucket through loadBucketFolders. The
 * finished local list reaches the owner only through notifyFoldersReady, which posts a
 * FoldersReadyTask to the owner's handler, so the owner's own list is changed on the handler
 * thread.
 */
package com.alibaba.laiwang.photokit.picker.media;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.DoraemonSwitch;
import com.alibaba.laiwang.photokit.utils.ImageUtils;
import com.alibaba.wireless.security.aopsdk.replace.android.content.ContentResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumFolder;
import unnamed.FileUtils2;
import unnamed.Logger2;
import unnamed.StringIds2;
import unnamed.StringUtils2;

public class FolderLoader implements Runnable {
    public final MediaAlbumModel owner;
    /**
     * Filled here on the worker thread and copied into owner.folders by FoldersReadyTask; run()
     * does not clear it.
     */
    public final List<AlbumFolder> folders;

    /**
     * Totals and cover data written by the load methods and read by run(); coverDate and
     * videoCoverDate both come from the MediaStore date_modified column, so run() can compare them
     * directly to pick the newer cover.
     */
    public int imageCount;
    public String coverPath;
    public long coverDate;
    public int videoCount;
    public String videoCoverPath;
    public long videoCoverDate;

    public FolderLoader(MediaAlbumModel mediaAlbumModel) {
        this.owner = mediaAlbumModel;
        this.folders = new ArrayList();
    }

    /**
     * Does nothing once the owner's release() has cleared the handler, so a load that finishes
     * after release delivers no folders.
     */
    public final void notifyFoldersReady() {
        if (this.owner.handler != null) {
            this.owner.handler.post(new FoldersReadyTask(this));
        }
    }

    /**
     * Counts all external images and takes the first row, which is the newest because the query
     * sorts by date_modified descending, as the "ALL" cover, keeping its path and date. If the
     * thumbnail table has a row for that image whose file exists, that thumbnail path replaces the
     * full-size path as the cover. A failed query is logged and leaves the fields as run() reset
     * them.
     */
    public final void loadImageFolder() {
        Cursor cursor;
        Cursor thumbnailCursor = null;
        String[] projection = {"_data", "_id", "date_modified"};
        try {
            cursor = ContentResolver.query(this.owner.context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified DESC");
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log(this.owner.logTag, StringUtils2.concat(this.owner.logPrefix, "imageCursor error:", Log.getStackTraceString(e)));
            cursor = null;
        }
        if (cursor != null) {
            try {
                // Adds rather than assigns; run() zeroes imageCount first, so after this call it
                // equals the image row count.
                this.imageCount += cursor.getCount();
                if (cursor.moveToFirst()) {
                    this.coverPath = cursor.getString(0);
                    this.coverDate = cursor.getLong(2);
                    try {
                        // Column 1 is _id, which the thumbnail table references through image_id.
                        thumbnailCursor = ContentResolver.query(this.owner.context.getContentResolver(), MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "image_id=?", new String[]{String.valueOf(cursor.getLong(1))}, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger2.log(this.owner.logTag, StringUtils2.concat(this.owner.logPrefix, "loadAllImageFolder thumbnailCursor error:", Log.getStackTraceString(e)));
                    }
                    if (thumbnailCursor != null) {
                        try {
                            if (thumbnailCursor.moveToFirst()) {
                                String string = thumbnailCursor.getString(0);
                                if (!TextUtils.isEmpty(string) && new File(string).exists()) {
                                    this.coverPath = string;
                                }
                            }
                        } finally {
                            thumbnailCursor.close();
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Counts videos and picks a cover for the newest one, using up to two passes. Each pass
     * re-queries the thumbnail table by video_id and stops as soon as videoCoverPath is non-empty.
     * If the table gave no path and an app context exists, the cover becomes
     * videoThumb/<id>_<date>.jpg under the app dir: a file already there is reused, otherwise a
     * thumbnail is generated and saved to it. Example: no row for id 42, so pass one sets and
     * writes 42_<date>.jpg, and pass two finds the path set and breaks.
     */
    public final void loadVideoFolder() {
        Cursor cursor;
        Cursor thumbnailCursor;
        String[] projection = {"_id", "date_modified"};
        try {
            cursor = ContentResolver.query(this.owner.context.getContentResolver(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified DESC");
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log(this.owner.logTag, StringUtils2.concat(this.owner.logPrefix, "loadAllImageFolder videoCursor error:", Log.getStackTraceString(e)));
            cursor = null;
        }
        if (cursor != null) {
            try {
                // Assigns, unlike loadImageFolder, so the value is the video row count alone.
                this.videoCount = cursor.getCount();
                if (cursor.moveToFirst()) {
                    // Cleared so that a leftover path cannot satisfy the break test in the loop
                    // below.
                    this.videoCoverPath = null;
                    long id = cursor.getLong(0);
                    this.videoCoverDate = cursor.getLong(1);
                    for (int i = 0; i < 2; i++) {
                        try {
                            thumbnailCursor = ContentResolver.query(this.owner.context.getContentResolver(), MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, new String[]{"_data"}, "video_id=?", new String[]{String.valueOf(id)}, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Logger2.log(this.owner.logTag, StringUtils2.concat(this.owner.logPrefix, "loadAllImageFolder videoThumbnailCursor error:", Log.getStackTraceString(e)));
                            thumbnailCursor = null;
                        }
                        String string = null;
                        if (thumbnailCursor != null) {
                            try {
                                if (thumbnailCursor.moveToFirst()) {
                                    string = thumbnailCursor.getString(0);
                                    if (!TextUtils.isEmpty(string) && new File(string).exists()) {
                                        this.videoCoverPath = string;
                                    }
                                }
                            } finally {
                                thumbnailCursor.close();
                            }
                        }
                        if (!TextUtils.isEmpty(this.videoCoverPath)) {
                            break;
                        }
                        // A thumbnail is generated only when the table returned no path at all. If
                        // it returned a path whose file is missing, nothing is generated, the
                        // second pass just queries again, and the cover stays null if the file is
                        // still missing.
                        if (Doraemon.getContext() != null && TextUtils.isEmpty(string)) {
                            // The name depends only on the id and the date, so the same video maps
                            // to the same cache file on later runs and the exists() check below
                            // can skip regeneration.
                            String fileName = StringUtils2.concat(id + "_" + this.videoCoverDate, ".jpg");
                            String thumbPath = StringUtils2.concat(FileUtils2.getAppDir(Doraemon.getContext()).getAbsolutePath() + "/videoThumb", "/", fileName);
                            this.videoCoverPath = thumbPath;
                            if (new File(this.videoCoverPath).exists()) {
                                break;
                            }
                            // Kind 1 is the platform's MINI_KIND thumbnail size.
                            Bitmap thumbnail = com.alibaba.wireless.security.aopsdk.replace.android.provider.MediaStore.Video.Thumbnails.getThumbnail(this.owner.context.getContentResolver(), id, 1, null);
                            if (!TextUtils.isEmpty(thumbPath)) {
                                ImageUtils.saveBitmap(thumbPath, thumbnail);
                            }
                            // The bitmap is needed only to write the file, so it is recycled right
                            // away unless recycling is switched off globally.
                            if (thumbnail != null && !DoraemonSwitch.isBitmapRecycleForbidden()) {
                                thumbnail.recycle();
                            }
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Adds one folder per image bucket. The selection text closes the provider's WHERE clause and
     * appends GROUP BY bucket_display_name, so each row is a bucket: count(_id) is its image count
     * and _data is the path of one image in it. API 30 and above get a parenthesised form, while
     * older levels end in an SQL comment marker that absorbs the rest of the clause. The bucket_id
     * becomes the folder id that MediaAlbumModel.loadFolderImages later queries with.
     */
    public final void loadBucketFolders() {
        Cursor cursor = null;
        String[] projection = {"bucket_id", "bucket_display_name", "_data", "count(_id)"};
        try {
            cursor = ContentResolver.query(this.owner.context.getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, Build.VERSION.SDK_INT >= 30 ? " 0==0) GROUP BY (bucket_display_name" : " 0==0) group by bucket_display_name --(", null, "");
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log(this.owner.logTag, StringUtils2.concat(this.owner.logPrefix, "Query image folders exp: ", Log.getStackTraceString(e)));
        }
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
                    String bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                    String path = cursor.getString(cursor.getColumnIndex("_data"));
                    // Index 3 is the count(_id) column of the projection.
                    int count = cursor.getInt(3);
                    try {
                        File file = new File(path);
                        File parentFile = file.getParentFile();
                        // A bucket is kept when its sample file or that file's directory still
                        // exists, so buckets whose storage is gone are dropped.
                        if (file.exists() || (parentFile != null && parentFile.exists())) {
                            this.folders.add(new AlbumFolder(0, bucketId, bucketName, path, count));
                            Logger2.log(this.owner.logTag, StringUtils2.concat(this.owner.logPrefix, "load exist", " folder:", bucketName, " path:", path, " count:" + count));
                        }
                    } catch (Exception e) {
                        this.folders.add(new AlbumFolder(0, bucketId, bucketName, path, count));
                        Logger2.log(this.owner.logTag, StringUtils2.concat(this.owner.logPrefix, "loadOtherImageFolders", " folder:", bucketName, " path:", path, " count:" + count));
                    }
                }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void run() {
        // Resets the totals and covers that the load methods add to or compare against, so each
        // run starts from zero.
        this.imageCount = 0;
        this.coverPath = null;
        this.coverDate = 0;
        this.videoCount = 0;
        this.videoCoverPath = null;
        this.videoCoverDate = 0;
        // Video-only mode adds a single ALL_VIDEO entry, even when videoCount is 0, and no image
        // buckets.
        if (this.owner.isVideoOnly()) {
            loadVideoFolder();
            Logger2.log(this.owner.logTag, StringUtils2.concat(this.owner.logPrefix, "initFolders: showAllVideoOnly: true, videoCount: ", String.valueOf(this.videoCount)));
            this.folders.add(new AlbumFolder(1, "ALL_VIDEO", this.owner.context.getString(StringIds2.chat_all_videos), this.videoCoverPath, this.videoCount));
            notifyFoldersReady();
            return;
        }
        loadImageFolder();
        if (this.owner.isMediaEnabled()) {
            loadVideoFolder();
            Logger2.log(this.owner.logTag, StringUtils2.concat(this.owner.logPrefix, "initFolders: showVideo: true, showAllVideoOnly: false, videoCount: ", String.valueOf(this.videoCount)));
            // ALL_VIDEO is added only when videos exist; at this point it would be the first entry
            // in the list.
            if (this.videoCount > 0) {
                this.folders.add(new AlbumFolder(1, "ALL_VIDEO", this.owner.context.getString(StringIds2.chat_all_videos), this.videoCoverPath, this.videoCount));
            }
            // The ALL entry counts images plus videos; for example, 120 images and 30 videos give
            // 150.
            this.imageCount += this.videoCount;
            // The newer of the two covers wins, and equal dates keep the image cover.
            if (this.videoCoverDate > this.coverDate && !TextUtils.isEmpty(this.videoCoverPath)) {
                this.coverPath = this.videoCoverPath;
            }
            Logger2.log(this.owner.logTag, StringUtils2.concat(this.owner.logPrefix, "initFolders: showVideo: true, showAllVideoOnly: false, imageCount: ", String.valueOf(this.imageCount)));
            // Inserted at index 0 so that ALL comes before ALL_VIDEO, and both come before the
            // bucket folders added next.
            this.folders.add(0, new AlbumFolder(0, "ALL", this.owner.context.getString(StringIds2.chat_all_pics_and_videos), this.coverPath, this.imageCount));
        } else {
            Logger2.log(this.owner.logTag, StringUtils2.concat(this.owner.logPrefix, "initFolders: showVideo: false, showAllVideoOnly: false, imageCount: ", String.valueOf(this.imageCount)));
            this.folders.add(new AlbumFolder(0, "ALL", this.owner.context.getString(StringIds2.chat_all_pics), this.coverPath, this.imageCount));
        }
        // Buckets come only from the image table; videos appear only through ALL and ALL_VIDEO.
        loadBucketFolders();
        notifyFoldersReady();
    }
}
