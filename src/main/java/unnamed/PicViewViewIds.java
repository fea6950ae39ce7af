/*
 * Republishes the picture viewer's view ids from the app's R class as static constants, so viewer
 * code can name each id under its resource name without importing R.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** View ids of the picture viewer, under their resource names. */
public final class PicViewViewIds {
    public static final int fragment_container = R.id.fragment_container;
    public static final int iv_emotion_like = R.id.iv_emotion_like;
    public static final int iv_emotion_open_mark_editor = R.id.iv_emotion_open_mark_editor;
    public static final int iv_pic_list = R.id.iv_pic_list;
    public static final int iv_pic_save = R.id.iv_pic_save;
    public static final int ui_common_base_ui_activity_content = R.id.ui_common_base_ui_activity_content;

    private PicViewViewIds() {
    }
}
