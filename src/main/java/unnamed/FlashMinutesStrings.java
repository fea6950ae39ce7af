/*
 * Mirrors nine R.string ids of the minutes detail as static int fields, so callers refer to each
 * text by its resource name; four of them cover the outcomes of a save.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** String ids of the minutes detail, under their resource names. */
public final class FlashMinutesStrings {
    public static final int dt_flash_minutes_request_fail = R.string.dt_flash_minutes_request_fail;
    public static final int dt_flash_minutes_i_know = R.string.dt_flash_minutes_i_know;
    public static final int dt_flash_minutes_to_expand = R.string.dt_flash_minutes_to_expand;
    public static final int dt_flash_minutes_to_save_fail = R.string.dt_flash_minutes_to_save_fail;
    public static final int dt_flash_minutes_to_save_success = R.string.dt_flash_minutes_to_save_success;
    public static final int dt_flash_minutes_to_save_fail_has_permission = R.string.dt_flash_minutes_to_save_fail_has_permission;
    public static final int dt_flash_minutes_to_save_fail_no_permission = R.string.dt_flash_minutes_to_save_fail_no_permission;
    public static final int dt_flash_minutes_common_title = R.string.dt_flash_minutes_common_title;
    public static final int dt_flash_minutes_org_content = R.string.dt_flash_minutes_org_content;

    /**
     * The private constructor keeps the class a holder of constants with no instances.
     */
    private FlashMinutesStrings() {
    }
}
