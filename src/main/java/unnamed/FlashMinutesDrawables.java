package unnamed;

import com.alibaba.android.rimet.R;

/** Drawable ids of the module, under their resource names. */
public final class FlashMinutesDrawables {
    public static final int flash_minutes_bottom_control_seek_bar_thumb = R.drawable.flash_minutes_bottom_control_seek_bar_thumb;
    public static final int flash_minutes_bottom_control_seek_bar_disable_thumb = R.drawable.flash_minutes_bottom_control_seek_bar_disable_thumb;

    private FlashMinutesDrawables() {
    }
}
