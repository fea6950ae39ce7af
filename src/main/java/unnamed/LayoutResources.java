package unnamed;

import com.alibaba.android.rimet.R;

/** Layouts of the work circle, under their resource names. */
public final class LayoutResources {
    public static final int activity_circle_detail = R.layout.activity_circle_detail;

    private LayoutResources() {
    }
}
