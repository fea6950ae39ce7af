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

    /** The throwable's stack trace as text; empty for none. */
    public static String throwableToString(Throwable throwable) {
        return throwable == null ? "" : android.util.Log.getStackTraceString(throwable);
    }
}
