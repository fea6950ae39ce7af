package com.alibaba.selrovel.photokit.picker.media;

/** A photo or video of the device's album, as the picker shows it. */
public class ImageItem {
}
