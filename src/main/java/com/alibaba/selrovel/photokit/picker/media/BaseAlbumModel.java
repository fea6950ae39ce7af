package com.alibaba.selrovel.photokit.picker.media;

import java.util.List;

/**
 * The album data of the picker. It hears its items' pick changes (set as their listener).
 */
public abstract class BaseAlbumModel implements ImageItem.OnItemStateChangedListener {
    /** Told that the album data of a fragment changed. */
    public interface LoadAlbumCallback {
        void onDataUpdate(String fragmentTag);

        /** The folder list is loaded. */
        default void onFoldersInit() {
        }

        /** An item's pick changed. */
        default void onChooseStatusChange(ImageItem item) {
        }
    }

    /** The picked items, oldest pick first. */
    public abstract List<ImageItem> getSelectedItems();
}
