/*
 * Converts nullable boxes and text to numbers without throwing: a null Integer becomes 0, and text
 * that is null or fails to parse after trimming gives null or the caller's default.
 */
package unnamed;

/** Lenient number conversions. */
public final class ConvertUtils {
    private ConvertUtils() {
    }

    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    /** The number in the text, or null. */
    public static Integer parseInteger(String text) {
        try {
            // Trimming first lets " 42 " parse as 42, while "4.2" or a value beyond int range
            // throws and falls to null.
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static int parseInt(String text, int defaultValue) {
        Integer value = parseInteger(text);
        return value == null ? defaultValue : value;
    }

    public static long parseLong(String text, long defaultValue) {
        try {
            return text == null ? defaultValue : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
