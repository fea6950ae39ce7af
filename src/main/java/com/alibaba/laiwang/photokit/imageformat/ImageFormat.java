package com.alibaba.laiwang.photokit.imageformat;

/** The formats of image files that the photo kit tells apart by their first bytes. */
public enum ImageFormat {
    JPEG,
    PNG,
    BMP,
    GIF,
    WEBP_SIMPLE,
    WEBP_LOSSLESS,
    WEBP_EXTENDED,
    WEBP_EXTENDED_WITH_ALPHA,
    UNKNOWN
}
