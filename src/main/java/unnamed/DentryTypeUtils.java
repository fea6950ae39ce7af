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

    /** The type hint when one is given (e.g. "folder"), else the extension, else the name's own extension, lower-case. */
    public static String resolveFileType(String name, String extension, String typeHint) {
        if (!TextUtils.isEmpty(typeHint)) {
            return typeHint;
        }
        if (TextUtils.isEmpty(extension) && name != null && name.lastIndexOf('.') >= 0) {
            extension = name.substring(name.lastIndexOf('.') + 1);
        }
        return extension == null ? "" : extension.toLowerCase(Locale.ROOT);
    }
}
