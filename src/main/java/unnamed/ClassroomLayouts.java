package unnamed;

import com.alibaba.android.rimet.R;

/** Layout ids of the classroom screens, under their resource names. */
public final class ClassroomLayouts {
    private ClassroomLayouts() {
    }

    public static final int classroom_fragment_classroom_video_running_title = R.layout.classroom_fragment_classroom_video_running_title;
}
