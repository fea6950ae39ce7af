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
        if (stateListener != null) {
            stateListener.onItemStateChanged(this, selected);
        }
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
        return asyncThumbnailPath != null ? asyncThumbnailPath : thumbnailPath;
    }

    public String getShowThumbnailUrl() {
        return thumbnailPath != null ? thumbnailPath : contentPath;
    }

    private long contentSize;
    private long date;
    private String asyncThumbnailPath;
    private transient OnItemStateChangedListener stateListener;

    /** A photo or video of the media store: its file size in bytes and its modified date. */
    public ImageItem(int type, String contentPath, String thumbnailPath, long contentSize, long date) {
        this(type, contentPath, thumbnailPath, 0);
        this.contentSize = contentSize;
        this.date = date;
    }

    public ImageItem(int type, String contentPath, String thumbnailPath, long contentSize, long date, long duration) {
        this(type, contentPath, thumbnailPath, duration);
        this.contentSize = contentSize;
        this.date = date;
    }

    /** Hears an item's pick changes. */
    public interface OnItemStateChangedListener {
        void onItemStateChanged(ImageItem item, boolean selected);

        void onChooseStatusChanged(ImageItem item);
    }

    public void setOnItemStateChangedListener(OnItemStateChangedListener listener) {
        this.stateListener = listener;
    }

    public long getContentSize() {
        return contentSize;
    }

    public long getDate() {
        return date;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String path) {
        this.thumbnailPath = path;
    }

    /** The key under which the thumbnail is made later, off the loading thread. */
    public void setAsyncThumbnailPath(String path) {
        this.asyncThumbnailPath = path;
    }

    private int selectedIndex = -1;

    public boolean isVideo() {
        return getType() == TYPE_VIDEO;
    }

    /** The item's place in the picking order, from 0; -1 while not picked. */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void updateSelected(int index) {
        this.selectedIndex = isSelected() ? index : -1;
    }

    /** Unpicked, with no picking time or place. */
    public void reset() {
        setSelected(false, 0);
        selectedIndex = -1;
    }
}
