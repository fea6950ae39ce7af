package unnamed;

import com.alibaba.android.rimet.R;

/** String ids, under their resource names. */
public final class StringRes2 {
    public static final int dt_flash_minutes_notification_creator = R.string.dt_flash_minutes_notification_creator;
    public static final int dt_flash_minutes_recording = R.string.dt_flash_minutes_recording;
    public static final int dt_common_cancel = R.string.dt_common_cancel;

    private StringRes2() {
    }
}
