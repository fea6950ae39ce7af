package unnamed;

import com.alibaba.android.rimet.R;

/** Colour ids of the classroom screens, under their resource names. */
public final class ClassroomColors {
    private ClassroomColors() {
    }

    public static final int classroom_videomeeting_common_bg_color = R.color.classroom_videomeeting_common_bg_color;
}
