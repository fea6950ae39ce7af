/*
 * Copies generated R.layout ids into named constants so that photo kit code can reach them through
 * this class. Each value is whatever the resource build assigns.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The photo kit's layouts, by name. */
public final class PhotoKitLayoutIds {
    public static final int fragment_layout_preview = R.layout.fragment_layout_preview;
    public static final int dialog_image_folder = R.layout.dialog_image_folder;
    public static final int num_checkbox_layout = R.layout.num_checkbox_layout;

    private PhotoKitLayoutIds() {
    }
    /**
     * The constructor sits between the constants, but they are all one flat set.
     */
    public static final int fragment_layout_picker = R.layout.fragment_layout_picker;
    public static final int picedit_activity = R.layout.picedit_activity;
    public static final int fragment_layout_picker2 = R.layout.fragment_layout_picker2;
}
