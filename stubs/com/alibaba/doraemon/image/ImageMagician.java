// Stand-in for the base framework's image loader (the maker's outside code): no decoding or
// download; it keeps the image cache's entries, url -> local file.
package com.alibaba.doraemon.image;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageMagician {
    private final Map<String, String> cache = new ConcurrentHashMap<>();

    public void fillImage2Cache(String url, String localPath) {
        if (url != null && localPath != null) {
            cache.put(url, localPath);
        }
    }

    public void removeImageCache(String url) {
        if (url != null) {
            cache.remove(url);
        }
    }

    public boolean hasImageCache(String url) {
        return url != null && cache.containsKey(url);
    }

    /** Lets go of the image views of a page; with nothing decoded there is nothing to release. */
    public void unBindViews(Object page) {
    }

    /** Shows the image of the url in the view; here the view only keeps the url as its tag. */
    public void setImageDrawable(android.widget.ImageView view, String url, Object listener, int flags, boolean fade, boolean round, Object options) {
        view.setTag(url);
    }

    /** Shows the image of the url in the view. */
    public void setImageDrawable(android.widget.ImageView view, String url, Object listener) {
        setImageDrawable(view, url, listener, 0, false, false, null);
    }

    /** Hears the end of a drawable load. */
    public interface DrawableLoadCallback {
        void onSuccess(android.graphics.drawable.Drawable drawable);

        void onException(String code, String reason);
    }

    /** The local file cached under the url, or null. */
    public String getCachePath(String url) {
        return url == null ? null : cache.get(url);
    }

    /** Shows the image of the url in the view, with the load options of the thumbnail and of the image. */
    public void setImageDrawable(android.widget.ImageView view, String url, Object listener, Object thumbnailOptions,
                                 Object options) {
        setImageDrawable(view, url, listener);
    }

    private final java.util.List<ImageEventListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Adds the listener of the loader's events (once). */
    public void registerEventListener(ImageEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Removes a listener that registerEventListener added. */
    public void unregisterEventListener(ImageEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Loads the image of the url into the cache ahead of showing it. Nothing is downloaded here: a
     * url that names a file of this device is cached as it is (event 3), any other fails (404).
     */
    public void preDownloadImage(String url, String tag, boolean original, int width, int height) {
        String path = url != null && url.startsWith("file:") ? android.net.Uri.parse(url).getPath() : url;
        boolean local = path != null && path.startsWith("/") && new java.io.File(path).isFile();
        if (local) {
            fillImage2Cache(url, path);
        }
        for (ImageEventListener listener : listeners) {
            if (local) {
                listener.onImageProcessListener(3, null, url, 0);
            } else {
                listener.onError(404, "no such image: " + url, url, null);
            }
        }
    }

    /** The cached file of the url, or null. */
    public java.io.File getImageCache(String url) {
        String path = getCachePath(url);
        return path == null ? null : new java.io.File(path);
    }

    /** Loads the drawable of the url: from the local file that the cache names, else the callback hears that it is not there. */
    public void loadImageDrawable(String url, int flags, boolean round, Map<String, String> headers,
            Map<String, Object> options, DrawableLoadCallback callback) {
        String path = url == null ? null : cache.get(url);
        android.graphics.drawable.Drawable drawable = path == null ? null : android.graphics.drawable.Drawable.createFromPath(path);
        if (callback == null) {
            return;
        }
        if (drawable != null) {
            callback.onSuccess(drawable);
        } else {
            callback.onException("404", "image not in cache: " + url);
        }
    }

    /** Shows the image of the url in the view (rounded by the radius), with the request's extras; the view keeps the url as its tag. */
    public void setImageDrawable(android.widget.ImageView view, String url, android.widget.AbsListView list, int radius, boolean fade,
                                 boolean round, Map<String, String> extras, Object callback) {
        setImageDrawable(view, url, list, radius, fade, round, (Object) extras);
    }

    public void setImageDrawable(android.widget.ImageView view, String url, android.widget.AbsListView list, Map<String, String> extras,
                                 Object callback) {
        setImageDrawable(view, url, list, 0, false, false, extras, callback);
    }

    /** As setImageDrawable, for the view's background. */
    public void setImageBackground(android.widget.ImageView view, String url, android.widget.AbsListView list, int radius, boolean fade,
                                   boolean round, Map<String, String> extras, Object callback) {
        setImageDrawable(view, url, list, radius, fade, round, extras, callback);
    }

    public void setImageBackground(android.widget.ImageView view, String url, android.widget.AbsListView list, Map<String, String> extras,
                                   Object callback) {
        setImageBackground(view, url, list, 0, false, false, extras, callback);
    }

    /** The lists whose pictures wait while they fling (no loading runs here, so nothing waits). */
    private final java.util.Map<android.widget.AbsListView, Boolean> fastScrollViews = new java.util.WeakHashMap<>();

    public void setFastScrollEnabled(android.widget.AbsListView view, boolean enabled) {
        fastScrollViews.put(view, enabled);
    }
}
