package com.alibaba.laiwang.photokit.utils;

import android.media.ExifInterface;

import java.io.IOException;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import unnamed.Logger2;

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

    /** Writes the bitmap to the path as a JPEG, making its folder; false where it could not. */
    public static boolean saveBitmap(String path, Bitmap bitmap) {
        if (TextUtils.isEmpty(path) || bitmap == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Logger2.log("ImageUtils", "save bitmap failed: " + e);
            return false;
        }
    }

    /** Copies the photo into the media store's images, so that the gallery shows it. */
    public static Uri saveToAlbum(Context context, String path) {
        File file = TextUtils.isEmpty(path) ? null : new File(path);
        if (file == null || !file.exists()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | NullPointerException e) {
            Logger2.log("ImageUtils", "save to album failed: " + e);
            context.getContentResolver().delete(uri, null, null);
            return null;
        }
        return uri;
    }

    /** The plain grey ground that a chat picture shows until it is loaded. */
    public static void applyDefaultBackground(android.app.Activity activity, android.widget.ImageView view) {
        view.setBackgroundColor(0xFFE8EAED);
    }

    /** The size of a local picture, or null when it is not one. */
    public static com.alibaba.laiwang.photokit.rules.ChatMsgImageCalculator.Size getImageSize(String path) {
        if (!unnamed.FileUtils2.isLocalFile(path)) {
            return null;
        }
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, bounds);
        return bounds.outWidth <= 0 ? null : new com.alibaba.laiwang.photokit.rules.ChatMsgImageCalculator.Size(bounds.outWidth, bounds.outHeight);
    }

    /** A long picture: one side three times the other or more. */
    public static boolean isLongImage(int width, int height) {
        return width > 0 && height > 0 && (height >= 3 * width || width >= 3 * height);
    }
    /** The power of two that brings the picture down to within the screen's size times the ratio. */
    public static int calculateSampleSize(Context context, int width, int height, float ratio) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxWidth = Math.max(1, (int) (metrics.widthPixels * ratio));
        int maxHeight = Math.max(1, (int) (metrics.heightPixels * ratio));
        int sample = 1;
        while (width / (sample * 2) >= maxWidth || height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }

    /** A local picture whose one side is three times the other or more. */
    public static boolean isLongImage(String path) {
        com.alibaba.laiwang.photokit.rules.ChatMsgImageCalculator.Size size = getImageSize(path);
        return size != null && isLongImage(size.getWidth(), size.getHeight());
    }

    /** A long picture's thumbnail: the given width, and the height that keeps its shape, up to the most. */
    public static com.alibaba.laiwang.photokit.rules.ChatMsgImageCalculator.Size getLongImageSize(String path, int width, int maxHeight) {
        com.alibaba.laiwang.photokit.rules.ChatMsgImageCalculator.Size size = getImageSize(path);
        long height = size == null ? maxHeight : (long) width * size.getHeight() / Math.max(1, size.getWidth());
        return new com.alibaba.laiwang.photokit.rules.ChatMsgImageCalculator.Size(width, (int) Math.min(maxHeight, height));
    }
}
