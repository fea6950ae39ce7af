package com.alibaba.selrovel.photokit.picker.media;

import java.io.Serializable;

/**
 * A photo (type 0) or video (type 1) of the device's album, as the picker shows it: its file, its
 * thumbnail, its length in milliseconds and whether (and when) it was picked.
 */
public class ImageItem implements Serializable {
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;
    private int type;
    private String contentPath;
    private String thumbnailPath;
    private long duration;
    private boolean selected;
    private long selectedTime;

    public ImageItem(int type, String contentPath, String thumbnailPath, long duration) {
        this.type = type;
        this.contentPath = contentPath;
        this.thumbnailPath = thumbnailPath;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected, long time) {
        this.selected = selected;
        this.selectedTime = time;
    }

    public long getSelectedTime() {
        return selectedTime;
    }

    public String getContentPath() {
        return contentPath;
    }

    /** The file the item now shows, as after an edit. */
    public void setImage(String path) {
        this.contentPath = path;
    }

    public String getLocalUrl() {
        return contentPath;
    }

    public String getAsyncThumbnailPath() {
        return thumbnailPath;
    }

    public String getShowThumbnailUrl() {
        return thumbnailPath != null ? thumbnailPath : contentPath;
    }
}
