/*
 * Repeats string resource ids from R under their own names for document, live and flash-minutes
 * labels.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** String ids, under their resource names. */
public final class ResStrings {
    /**
     * These are ids. Get their text through ResUtils.getString or a Context before showing it.
     */
    public static final int dt_common_document = R.string.dt_common_document;
    public static final int dt_common_live = R.string.dt_common_live;
    public static final int dt_dingsuite_shanhui = R.string.dt_dingsuite_shanhui;
    public static final int dt_flash_minutes_all_rights_note = R.string.dt_flash_minutes_all_rights_note;
    public static final int dt_flash_minutes_common_title = R.string.dt_flash_minutes_common_title;
    public static final int dt_flash_minutes_meeting_record = R.string.dt_flash_minutes_meeting_record;
    public static final int dt_flash_minutes_other = R.string.dt_flash_minutes_other;

    private ResStrings() {
    }
}
