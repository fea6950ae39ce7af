package com.alibaba.selrovel.photokit.picker.media;

/**
 * The album data of the picker.
 */
public class BaseAlbumModel {
    /** Told that the album data of a fragment changed. */
    public interface LoadAlbumCallback {
        void onDataUpdate(String fragmentTag);
    }
}
