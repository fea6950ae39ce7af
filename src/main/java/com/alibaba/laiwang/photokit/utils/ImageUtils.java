package com.alibaba.laiwang.photokit.utils;

import android.media.ExifInterface;

import java.io.IOException;

/** Picture file helpers of the photo kit. */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** Drops the picture's place (GPS) and device tags from its EXIF data, in the file. */
    public static void removeSensitiveInfo(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            for (String tag : new String[]{ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
                    ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_GPS_ALTITUDE,
                    ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL}) {
                exif.setAttribute(tag, null);
            }
            exif.saveAttributes();
        } catch (IOException | RuntimeException e) {
            unnamed.ImLogger.error("ImageUtils", "cannot clear the EXIF data of ", path, e);
        }
    }
}
