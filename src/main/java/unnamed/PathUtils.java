package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Reads the local files of a mini-app bundle.
 */
public class PathUtils {
    private static final java.util.Map<String, String> LOADED = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * The text of the file at path, or "" when it can't be read. With a key, the text is kept under
     * the key and path, and a later load of the same pair reads it from there.
     */
    public static String load(String path, String key) {
        String cacheKey = key == null ? null : key + "|" + path;
        if (cacheKey != null && LOADED.containsKey(cacheKey)) {
            return LOADED.get(cacheKey);
        }
        String text;
        try {
            text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
        if (cacheKey != null) {
            LOADED.put(cacheKey, text);
        }
        return text;
    }

    public static boolean isBlankText(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The app's video cache folder. */
    public static java.io.File videoDir() {
        return new java.io.File(AppContextHolder.getInstance().getContext().getCacheDir(), "video");
    }

    /** The cached file of a video: its file name, else the last segment of its url. */
    public static String resolveLocalPath(String fileName, String url) {
        String name = !isBlankText(fileName) ? fileName
                : url == null ? "" : android.net.Uri.parse(url).getLastPathSegment();
        return new java.io.File(videoDir(), name == null ? "" : name).getAbsolutePath();
    }
}
