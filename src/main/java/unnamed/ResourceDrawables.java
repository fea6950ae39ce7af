/*
 * Repeats drawable resource ids from R under their own names, for the cloud space's badges,
 * file-type icons and menu icons.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The cloud space's drawables, by name. */
public final class ResourceDrawables {
    /**
     * Values are drawable ids. Load the image through a Context or ResourceUtils.getDrawable.
     */
    public static final int blue_safe_icon = R.drawable.blue_safe_icon;
    public static final int avatar_safe_icon = R.drawable.avatar_safe_icon;
    public static final int cspace_icon_folder = R.drawable.cspace_icon_folder;
    public static final int cspace_icon_image = R.drawable.cspace_icon_image;
    public static final int cspace_icon_video = R.drawable.cspace_icon_video;
    public static final int cspace_icon_file = R.drawable.cspace_icon_file;
    public static final int cspace_menu_download = R.drawable.cspace_menu_download;
    public static final int cspace_menu_forward = R.drawable.cspace_menu_forward;

    private ResourceDrawables() {
    }
}
