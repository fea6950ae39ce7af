/*
 * Builds the on-device paths of a sticker package from the app's files directory; every path
 * starts from emotion/<packageId>/, and the unzipped content sits in its files subdirectory. The
 * methods only compose paths, and deletePackageDir is the only one that touches the disk.
 */
package com.alibaba.android.dingtalkim.mgr.emotion;

import unnamed.AppContextHolder;

import java.io.File;

/**
 * Where a sticker package lives on this device: emotion/<package>/ holds the downloaded zip and,
 * unzipped, "package.json", "icon.png", and the stickers as "<id>.<type>" and "<id>_thumb.png".
 */
public final class EmotionFileStruct {
    private EmotionFileStruct() {
    }

    public static String getEmotionRootDir() {
        return new File(AppContextHolder.getInstance().getContext().getFilesDir(), "emotion").getPath();
    }

    private static String packageDir(String packageId) {
        return new File(getEmotionRootDir(), packageId).getPath();
    }

    /**
     * The zip goes straight into the package directory, beside the files subdirectory, so deleting
     * the package directory removes both.
     */
    public static String getDownloadDir(String packageId) {
        return packageDir(packageId);
    }

    public static String getZipFileName(String packageId) {
        return packageId + ".zip";
    }

    public static String getUnzipDir(String packageId) {
        return new File(packageDir(packageId), "files").getPath();
    }

    public static String getJsonPath(String packageId) {
        return new File(getUnzipDir(packageId), "package.json").getPath();
    }

    public static String getIconPath(String packageId) {
        return new File(getUnzipDir(packageId), "icon.png").getPath();
    }

    /**
     * Example: package "12", sticker 34, type "gif" gives emotion/12/files/34.gif.
     */
    public static String getOriginPath(String packageId, long emotionId, String type) {
        return new File(getUnzipDir(packageId), emotionId + "." + type).getPath();
    }

    public static String getThumbnailPath(String packageId, long emotionId) {
        return new File(getUnzipDir(packageId), emotionId + "_thumb.png").getPath();
    }

    /**
     * The long id is turned into a string with String.valueOf, so it names the same directory that
     * the string-keyed methods build for that number.
     */
    public static void deletePackageDir(long packageId) {
        com.alibaba.doraemon.utils.FileUtils.deleteDir(new File(packageDir(String.valueOf(packageId))));
    }
}
