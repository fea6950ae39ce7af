package unnamed;

import com.alibaba.laiwang.photokit.browser.PhotoObject;

/** The preview menu's entries of a cloud-space picture. */
public final class PhotoMenuHelper {
    private PhotoMenuHelper() {
    }

    /** A picture previewed among others keeps its list's place: the menu pages through them. */
    public static void applyMenuEnters(PhotoObject photo, PreviewImagesParam param) {
        photo.extension.put("menu_image_count", String.valueOf(param.getImageList().size()));
        photo.extension.put("menu_image_index", String.valueOf(param.getIndex()));
    }
}
