package com.alibaba.android.dingtalk.live.business;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.image.ImageMagician;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Blurred copies of covers, behind a list's items: a cover that the image loader holds in its cache
 * is scaled down and up again (a soft blur) and kept by its url; the callback hears when a cover it
 * shows is ready.
 */
public class BlurImageManager {
    private static final int SCALE = 8;

    public interface BlurCallback {
        /** Whether the url is a cover that the callback still shows. */
        boolean isUrlMatch(String url);

        void onBlurStatusChange(String url, BlurResult result);
    }

    public static class BlurResult {
        public final Bitmap bitmap;

        public BlurResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    private final Map<String, BlurResult> results = new HashMap<>();
    private BlurCallback callback;

    public BlurImageManager(BlurCallback callback) {
        this.callback = callback;
    }

    public BlurResult getBlurredImage(String url) {
        return url == null ? null : results.get(url);
    }

    /** Blurs the cover once the image loader has it; a cover it does not hold stays unblurred. */
    public void loadBlur(String url) {
        if (url == null || results.containsKey(url)) {
            return;
        }
        ImageMagician images = (ImageMagician) Doraemon.getArtifact("IMAGE");
        File file = images == null ? null : images.getImageCache(url);
        Bitmap source = file == null || !file.exists() ? null : BitmapFactory.decodeFile(file.getPath());
        if (source == null) {
            return;
        }
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / SCALE),
                Math.max(1, source.getHeight() / SCALE), true);
        BlurResult result = new BlurResult(Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true));
        results.put(url, result);
        if (callback != null && callback.isUrlMatch(url)) {
            callback.onBlurStatusChange(url, result);
        }
    }

    public void release() {
        results.clear();
        callback = null;
    }
}
