/*
 * start registers a content observer on the external images collection, and stop removes it. On
 * each change the observer queries the path of the newest image by DATE_ADDED. When that path
 * contains "screenshot" in any letter case and differs from the last path reported, the listener
 * hears it on the main thread. A null listener silences reports, and setListener may be called at
 * any time.
 */
package com.alibaba.lightapp.runtime.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Detects screenshots: it watches the device's images and tells its listener of each new one whose
 * path names a screenshot.
 */
public class ScreenShotDetector {
    public interface IScreenShotDetectorListener {
        void onDetected(String path);
    }

    private final Context context;
    private IScreenShotDetectorListener listener;
    private String lastReportedPath;
    /**
     * A Handler on the main looper makes onChange, and therefore the listener, run on the main
     * thread.
     */
    private final ContentObserver observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            String path = latestImagePath();
            // Lowercasing with Locale.ROOT lets "Screenshot_1.png" or "SCREENSHOTS/a.jpg" match.
            // Comparing with lastReportedPath stops several change notifications that find the
            // same newest image from reporting it more than once.
            if (path != null && path.toLowerCase(java.util.Locale.ROOT).contains("screenshot") && listener != null
                    && !path.equals(lastReportedPath)) {
                lastReportedPath = path;
                listener.onDetected(path);
            }
        }
    };

    public ScreenShotDetector(Context context) {
        this.context = context;
    }

    public void setListener(IScreenShotDetectorListener listener) {
        this.listener = listener;
    }

    public void start() {
        // The true flag also delivers changes made to individual item URIs beneath the collection.
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(observer);
    }

    private String latestImagePath() {
        // Only the DATA column is fetched, newest first, so column 0 of the first row is the
        // latest image's path.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
