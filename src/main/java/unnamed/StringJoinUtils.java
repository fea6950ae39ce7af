package unnamed;

/**
 * Joins strings with no separator.
 */
public class StringJoinUtils {
    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String joinWithLong(String text, long value) {
        return text + value;
    }
}
