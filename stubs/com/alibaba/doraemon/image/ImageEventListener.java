// Stand-in for the base framework's image loader (the maker's outside code): hears the loader's
// events (3 loaded, 8 loaded from the cache, 6 loaded from memory) and errors.
package com.alibaba.doraemon.image;

import android.view.View;

public interface ImageEventListener {
    void onImageProcessListener(int event, View view, String url, long time);

    void onError(int code, String reason, String url, View view);

    void onDownloadProgressListener(View view, int progress, String url);

    void onMemoryOverflow(long used, long max, String[] urls);
}
