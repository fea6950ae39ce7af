package com.alibaba.android.search;

/**
 * The search module's switches. None is turned on by a setting in this build, so each reads as
 * its default: the classic style and log, round avatars, no "search more" on the network.
 */
public final class SearchParams {
    private SearchParams() {
    }

    public static String getSearchConfig() {
        return "";
    }

    public static boolean isGroupSearchMoreEnabled() {
        return false;
    }

    public static boolean isListBackgroundEnabled() {
        return false;
    }

    public static boolean isNewStyle() {
        return false;
    }

    public static boolean isNewTrackEnabled() {
        return false;
    }

    public static boolean isSearchMoreLogEnabled() {
        return false;
    }

    public static boolean isSquareAvatarEnabled() {
        return false;
    }

    /** Whether a click on "more" skips the monitor's count. */
    public static boolean skipMoreClickStat() {
        return false;
    }

    /** Whether the back key first closes the filter panel. */
    public static boolean isFilterBackPressEnabled() {
        return false;
    }

    public static boolean isLabelTabEnabled() {
        return false;
    }

    /** Whether the departments of the contact results can be folded. */
    public static boolean isDeptFoldEnabled() {
        return false;
    }

    /** Whether the contact search shows the server's tips in notice bars. */
    public static boolean isNoticeBarEnabled() {
        return false;
    }

    public static boolean isTransparentFooterEnabled() {
        return false;
    }
}
