package unnamed;

import com.alibaba.android.rimet.R;

public final class DrawableRes2 {
    public static final int notification_icon_small = R.drawable.notification_icon_small;
    public static final int notification_icon_big = R.drawable.notification_icon_big;

    private DrawableRes2() {
    }
}
