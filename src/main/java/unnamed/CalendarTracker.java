/*
 * Reports calendar user actions to two sinks. StatisticsTracker.ctrlClicked takes the clicks and
 * views in the drawer, week and month views and on opening, and EventTracker.commitEvent takes the
 * delete and cancel outcomes. Each method sends a fixed name, so a report's meaning lies only in
 * which method was called.
 */
package unnamed;

/** The calendar drawer's click statistics. */
public final class CalendarTracker {
    private CalendarTracker() {
    }

    public static void trackWeekClick() {
        StatisticsTracker.getInstance().ctrlClicked("calendar_drawer_week");
    }

    public static void trackThreeDayClick() {
        StatisticsTracker.getInstance().ctrlClicked("calendar_drawer_three_day");
    }

    public static void trackSearchClick() {
        StatisticsTracker.getInstance().ctrlClicked("calendar_drawer_search");
    }

    public static void trackUserQuestionClick() {
        StatisticsTracker.getInstance().ctrlClicked("calendar_drawer_user_question");
    }

    public static void trackHelpDocClick() {
        StatisticsTracker.getInstance().ctrlClicked("calendar_drawer_help_doc");
    }

    /**
     * Sent through ctrlClicked, although it records a showing rather than a click.
     */
    public static void trackFeedbackShow() {
        StatisticsTracker.getInstance().ctrlClicked("calendar_drawer_feedback_show");
    }

    /**
     * The delete events name the kind of item removed (done, meeting, note, organizer,
     * participant, system or task); the caller picks which one applies.
     */
    public static void trackDeleteDone() {
        EventTracker.commitEvent("calendar_delete_done");
    }

    public static void trackDeleteMeeting() {
        EventTracker.commitEvent("calendar_delete_meeting");
    }

    public static void trackDeleteNote() {
        EventTracker.commitEvent("calendar_delete_note");
    }

    public static void trackDeleteOrganizer() {
        EventTracker.commitEvent("calendar_delete_organizer");
    }

    public static void trackDeleteParticipant() {
        EventTracker.commitEvent("calendar_delete_participant");
    }

    public static void trackDeleteSystem() {
        EventTracker.commitEvent("calendar_delete_system");
    }

    public static void trackDeleteTask() {
        EventTracker.commitEvent("calendar_delete_task");
    }

    /**
     * The boolean picks one of two names: for example, notify=true sends calendar_cancel_notify
     * and false sends calendar_cancel_silent.
     */
    public static void trackCancelNotify(boolean notify) {
        EventTracker.commitEvent(notify ? "calendar_cancel_notify" : "calendar_cancel_silent");
    }

    /**
     * true sends calendar_delete_repeat; false sends calendar_delete_single.
     */
    public static void trackDeleteRepeat(boolean repeat) {
        EventTracker.commitEvent(repeat ? "calendar_delete_repeat" : "calendar_delete_single");
    }

    public static void trackRangeChanged() {
        StatisticsTracker.getInstance().ctrlClicked("calendar_week_range_changed");
    }

    public static void trackEventClick() {
        StatisticsTracker.getInstance().ctrlClicked("calendar_week_event_click");
    }

    public static void trackMergedEventClick() {
        StatisticsTracker.getInstance().ctrlClicked("calendar_week_merged_event_click");
    }

    public static void trackMonthDateChanged() {
        StatisticsTracker.getInstance().ctrlClicked("calendar_month_date_changed");
    }

    public static void trackMonthCreateEventClick() {
        StatisticsTracker.getInstance().ctrlClicked("calendar_month_create_event_click");
    }

    public static void trackMonthEventClick() {
        StatisticsTracker.getInstance().ctrlClicked("calendar_month_event_click");
    }

    /**
     * Sends a separate name from trackOpen and carries no source value.
     */
    public static void trackOpenFrom() {
        StatisticsTracker.getInstance().ctrlClicked("calendar_open_from");
    }

    public static void trackOpen() {
        StatisticsTracker.getInstance().ctrlClicked("calendar_open");
    }
}
