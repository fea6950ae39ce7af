package com.alibaba.selrovel.photokit.picker;

import com.alibaba.selrovel.photokit.picker.media.ImageItem;

/** Hears the preview page: the page shown (position of count), and items picked or dropped. */
public interface OnPreviewListener {
    void onPreview(int position, int count, ImageItem item);

    void onPickStatusChange(ImageItem item);
}
