package unnamed;

import com.alibaba.android.rimet.R;

/** Layouts of the minutes portal's lists, under their resource names. */
public final class FlashMinutesLayoutRes {
    private FlashMinutesLayoutRes() {
    }

    public static final int flash_minutes_list_v2_layout = R.layout.flash_minutes_list_v2_layout;
}
