package com.alibaba.android.search.utils;

import android.view.View;
import android.widget.TextView;

import unnamed.SearchIds;
import unnamed.StringUtils4;

/** Helpers of the search pages. */
public final class SearchUtils {
    private SearchUtils() {
    }

    /** The keyword as a hint quotes it: trimmed, in quotes. */
    public static String formatKeyword(String keyword) {
        return keyword == null ? "" : StringUtils4.concat("\u201c", keyword.trim(), "\u201d");
    }

    /** Whether the pages show the server's search tips; no setting turns them on in this build. */
    public static boolean isTipsEnabled() {
        return false;
    }

    /** Shows the fuzzy-search title: the section title and the keyword it was found for. */
    public static void showFuzzyTitle(View fuzzyTitleLayout, String title, String keyword) {
        fuzzyTitleLayout.setVisibility(View.VISIBLE);
        TextView text = (TextView) fuzzyTitleLayout.findViewById(SearchIds.tv_fuzzy_search_title);
        text.setText(StringUtils4.concat(title, " ", formatKeyword(keyword)));
    }

    /** Whether two keywords are the same search: equal once trimmed. */
    public static boolean isSameKeyword(String a, String b) {
        return a != null && b != null && a.trim().equals(b.trim());
    }

    /**
     * A matched message's text as a row shows it: from a little before the keyword, with an
     * ellipsis, when the keyword comes late in the text.
     */
    public static String formatMatchContent(String content, String keyword) {
        if (content == null || keyword == null || keyword.isEmpty()) {
            return content;
        }
        int index = content.toLowerCase(java.util.Locale.ROOT).indexOf(keyword.toLowerCase(java.util.Locale.ROOT));
        if (index <= 10) {
            return content;
        }
        return "\u2026" + content.substring(index - 10);
    }
}
