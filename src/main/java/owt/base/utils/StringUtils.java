package owt.base.utils;

/** String helpers of the conference toolkit's base. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The parts joined in order; a null part adds nothing. */
    public static String getAppendString(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
