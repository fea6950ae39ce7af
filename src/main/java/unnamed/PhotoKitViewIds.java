/*
 * Copies generated R.id values into named constants so that photo kit code can refer to views
 * through this one class. Each value is read from R, so renaming or deleting an id in the
 * resources stops this class from compiling until the matching line changes.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The photo kit's view ids, by name. */
public final class PhotoKitViewIds {
    public static final int btn_send_origin = R.id.btn_send_origin;
    public static final int tv_edit_pic = R.id.tv_edit_pic;
    public static final int btn_selected = R.id.btn_selected;
    public static final int layout_tips = R.id.layout_tips;
    public static final int layout_bottom = R.id.layout_bottom;
    public static final int tv_tips_summary = R.id.tv_tips_summary;
    public static final int view_pager = R.id.view_pager;
    /**
     * These clickable-area ids are separate ids from btn_send_origin and btn_selected, so code
     * that finds one by id does not find the other.
     */
    public static final int btn_send_origin_clickable_area = R.id.btn_send_origin_clickable_area;
    public static final int btn_selected_clickable_area = R.id.btn_selected_clickable_area;
    public static final int lv_folder_list = R.id.lv_folder_list;
    public static final int checkbox = R.id.checkbox;
    public static final int check_num = R.id.check_num;

    /**
     * The private constructor means the class only holds constants. The ids after it belong to the
     * same set as those before it.
     */
    private PhotoKitViewIds() {
    }
    public static final int album_gv = R.id.album_gv;
    public static final int cb_send_origin = R.id.cb_send_origin;
    public static final int tv_image_folder = R.id.tv_image_folder;
    public static final int tv_pic_size = R.id.tv_pic_size;
    public static final int tv_preview = R.id.tv_preview;
    /**
     * Each id here only resolves to a view inside a layout that declares it.
     */
    public static final int picedit_photo = R.id.picedit_photo;
    public static final int picedit_location = R.id.picedit_location;
    public static final int picedit_username = R.id.picedit_username;
    public static final int picedit_year = R.id.picedit_year;
    public static final int picedit_time = R.id.picedit_time;
    public static final int picedit_region = R.id.picedit_region;
    public static final int album_bottom_control = R.id.album_bottom_control;
    public static final int album_item_media_cbx_icon = R.id.album_item_media_cbx_icon;
    public static final int arrow = R.id.arrow;
    public static final int btn_send = R.id.btn_send;
    public static final int cancel = R.id.cancel;
    public static final int pic_size_mode = R.id.pic_size_mode;
}
