/*
 * Constants that copy view ids from the app's R.id under the same names, so classroom code can
 * reach them through one class.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** View ids of the classroom screens, under their resource names. */
public final class ClassroomViewIds {
    /**
     * The class only holds constants and is never instantiated.
     */
    private ClassroomViewIds() {
    }

    /**
     * Each value is a generated resource id, not a view. Look it up with findViewById.
     */
    public static final int conf_minify_btn = R.id.conf_minify_btn;
    public static final int btn_screen_caster = R.id.btn_screen_caster;
    public static final int conf_duration_text = R.id.conf_duration_text;
    public static final int conf_running_title = R.id.conf_running_title;
    public static final int bt_mute_all = R.id.bt_mute_all;
    public static final int fl_raise_hand_count = R.id.fl_raise_hand_count;
    public static final int fl_member_list_button = R.id.fl_member_list_button;
    public static final int bt_classroom_control = R.id.bt_classroom_control;
    public static final int bt_classroom_exit = R.id.bt_classroom_exit;
    public static final int view_barrage_setting_entrance = R.id.view_barrage_setting_entrance;
}
