package unnamed;

import com.alibaba.android.rimet.R;

/** The photo kit's strings, by name. */
public final class StringIds2 {
    public static final int dt_picker_video_duration_AT_over_msg = R.string.dt_picker_video_duration_AT_over_msg;
    public static final int choose_picture_reach_max = R.string.choose_picture_reach_max;
    public static final int origin_pic_choose = R.string.origin_pic_choose;
    public static final int dt_accessibility_selected = R.string.dt_accessibility_selected;
    public static final int dt_accessibility_unselected = R.string.dt_accessibility_unselected;

    private StringIds2() {
    }
}
