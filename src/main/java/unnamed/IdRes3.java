package unnamed;

import com.alibaba.android.rimet.R;

/** View ids, under their resource names. */
public final class IdRes3 {
    public static final int back_button = R.id.back_button;
    public static final int title = R.id.title;
    public static final int content = R.id.content;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;

    private IdRes3() {
    }
}
