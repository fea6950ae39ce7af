package unnamed;

/** String helpers that many screens call. */
public final class StringUtils4 {
    private StringUtils4() {
    }

    /** Joins the values' string forms; a null value adds "null", as string concatenation does. */
    public static String concat(Object... values) {
        StringBuilder builder = new StringBuilder();
        if (values != null) {
            for (Object value : values) {
                builder.append(value);
            }
        }
        return builder.toString();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static String join(Object... values) {
        return concat(values);
    }

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    /** The same as concat: the values' string forms, joined. */
    public static String concatValues(Object... values) {
        return concat(values);
    }

    /**
     * Adds to ranges where each mentioned user's "@name" stands in the text, and gives the text
     * back; with bellEnded, a mention ends with the bell character that the input puts after it.
     */
    public static String parseAtText(String text, java.util.Map<Long, String> atOpenIds,
                                     java.util.List<OpenIdRange> ranges, boolean bellEnded) {
        if (isEmpty(text) || atOpenIds == null) {
            return text;
        }
        for (java.util.Map.Entry<Long, String> at : atOpenIds.entrySet()) {
            String mention = "@" + at.getValue() + (bellEnded ? "\u0007" : "");
            for (int i = text.indexOf(mention); i >= 0; i = text.indexOf(mention, i + mention.length())) {
                ranges.add(new OpenIdRange(i, i + mention.length(), at.getKey()));
            }
        }
        return text;
    }

    /** The throwable's stack trace as text; empty for none. */
    public static String throwableToString(Throwable throwable) {
        return throwable == null ? "" : android.util.Log.getStackTraceString(throwable);
    }
    /** Text that is there and not blank. */
    public static boolean isValid(String text) {
        return text != null && !text.trim().isEmpty();
    }

    /** A section title as "view more" names it: trimmed, without a trailing colon. */
    public static String formatTitle(String title) {
        if (title == null) {
            return "";
        }
        String trimmed = title.trim();
        return trimmed.endsWith(":") || trimmed.endsWith("\uff1a") ? trimmed.substring(0, trimmed.length() - 1) : trimmed;
    }

    /** The text cut to at most that many characters, with "…" when cut; null stays null. */
    public static String truncate(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "…";
    }

    public static String formatPercent(String value, String unit) {
        return value + unit;
    }

    /** The texts one after another (as concat). */
    public static String getAppendString(String... values) {
        return concat((Object[]) values);
    }
}
