package com.alibaba.selrovel.photokit.picker.media;

/**
 * A picture of the picker, with the path of its local file.
 */
public class ImageItem {
    private final String localUrl;

    public ImageItem(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
