package unnamed;

import com.alibaba.laiwang.photokit.browser.PhotoObject;

/** The links of a picture: its original, and the compressed copy that the chat shows. */
public final class PhotoUrlUtils {
    private PhotoUrlUtils() {
    }

    public static String getOriginalUrl(PhotoObject photo) {
        String origin = photo.extension.get("originUrl");
        return origin != null ? origin : photo.url;
    }

    /** The compressed copy of the picture: the picture as sent. */
    public static String getCompressedUrl(PhotoObject photo) {
        return photo.url;
    }

    public static int getWidth(PhotoObject photo) {
        return NumberParser.parseInt(photo.extension.get("width"), 0);
    }

    public static int getHeight(PhotoObject photo) {
        return NumberParser.parseInt(photo.extension.get("height"), 0);
    }
}
