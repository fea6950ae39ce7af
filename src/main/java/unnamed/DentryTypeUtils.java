package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/** The kind of a cloud-space file, from its extension. */
public final class DentryTypeUtils {
    private DentryTypeUtils() {
    }

    private static String mimeOf(String extension) {
        return TextUtils.isEmpty(extension) ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
    }

    public static boolean isVideo(String extension) {
        String mime = mimeOf(extension);
        return mime != null && mime.startsWith("video/");
    }

    public static boolean isAudio(String extension) {
        String mime = mimeOf(extension);
        return mime != null && mime.startsWith("audio/");
    }

    /** The MIME type of the extension, else of the name's own extension, else "". */
    public static String getMimeType(String name, String extension) {
        String mime = mimeOf(extension);
        if (mime == null && name != null && name.lastIndexOf('.') >= 0) {
            mime = mimeOf(name.substring(name.lastIndexOf('.') + 1));
        }
        return mime == null ? "" : mime;
    }

    public static boolean isImage(String extension) {
        String mime = mimeOf(extension);
        return mime != null && mime.startsWith("image/");
    }
}
