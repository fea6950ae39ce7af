package unnamed;

import com.alibaba.android.rimet.R;

/** The cloud space's styles, by name. */
public final class ResourceStyles {
    public static final int cspace_menu_dialog = R.style.cspace_menu_dialog;

    private ResourceStyles() {
    }
}
