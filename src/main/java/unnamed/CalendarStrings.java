/*
 * Holds the ids of the calendar window's strings as constants named after their resources. The
 * three icon_* entries are glyph strings; the rest cover the subject title, the change summary,
 * the conflict count and the accept, decline and view-detail actions.
 */
package unnamed;

import com.alibaba.android.rimet.R;

/** The calendar window's strings, by name; icon_* are icon-font glyphs. */
public final class CalendarStrings {
    public static final int icon_clock = R.string.icon_clock;
    public static final int icon_calendar = R.string.icon_calendar;
    public static final int icon_conflict = R.string.icon_conflict;
    public static final int dt_new_calendar_subject_title = R.string.dt_new_calendar_subject_title;
    public static final int dt_ding_notice_summary_cal_change_at = R.string.dt_ding_notice_summary_cal_change_at;
    public static final int dt_calendar_conflict_count = R.string.dt_calendar_conflict_count;
    public static final int dt_calendar_accept = R.string.dt_calendar_accept;
    public static final int dt_calendar_decline = R.string.dt_calendar_decline;
    public static final int dt_calendar_view_detail = R.string.dt_calendar_view_detail;

    private CalendarStrings() {
    }
}
