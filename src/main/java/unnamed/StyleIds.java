package unnamed;

import com.alibaba.android.rimet.R;

/** Style ids under their resource names. */
public final class StyleIds {

    private StyleIds() {
    }
    public static final int CustomDialog = R.style.CustomDialog;
}
