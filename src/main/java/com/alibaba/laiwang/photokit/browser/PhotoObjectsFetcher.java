package com.alibaba.laiwang.photokit.browser;

import java.io.Serializable;

/** Hands the photo browser its pictures one by one, as the page that opens it lists them. */
public interface PhotoObjectsFetcher extends Serializable {
    int getCount();

    PhotoObject getPhotoObject(int index);
}
