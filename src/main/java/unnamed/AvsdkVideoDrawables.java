package unnamed;

import com.alibaba.android.rimet.R;

/** Drawable ids, under their resource names. */
public final class AvsdkVideoDrawables {
    public static final int notification_icon_small = R.drawable.notification_icon_small;
    public static final int notification_icon_big = R.drawable.notification_icon_big;

    private AvsdkVideoDrawables() {
    }
}
