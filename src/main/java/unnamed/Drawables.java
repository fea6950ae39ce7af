/*
 * Each field copies the R.drawable entry of the same name, giving list code one holder for cell
 * foregrounds and for minute-list backgrounds and covers; the private constructor keeps it from
 * being instantiated.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Drawable resources of the list items, under their resource names. */
public final class Drawables {
    private Drawables() {
    }

    /**
     * Cell foreground in two forms, z1 and z1_fix.
     */
    public static final int ui_common_cell_fg_z1 = R.drawable.ui_common_cell_fg_z1;
    public static final int ui_common_cell_fg_z1_fix = R.drawable.ui_common_cell_fg_z1_fix;
    /**
     * Backgrounds, label grounds and covers used by minute-list items.
     */
    public static final int flash_minutes_list_out_of_date_item_bg = R.drawable.flash_minutes_list_out_of_date_item_bg;
    public static final int flash_minutes_list_live_item_label_bg = R.drawable.flash_minutes_list_live_item_label_bg;
    public static final int flash_minutes_audio_cover = R.drawable.flash_minutes_audio_cover;
    public static final int flash_minutes_list_video_cover = R.drawable.flash_minutes_list_video_cover;
    public static final int flash_minutes_violation_list_view = R.drawable.flash_minutes_violation_list_view;
}
