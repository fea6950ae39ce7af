package com.alibaba.laiwang.photokit.rules;

/** Builds the links of images stored on the file server, at a given size. */
public final class TFSImageStrategy {
    private static final TFSImageStrategy INSTANCE = new TFSImageStrategy();

    private TFSImageStrategy() {
    }

    public static TFSImageStrategy getInstance() {
        return INSTANCE;
    }

    /** The link of the image at the given size; null for no image. */
    public String buildUrl(String url, int width, int height) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        return url + "_" + width + "x" + height + ".jpg";
    }

    /** buildUrl under the name the IM code calls; the flag (crop to the size) is not told apart. */
    public String getResizedUrl(String url, int width, int height, boolean crop) {
        return buildUrl(url, width, height);
    }
}
