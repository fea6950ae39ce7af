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

    public static void trackFeedbackShow() {
        StatisticsTracker.getInstance().ctrlClicked("calendar_drawer_feedback_show");
    }
}
