// Stand-in for the base framework's string helpers (the maker's outside code).
package com.alibaba.doraemon.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** The two texts one after the other (a null one as nothing). */
    public static String getAppendString(String first, String second) {
        return (first == null ? "" : first) + (second == null ? "" : second);
    }
}
