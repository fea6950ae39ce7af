/*
 * Reads and writes the string map in a PhotoObject's extension, which tells the picture browser
 * which entries to hide. Every flag is a test for the key being present, so a stored value of
 * "false" still turns the flag on. applyExtras is the only writer, and it copies the comment and
 * like flags from a bundle.
 */
package unnamed;

import android.os.Bundle;

import com.alibaba.laiwang.photokit.browser.PhotoObject;

/** The per-picture flags that a picture's extension carries (a key present turns the flag on). */
public final class PhotoExtensionUtils {
    /**
     * These are the only flags applyExtras copies. isCommentHidden and isLikeHidden read them
     * back.
     */
    private static final String[] ENTER_KEYS = {"comment_enter_hide", "like_enter_hide"};

    private PhotoExtensionUtils() {
    }

    private static boolean has(PhotoObject photo, String key) {
        // A null photo or a null extension counts as the flag being off.
        return photo != null && photo.extension != null && photo.extension.containsKey(key);
    }

    /** Copies the page's comment and like flags that are set into the picture's extension. */
    public static void applyExtras(Bundle extras, PhotoObject photo) {
        if (extras == null || photo == null || photo.extension == null) {
            return;
        }
        for (String key : ENTER_KEYS) {
            // A key that is missing from the bundle, or set to false, adds nothing and removes
            // nothing, so a flag the extension already has stays on.
            if (extras.getBoolean(key, false)) {
                photo.extension.put(key, "true");
            }
        }
    }

    public static String getEditSourceUrl(PhotoObject photo) {
        // Returns null when the photo or its extension is null, or when the key is absent.
        return photo == null || photo.extension == null ? null : photo.extension.get("edit_source_url");
    }

    public static boolean isShowWaterMark(PhotoObject photo) {
        return has(photo, "show_water_mark");
    }

    public static boolean isForwardHidden(PhotoObject photo) {
        return has(photo, "forward_enter_hide");
    }

    public static boolean isEmailForwardHidden(PhotoObject photo) {
        return has(photo, "email_forward_enter_hide");
    }

    public static boolean isExtractTextHidden(PhotoObject photo) {
        return has(photo, "extract_text_enter_hide");
    }

    public static boolean isSaveToPhoneHidden(PhotoObject photo) {
        return has(photo, "save_to_phone_enter_hide");
    }

    public static boolean isSaveToSpaceHidden(PhotoObject photo) {
        return has(photo, "save_space_enter_hide");
    }

    public static boolean isPrintHidden(PhotoObject photo) {
        return has(photo, "print_enter_hide");
    }

    public static boolean isCommentHidden(PhotoObject photo) {
        return has(photo, "comment_enter_hide");
    }

    public static boolean isLikeHidden(PhotoObject photo) {
        return has(photo, "like_enter_hide");
    }
}
