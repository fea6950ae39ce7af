/*
 * Holds integer resource identifiers as constants. Some are written as fixed literal values, while
 * the view ids are read from the app's generated R.id class. The private constructor prevents
 * instantiation, so the class only serves as a holder of static fields.
 */
package unnamed;

public final class ResourceIds {
    /**
     * These literals are compile-time constants that are not tied to the build, so each must match
     * the resource id assigned to the resource of the same name. If the ids are regenerated
     * differently, lookups through these fields will fail or point at the wrong resources.
     */
    public static final int ding_long_click_operation = 2130903074;
    public static final int ding_menu_quick_reply_array = 2130903075;
    public static final int ding_menu_remind_later = 2130903076;
    public static final int ding_menu_remind_later_v2 = 2130903077;
    public static final int ding_remind_type = 2130903078;
    public static final int dt_ding_fast_reply_array = 2130903079;
    public static final int message_to_ding_remind_type = 2130903158;
    public static final int taopai_edit_color_picker = 2130903179;
    public static final int taopai_font_array = 2130903180;
    public static final int taopai_font_family_array = 2130903181;
    public static final int taopai_record_mode_qna = 2130903182;
    public static final int taopai_record_mode_single = 2130903183;


    private ResourceIds() {

    }
    /**
     * The view ids are taken from R.id rather than written as numbers, so they follow whatever ids
     * the build assigns.
     */
    public static final int tv_name = com.alibaba.android.rimet.R.id.tv_name;
    public static final int iv_icon = com.alibaba.android.rimet.R.id.iv_icon;
    public static final int iv_red_dot = com.alibaba.android.rimet.R.id.iv_red_dot;
    public static final int divider_line = com.alibaba.android.rimet.R.id.divider_line;
    public static final int btn_cancel = com.alibaba.android.rimet.R.id.btn_cancel;
    public static final int v_blank = com.alibaba.android.rimet.R.id.v_blank;
    public static final int menu_item_list = com.alibaba.android.rimet.R.id.menu_item_list;
    public static final int ll_file_info = com.alibaba.android.rimet.R.id.ll_file_info;
    public static final int img_icon = com.alibaba.android.rimet.R.id.img_icon;
    public static final int img_encrpt_icon = com.alibaba.android.rimet.R.id.img_encrpt_icon;
    public static final int view_video_flag = com.alibaba.android.rimet.R.id.view_video_flag;
    public static final int view_link_flag = com.alibaba.android.rimet.R.id.view_link_flag;
    public static final int file_name = com.alibaba.android.rimet.R.id.file_name;
    public static final int file_size = com.alibaba.android.rimet.R.id.file_size;
    public static final int file_author = com.alibaba.android.rimet.R.id.file_author;
    public static final int file_date = com.alibaba.android.rimet.R.id.file_date;
}
