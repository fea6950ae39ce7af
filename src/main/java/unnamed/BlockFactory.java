/*
 * Maps a component type name to a TemplateInfo named "durbo_" plus that type with its first letter
 * lowercased. For example, "NoticeBar" gives "durbo_noticeBar" and "ImageListBlock" gives
 * "durbo_imageListBlock". Null, empty or unlisted types give null. Every template built here has a
 * null URL and type 6.
 */
package unnamed;

import android.text.TextUtils;

public class BlockFactory {
    /**
     * Plain string concatenation, so a null argument gives "durbo_null".
     */
    public static String toDurboName(String n) {
        return "durbo_" + n;
    }

    public static TemplateInfo createBlock(String type) {
        // TextUtils.isEmpty is true for both null and "", so neither reaches the switch, where a
        // null string would throw NullPointerException.
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        String key = null;
        // Matching is exact and case-sensitive: "button" or "Button " with a trailing space falls
        // to default. Entries such as "test", whose first letter is already lowercase, map to
        // "durbo_test" unchanged.
        switch (type) {
            case "Button":
                key = toDurboName("button");
                break;
            case "NoticeBar":
                key = toDurboName("noticeBar");
                break;
            case "Countdown":
                key = toDurboName("countdown");
                break;
            case "Tag":
                key = toDurboName("tag");
                break;
            case "Table":
                key = toDurboName("table");
                break;
            case "Video":
                key = toDurboName("video");
                break;
            case "Markdown":
                key = toDurboName("markdown");
                break;
            case "Chart":
                key = toDurboName("chart");
                break;
            case "ProgressBlock":
                key = toDurboName("progressBlock");
                break;
            case "test":
                key = toDurboName("test");
                break;
            case "ButtonBlock":
                key = toDurboName("buttonBlock");
                break;
            case "Rate":
                key = toDurboName("rate");
                break;
            case "Slider":
                key = toDurboName("slider");
                break;
            case "Icon":
                key = toDurboName("icon");
                break;
            case "SelectBlock":
                key = toDurboName("selectBlock");
                break;
            case "Image":
                key = toDurboName("image");
                break;
            case "ImageBlock":
                key = toDurboName("imageBlock");
                break;
            case "Text":
                key = toDurboName("text");
                break;
            case "AvatarList":
                key = toDurboName("avatarList");
                break;
            case "ProgressBar":
                key = toDurboName("progressBar");
                break;
            case "Divider":
                key = toDurboName("divider");
                break;
            case "Link":
                key = toDurboName("link");
                break;
            case "Checkbox":
                key = toDurboName("checkbox");
                break;
            case "DatePickerBlock":
                key = toDurboName("datePickerBlock");
                break;
            case "Timing":
                key = toDurboName("timing");
                break;
            case "ImageList":
                key = toDurboName("imageList");
                break;
            case "ImageListBlock":
                key = toDurboName("imageListBlock");
                break;
            case "Avatar":
                key = toDurboName("avatar");
                break;
            case "CardHeader":
                key = toDurboName("cardHeader");
                break;
            case "MultiSelectBlock":
                key = toDurboName("multiSelectBlock");
                break;
            case "Entry":
                key = toDurboName("entry");
                break;
            case "MenuBlock":
                key = toDurboName("menuBlock");
                break;
            // An unlisted type leaves key null, and the check below turns that into a null return
            // instead of a template.
            default:
                key = null;
                break;
        }
        if (key == null) {
            return null;
        }
        // The setters chain, so each returns the same TemplateInfo. Only the name differs between
        // blocks; the null URL and type 6 are shared by all of them.
        return new TemplateInfo().setName(key).setUrl(null).setType(6);
    }
}
