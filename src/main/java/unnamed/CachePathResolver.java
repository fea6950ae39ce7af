package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/** Where a cached video lives: the app's video cache folder, under its name or its url's hash. */
public final class CachePathResolver {
    private CachePathResolver() {
    }

    public static String getPath(String url, String name, String type) {
        String fileName = !TextUtils.isEmpty(name) ? name
                : Integer.toHexString(String.valueOf(url).hashCode()) + (TextUtils.isEmpty(type) ? "" : "." + type);
        return new File(PathUtils.videoDir(), fileName).getAbsolutePath();
    }

    public static String getPathForUrl(String url) {
        String last = url == null ? null : Uri.parse(url).getLastPathSegment();
        int dot = last == null ? -1 : last.lastIndexOf('.');
        return getPath(url, null, dot < 0 ? null : last.substring(dot + 1));
    }
}
