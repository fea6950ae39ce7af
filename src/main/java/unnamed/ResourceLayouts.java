/*
 * Repeats the cloud space's bottom menu dialog layout id and its item layout id from R, for
 * inflating by id.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The cloud space's layouts, by name. */
public final class ResourceLayouts {
    public static final int cspace_menu_bottom_dialog = R.layout.cspace_menu_bottom_dialog;
    public static final int cspace_menu_bottom_dialog_item = R.layout.cspace_menu_bottom_dialog_item;

    private ResourceLayouts() {
    }
}
