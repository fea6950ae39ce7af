/*
 * Derives image file extensions. getExtensionFromName matches a known suffix ignoring case, and
 * getExtensionFromUrl tries the whole string and then the parsed URI path. isDisplayableImage
 * rejects only TIFF and BMP extensions, and getExtensionForFormat maps an ImageFormat to an
 * extension without the dot.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.laiwang.photokit.imageformat.ImageFormat;

public class ImageFileUtils {

    public static String getExtensionFromName(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // Lowercasing makes matching case-insensitive, and variants collapse: "A.JPEG" gives
        // ".jpg" and "b.tiff" gives ".tif"; any other suffix gives null.
        String nameLow = path.toLowerCase();
        if (nameLow.endsWith(".png")) {
            return ".png";
        } else if (nameLow.endsWith(".jpg") || nameLow.endsWith(".jpeg")) {
            return ".jpg";
        } else if (nameLow.endsWith(".webp")) {
            return ".webp";
        } else if (nameLow.endsWith(".gif")) {
            return ".gif";
        } else if (nameLow.endsWith(".bmp")) {
            return ".bmp";
        } else if (nameLow.endsWith(".tif") || nameLow.endsWith(".tiff")) {
            return ".tif";
        } else if (nameLow.endsWith(".file")) {
            return ".file";
        } else if (nameLow.endsWith(".unknown")) {
            return ".unknown";
        } else {
            return null;
        }
    }

    public static String getExtensionFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String fromName = getExtensionFromName(url);
        if (!TextUtils.isEmpty(fromName)) {
            return fromName;
        }

        Uri uri = null;
        // A parse failure is printed and leaves uri null, so the method returns null.
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String extension = null;

        if (uri != null) {
            extension = getExtensionFromName(uri.getPath());
        }

        return extension;
    }


    public static boolean isDisplayableImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        String extension = ImageFileUtils.getExtensionFromUrl(url);
        // A URL with no recognized extension counts as displayable; "a.bmp" and "a.TIF" do not.
        return TextUtils.isEmpty(extension) || (!".tif".equals(extension) && !".bmp".equals(extension));
    }

    /**
     * Get the file extension, without the leading dot, for a given image format.
     *
     * @param format a image format
     * @return the extension, or an empty string if the format is null or not handled
     */
    public static String getExtensionForFormat(ImageFormat format) {
        if (format == null) {
            return "";
        }

        switch (format) {
            case JPEG:
                return "jpg";
            case PNG:
                return "png";
            case BMP:
                return "bmp";
            case GIF:
                return "gif";
            // All four WebP variants share "webp"; any other format falls through to the empty
            // string.
            case WEBP_SIMPLE:
            case WEBP_LOSSLESS:
            case WEBP_EXTENDED:
            case WEBP_EXTENDED_WITH_ALPHA:
                return "webp";
            default:
                break;
        }

        return "";
    }

}
