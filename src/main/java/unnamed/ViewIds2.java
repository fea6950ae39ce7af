package unnamed;

import com.alibaba.android.rimet.R;

/** The photo kit's view ids, by name. */
public final class ViewIds2 {
    public static final int btn_send_origin = R.id.btn_send_origin;
    public static final int tv_edit_pic = R.id.tv_edit_pic;
    public static final int btn_selected = R.id.btn_selected;
    public static final int layout_tips = R.id.layout_tips;
    public static final int layout_bottom = R.id.layout_bottom;
    public static final int tv_tips_summary = R.id.tv_tips_summary;
    public static final int view_pager = R.id.view_pager;
    public static final int btn_send_origin_clickable_area = R.id.btn_send_origin_clickable_area;
    public static final int btn_selected_clickable_area = R.id.btn_selected_clickable_area;
    public static final int lv_folder_list = R.id.lv_folder_list;
    public static final int checkbox = R.id.checkbox;
    public static final int check_num = R.id.check_num;

    private ViewIds2() {
    }
}
