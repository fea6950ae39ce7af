/*
 * Mirrors the app's R.string ids for the portal lists' recording and converting labels and their
 * two empty-list tips as static int fields.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** Strings of the minutes portal's lists, under their resource names. */
public final class FlashMinutesStrRes {
    /**
     * Never instantiated; only the static fields are read.
     */
    private FlashMinutesStrRes() {
    }

    public static final int dt_flash_minutes_screen_recording = R.string.dt_flash_minutes_screen_recording;
    public static final int dt_flash_minutes_screen_converting = R.string.dt_flash_minutes_screen_converting;
    public static final int dt_flash_minutes_list_empty_tips = R.string.dt_flash_minutes_list_empty_tips;
    public static final int dt_flash_minutes_select_type_empty_tips = R.string.dt_flash_minutes_select_type_empty_tips;
}
