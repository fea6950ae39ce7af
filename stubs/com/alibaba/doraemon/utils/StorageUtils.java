// Stand-in for the base framework's storage helper (the maker's outside code): the app's cache
// folders by module, part and kind, under the app's external (or internal) cache.
package com.alibaba.doraemon.utils;

import android.content.Context;

import java.io.File;

public final class StorageUtils {
    /** The kinds of cached files. */
    public enum FileType {
        IMAGES, FILES
    }

    private StorageUtils() {
    }

    public static String getExternalCacheDir(Context context, String module, String part, FileType type) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(base, module + File.separator + part + File.separator + type.name().toLowerCase(java.util.Locale.ROOT)).getPath();
    }
}
